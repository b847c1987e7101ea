/*
 * Keeps an in-memory list of parsed KML documents and imports new files into a private directory,
 * where each file is hashed, parsed with KmlBridgeParser and turned into geometries by
 * GeometryConverter. loadNoMediaDocumentFiles scans the directory once and can also import a Uri,
 * and copyFileToTargetFile imports a File; both copy into sourceFileDir and hand the copy to
 * parseImportedFile, which puts the parsed item at the front of documentItems. hideDocumentItem
 * and handleEvent replace items with copies and post a DocumentEvent for observers. Writes to
 * documentItems.value must run on the main thread, so those two methods must be called there.
 */
package com.vellerio.kmlparserlibrary.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.vellerio.kmlparserlibrary.data.CustomDocumentItem
import com.vellerio.kmlparserlibrary.utils.FileCopier
import com.vellerio.kmlparserlibrary.utils.FilePicker
import com.vellerio.kmlparserlibrary.utils.GeometryConverter
import com.vellerio.kmlparserlibrary.utils.LogUtils
import com.vellerio.kmlparserlibrary.utils.ToastUtils2
import com.vellerio.kmlparserlibrary.utils.UriFileUtils
import com.google.maps.android.data.kml.KmlBridgeParser
import event.DocumentEvent
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * application supplies the context that copyFileToTargetFile passes to parseImportedFile, because
 * that method takes no context from its caller.
 */
class KmlDocumentManagerViewModel(private val application: Application,
                                  private val repos: IoDispatcherHolder): AndroidViewModel((application)){
    private val tag = "KmlDocumentManagerViewModel"
    // 存储文件列表

    val files = MutableLiveData<List<File>>()
    /**
     * Stays null until the first load; items are matched by fileName when hiding, toggling and
     * deleting, and by fileHash in checkCopyFileHashId.
     */
    val documentItems = MutableLiveData<List<CustomDocumentItem>>()

    /**
     * Event codes used here are 100000 (toggle visibility), 100001 and 100003 (item forwarded
     * unchanged), 100002 (delete) and 100004 (hide).
     */
    val events = MutableLiveData<DocumentEvent>()

    /**
     * Read by the 100002 event and reset to an empty set after a delete; if it holds null, that
     * delete does nothing.
     */
    val selectedFileNames = MutableLiveData<MutableSet<String>?>(mutableSetOf()) // 使用 fileName 来标记选中的文件

    /**
     * Returns at once and does the work in its own IO coroutine, so callers go on before the item
     * appears in the list.
     */
    private fun parseImportedFile(context: Context,targetFile:File){
        if(!targetFile.exists()) return
        viewModelScope.launch(Dispatchers.IO) {
            val listDocument = try {
                // The hash is passed to loadKml together with the file name.
                val fileHash = getFileHashAsync(targetFile)
                val kmlDocument = KmlBridgeParser.loadKml(
                    context, FileInputStream(targetFile),
                    targetFile.name,
                    fileHash)
                // A null or empty result from here counts as a failed parse.
                GeometryConverter.buildGeometries(kmlDocument)
            }catch (e:Exception){
                // Exceptions become null so they take the same failure path as an empty result.
                e.printStackTrace()
                null
            }
            LogUtils.logError(tag,"importFiles documentItems:$listDocument")
            if (listDocument.isNullOrEmpty()) {
                withContext(Dispatchers.Main) {
                    ToastUtils2.getInstance().showToast("解析失败，请联系我们")
                }
                // The failed copy is deleted, so a later directory scan does not find it again.
                targetFile.delete()
                return@launch
            }
            // The new item goes to the front of the list. The list is read and set on the main
            // thread so that concurrent imports and other changes are not lost.
            val newItem = CustomDocumentItem(
                getFileHashAsync(File(targetFile.absolutePath)),targetFile.name,
                targetFile.absolutePath,
                documents = listDocument)
            withContext(Dispatchers.Main) {
                val currentList = documentItems.value?.toMutableList() ?: mutableListOf()
                currentList.add(0, newItem)
                documentItems.value = currentList
            }
        }
    }
    /**
     * 检查是否存在 相同hash值的文件
     * */
    fun checkCopyFileHashId( selectedFile:File ,resultCallback: (Boolean) -> Unit)  {
        // 确保 documentItems 不为 null
        viewModelScope.launch {
            // With nothing loaded yet, the list is empty and the answer is false.
            val items = documentItems.value ?: run {
                ArrayList<CustomDocumentItem>()
            }

            val selectedFileHash = getFileHashAsync(selectedFile)
            // 检查是否存在相同的 hash 值
            val hasDuplicate = items.any { it.fileHash == selectedFileHash }

            // Duplicates are found by content hash, not by name; the callback runs later, on
            // viewModelScope's main dispatcher.
            resultCallback(hasDuplicate)
        }
    }

    /**
     * 保存到文件
     * @param selectedFile 选中文件
     * @param sourceFileDir 文件夹路径
     */
    fun copyFileToTargetFile(selectedFile: File, sourceFileDir: String) {
        // Runs on IO; documentItems is only read here, and the list change happens inside
        // parseImportedFile.
        viewModelScope.launch(Dispatchers.IO) {
            val items = (documentItems.value ?: arrayListOf<CustomDocumentItem>())
            val newFileName = selectedFile.name
            // Only names of loaded items are passed to uniqueFileName; files on disk are not
            // listed.
            val existingFileNames = (items.map { it.fileName }).toMutableSet()

            // 生成唯一的新文件名
            val uniqueFileName = uniqueFileName(existingFileNames, newFileName)
            val targetFile = File(sourceFileDir, uniqueFileName)
            // A file already at the target path is parsed as it is, with no copy.
            if(targetFile.exists()){
                // 直接解析文件
                parseImportedFile(application.applicationContext,targetFile)
                return@launch
            }
            // 获取目标文件的父目录
            val parentDir = File(sourceFileDir)

            // 检查目标目录是否存在，如果不存在则创建目标目录
            if (!parentDir.exists()) {
                parentDir.mkdirs() // 创建目标目录
            }
            // 复制文件并通过进度流更新进度
            FileCopier.copyFileToFile(selectedFile, targetFile).collect { progress ->
                if(progress == 100){
                    // 解析文件
                    parseImportedFile(application.applicationContext,targetFile)
                }
            }
        }
    }

    /**
     * Acts only when visible is exactly true; null or false leaves the list and events untouched.
     */
    fun hideDocumentItem(documentManagerItem: CustomDocumentItem){
        if(documentManagerItem.visible != true) return
        val oldItem = (documentItems.value ?: return)
        val index = oldItem.indexOfFirst { it.fileName == documentManagerItem.fileName }
        if(index == -1) return
        // Changing a copy leaves the caller's instance as it was and puts a new object into the
        // list.
        val newItem = documentManagerItem.copy()
        newItem.visible = false
        // 1. 创建一个可变副本
        val mutableList = oldItem.toMutableList()
        // 2. 更新特定索引的元素
        mutableList[index] = newItem
        // 3. 重新赋值
        documentItems.value = mutableList
        // The event carries the hidden copy under code 100004.
        events.postValue(DocumentEvent(
            100004,
            newItem))
    }

    fun loadNoMediaDocumentFiles(
            context:Context,
            sourceFileDir: String,
            uri: Uri?,
    ) {

        LogUtils.logError(tag,"loadNoMediaDocumentFiles start size:${documentItems.value?.size}")
        viewModelScope.launch {
            // Once a list is loaded, a call without a Uri does nothing and shows no dialog, while
            // a call with a Uri skips the scan but still imports.
            if((documentItems.value?.isNotEmpty() == true) && uri == null) return@launch
            val alertDialog = FilePicker.showLoadingDialog(context)
            // Waits 200 ms after showing the loading dialog before any work starts.
            delay(200)
            // 切换到IO线程处理扫描
            val fileList = withContext(Dispatchers.IO) {
                // 已加载过文件时直接复用现有列表
                val loadedItems = documentItems.value
                // With items already loaded, the scan is skipped and their list is reused.
                if (!loadedItems.isNullOrEmpty()) return@withContext loadedItems.toMutableList()
                val newList = mutableListOf<CustomDocumentItem>()
                // 扫描目录中的kml文件
                getKmlFilesInDirectorySortedByTime(File(sourceFileDir),true).forEach { file ->
                    try {
                        val fileHash = getFileHashAsync(file)
                        val kmlDocument = KmlBridgeParser.loadKml(context, FileInputStream(file), file.name, fileHash)
                        val listDocument = GeometryConverter.buildGeometries(kmlDocument)
                        // Only a null result skips a file here, so a file that parses to an empty
                        // list is still added, unlike in parseImportedFile.
                        if (listDocument == null) return@forEach
                        newList.add(CustomDocumentItem(
                            getFileHashAsync(file),
                            file.name,
                            file.absolutePath,
                            documents = listDocument))
                    } catch (e: Exception) {
                        // 解析失败的文件直接跳过
                    }
                }
                return@withContext newList
            }
            // Posts only if still empty, so a list set meanwhile is not overwritten; postValue
            // applies later on the main thread.
            if (documentItems.value.isNullOrEmpty()) {
                documentItems.postValue(fileList)
            }
            // 如果有 Uri，拷贝到私有目录并加入文件列表
            uri?.let { nonNullUri ->
                val originFileName = UriFileUtils.getDisplayName(context, nonNullUri)?.let { lastNameSegment(it) }
                // The display name is cut to its last path segment; a null or empty result ends at
                // the toast below.
                if (!originFileName.isNullOrEmpty()) {
                    val newFileName = originFileName
                    // Names come from fileList rather than documentItems, because the posted value
                    // may not be applied yet.
                    val existingFileNames = (fileList.map { it.fileName }).toMutableSet()
                    // 生成唯一的新文件名
                    val uniqueFileName = uniqueFileName(existingFileNames, newFileName)
                    val targetFile = File(sourceFileDir, uniqueFileName)
                    if(targetFile.exists()){
                        // 直接解析文件
                        parseImportedFile(context,targetFile)
                        // Parsing runs in its own coroutine, so the dialog closes after 300 ms
                        // without waiting for the parse.
                        delay(300)
                        alertDialog?.dismiss()
                        return@launch
                    }
                    // 获取目标文件的父目录
                    val parentDir = File(sourceFileDir)

                    // 检查目标目录是否存在，如果不存在则创建目标目录
                    if (!parentDir.exists()) {
                        parentDir.mkdirs() // 创建目标目录
                    }
                    // 复制文件并通过进度流更新进度
                    FileCopier.copyUriToFile(context, nonNullUri, targetFile).collect { progress ->
                        //TODO: 显示进度
                        LogUtils.logError(tag,"FileCopier.copyUriToFile progress:${documentItems.value?.size}")
                        // Progress values below 100 are only logged; the parse starts only at
                        // exactly 100.
                        if(progress != 100) return@collect
                        // 解析文件
                        parseImportedFile(context,targetFile)
                        delay(300)
                        alertDialog?.dismiss()
                    }
                    // Returns so the closing dismiss is not run a second time.
                    return@launch
                }


                ToastUtils2.getInstance().showToast("解析文件名称失败,请联系我们")
                delay(300)
                alertDialog?.dismiss()

                return@launch
            }

            // Reached only when no Uri was given.
            delay(300)
            alertDialog?.dismiss()
        }
    }


    /**
     * Backslashes become slashes so both separators split the name; "C:\x\a.kml" gives "a.kml",
     * while "", "." and ".." give null.
     */
    private fun lastNameSegment(displayName: String): String? {
        val name = File(displayName.replace('\\', '/')).name
        return if (name.isEmpty() || name == "." || name == "..") null else name
    }

    fun handleEvent(eventType: Int,documentManagerItem:CustomDocumentItem? = null){
        // With no list loaded, every event code is ignored, including the ones that only forward
        // an item.
        val currentDocuments = documentItems.value ?: return
        when(eventType){
            100000 ->{
                val index = currentDocuments.indexOfFirst { it.fileName == documentManagerItem!!.fileName }
                if(index == -1) return
                val oldItem = documentManagerItem!!.copy()
                // null counts as hidden, so null or false becomes true and true becomes false.
                oldItem.visible = oldItem.visible != true
                // 2. 更新特定索引的元素
                // 1. 创建一个可变副本
                val mutableList = currentDocuments.toMutableList()
                mutableList[index] = oldItem
                // 3. 重新赋值
                documentItems.value = mutableList
                events.postValue(DocumentEvent(eventType,oldItem))
            }
            100002 ->{
                // A null selection ends the delete with no change.
                val delsIndex: MutableList<String> =
                        selectedFileNames.value?.toMutableList() ?: return
                val deletedItems: List<CustomDocumentItem> = currentDocuments.filter { it.fileName in delsIndex }.toMutableList()
                // 从列表中移除被删除的文件

                documentItems.value = currentDocuments.toMutableList().apply {
                    // removeAll works by equality with the filtered items, which come from this
                    // same list.
                    this.removeAll(deletedItems)
                }
                //删除文件本地文件 删除成功的文件
                deletedItems.forEach {
                    LogUtils.logError(tag,"EVENT_DELETE fileName:${it.fileName} filePath:${it.filePath.isNullOrEmpty()} exists:${!it.filePath.isNullOrEmpty() && !File(it.filePath).exists()}")
                    // Items without a path, or whose file is already gone, are only removed from
                    // the list.
                    if(it.filePath.isNullOrEmpty()) return@forEach
                    if(!File(it.filePath).exists()) return@forEach
                    File(it.filePath).delete()
                }
                // 清空已删除的文件名记录
                selectedFileNames.postValue(mutableSetOf())
                // Observers get the removed items, even when no file on disk was deleted.
                events.postValue(DocumentEvent(eventType,documents = deletedItems))
            }
            100001->{
                // Codes 100001 and 100003 change nothing in the list; a non-null item is required,
                // as for 100000.
                val detail = documentManagerItem!!.copy()
                events.postValue(DocumentEvent(eventType,detail))
            }
            100003->{
                // 创建一个新的对象实例来确保事件触发
                val detail = documentManagerItem!!.copy()
                events.postValue(DocumentEvent(eventType,detail))
            }
        }

    }
    companion object{
        fun create(application: Application, store: ViewModelStore): KmlDocumentManagerViewModel {
            val repos = IoDispatcherHolder(Dispatchers.IO)
            val factory = KmlDocumentManagerViewModel(application, repos).createFactory()
            // ViewModelProvider hands back the instance already held in store for this class if
            // there is one, so calls with the same store share one list.
            return ViewModelProvider(store, factory).get(KmlDocumentManagerViewModel::class.java) // 获取 ViewModel 实例
        }
    }
}
