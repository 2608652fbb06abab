package app.event

/** The stored user was reloaded from the server (after a purchase check); screens showing it refresh. */
class UserChangedEvent
