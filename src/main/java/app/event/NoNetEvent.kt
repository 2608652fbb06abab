package app.event

/** The network connection changed; screens check whether it is still there. */
class NoNetEvent
