package media.exception

/** A face check found no face in the picture; the screens offer to pick another one. */
class NoFaceException : Exception("no face found")
