package app.event

/** Resources of the resource manager's page at [position] were deleted; the screen leaves select mode there. */
class ResourceDeletedEvent(@JvmField val position: Int)
