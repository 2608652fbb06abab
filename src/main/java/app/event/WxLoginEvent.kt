package app.event

/** WeChat's answer to a login request: the auth code that the app's server exchanges for a token. */
class WxLoginEvent(@JvmField val code: String)
