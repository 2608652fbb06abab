package app.event

/**
 * The stored user was reloaded from the server (after a purchase check). It is the login event under
 * another name, so the screens that refresh on a login (LoginEvent subscribers) refresh on it too.
 */
typealias UserChangedEvent = LoginEvent
