package app.bean

/**
 * The body of api/v2/cooperationTask/pass/input: the task and the password typed for it.
 */
data class PasswordData(
    val taskId: String?,
    val password: String?
)
