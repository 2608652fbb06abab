package app.event

/** WeChat reported a finished payment; the screen that placed the order asks the server whether it is paid. */
class PaySuccessEvent
