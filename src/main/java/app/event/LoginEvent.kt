package app.event

/** The user has logged in: token and user detail are stored. */
class LoginEvent
