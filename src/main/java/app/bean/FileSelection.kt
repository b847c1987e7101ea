/*
 * Holds a task id, an int of flags, a list of file strings and a filter condition in private
 * fields.
 */
package app.bean

class FileSelection(id:String,flag:Int,files:List<String>,condition:String) {
    private var taskId = id
    private var flags:Int = flag
    private var fileList: List<String> = files
    private var filterCondition = condition
}
