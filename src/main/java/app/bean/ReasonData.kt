package app.bean

/**
 * The body of api/v1/cooperationTask/applyToJoin: the task and the reason given for joining it.
 */
data class ReasonData(
    val taskId: String?,
    val reason: String?
)
