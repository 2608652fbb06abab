package event

/** Asks the screens of one flow to close: code 1 the cut-out and age screens, 2 the video preview. */
class FinishEvent(@JvmField val code: Int?)
