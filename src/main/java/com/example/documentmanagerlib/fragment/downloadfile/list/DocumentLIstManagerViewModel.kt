package com.example.documentmanagerlib.fragment.downloadfile.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import api.ApiClient
import com.brilator.utils.UserPrefs
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.commonmodul.retrofit.ObjectResponse
import com.example.commonmodul.utile.Callback2
import com.example.commonmodul.utile.FileDecryptor
import com.example.commonmodul.view.ProgressDialog_DownLoad
import com.example.documentmanagerlib.commen.bean.FlightListBean
import com.example.documentmanagerlib.commen.net.HttpServiceDocumentManager
import com.example.documentmanagerlib.dialog.NameInputDialog
import com.example.documentmanagerlib.fragment.localfilefragment.DocumentAddTextFragment
import com.hjq.toast.Toaster
import config.FolderEvents
import config.documentManagerFileProviderKey
import com.wx.android.common.util.StringUtils
import document.config.DirectoryType
import document.config.StoragePaths
import download.DownloadCallback
import download.DownloadTask
import files.FileOpener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * The documents' work: the local company (plain) and public (encrypted) folders, the two cloud
 * lists of the server, downloads into the folder shown, and opening a file.
 */
class DocumentLIstManagerViewModel : ViewModel() {

    private val service: HttpServiceDocumentManager by lazy {
        ApiClient.getRetrofit().create(HttpServiceDocumentManager::class.java)
    }

    private fun token(): String = UserPrefs.getPref("token", "") ?: ""

    // ==================== 本地文件 ====================

    /** The root folder of a list type: company files plain, public files encrypted. */
    private fun rootOf(type: Int): String =
        if (type == DirectoryType.companyType()) StoragePaths.plainDir() else StoragePaths.cipherDir()

    /** The entries of the type's root folder, folders first. */
    fun getLocalListData(context: Context, type: Int, callback: Callback2<MutableList<FlightListBean.ListDTO>>) {
        val root = rootOf(type)
        File(root).mkdirs()
        val data = mutableListOf<FlightListBean.ListDTO>()
        listLocalFiles(root, data)
        callback.accept(data)
    }

    /** Adds the entries of path to data: folders (type 1) first, then files (type 2), by name. */
    fun listLocalFiles(path: String, data: MutableList<FlightListBean.ListDTO>) {
        val files = File(path).listFiles() ?: return
        files.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name.lowercase() }))
            .forEach { data.add(localItem(it)) }
    }

    /** Every file (not folder) below the type's root, for the search. */
    fun loadLocalItems(type: Int): MutableList<FlightListBean.ListDTO> =
        File(rootOf(type)).walkTopDown().filter { it.isFile }.map { localItem(it) }.toMutableList()

    private fun localItem(file: File): FlightListBean.ListDTO = FlightListBean.ListDTO().also {
        it.name = file.name
        it.localPath = file.path
        it.isLocalExist = true
        it.type = if (file.isDirectory) 1 else 2
        it.format = if (file.isDirectory) "" else file.extension.lowercase()
    }

    /** Asks a name and makes that folder under path. */
    fun showCreateFolderDialog(activity: FragmentActivity, adapter: FileListAdapter, path: String) {
        NameInputDialog.show(activity, Callback2 { name ->
            val folder = File(path, name)
            if (folder.exists()) {
                Toaster.show("文件夹已存在")
            } else if (folder.mkdirs()) {
                adapter.addData(localItem(folder))
            } else {
                Toaster.show("创建文件夹失败")
            }
        })
    }

    /** Opens the text editor for a new text file in path; onSuccess runs once it is saved. */
    fun showAddTextFragment(activity: FragmentActivity, adapter: FileListAdapter, path: String, onSuccess: () -> Unit) {
        FolderEvents.onAddTextSuccessListener = onSuccess
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DocumentAddTextFragment.newInstance("", path, ""))
            .addToBackStack(null)
            .commit()
    }

    // ==================== 打开文件 ====================

    /** A company file: opened as it is. */
    fun openPlainFile(item: FlightListBean.ListDTO, requireContext: FragmentActivity) {
        val path = item.localPath
        if (path.isNullOrBlank() || !File(path).exists()) {
            Toaster.show("文件不存在")
            return
        }
        FileOpener.open(requireContext, path, item.name ?: File(path).name, StringUtils.getString(documentManagerFileProviderKey))
    }

    /**
     * A public file: decrypted (FileDecryptor) into the cache, without its "encrypt_" prefix, and
     * that copy opened. A file without the encryptor's header is refused.
     */
    fun openEncryptedFile(item: FlightListBean.ListDTO, requireContext: FragmentActivity) {
        val path = item.localPath
        if (path.isNullOrBlank() || !File(path).exists()) {
            Toaster.show("文件不存在")
            return
        }
        val outDir = File(requireContext.cacheDir, "decrypted").apply { mkdirs() }
        val outFile = File(outDir, File(path).name.removePrefix("encrypt_"))
        if (FileDecryptor.decryptFile(path, outFile.path)) {
            FileOpener.open(requireContext, outFile.path, outFile.name, StringUtils.getString(documentManagerFileProviderKey))
        } else {
            outFile.delete()
            Toaster.show("文件解密失败")
        }
    }

    /** Opens a downloaded item the way its list keeps it. */
    fun openLocalFile(adapter: FileListAdapter, item: FlightListBean.ListDTO, type: Int) {
        if (type == DirectoryType.plainType()) openPlainFile(item, adapter.getActivity())
        else openEncryptedFile(item, adapter.getActivity())
    }

    // ==================== 云端列表 ====================

    /** The company's cloud folder parentId (blank: the top). */
    fun getFlightCloudListData(context: Context, parentId: String, callback: Callback2<MutableList<FlightListBean.ListDTO>>) {
        listOf(
            service.get_flightlistdata(UserPrefs.getPref("companyId", "") ?: "", token(), 1, PAGE_SIZE, "", parentId),
            callback
        )
    }

    /** The public cloud folder parentId (blank: the top). */
    fun getPublicListData(context: Context, parentId: String, callback: Callback2<MutableList<FlightListBean.ListDTO>>) {
        listOf(
            service.get_publicdata_list_toflightBean(token(), "1", PAGE_SIZE.toString(), "", parentId),
            callback
        )
    }

    private fun listOf(request: Observable<ObjectResponse<FlightListBean>>, callback: Callback2<MutableList<FlightListBean.ListDTO>>) {
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code == 200) {
                    callback.accept(response.data?.list ?: mutableListOf())
                } else {
                    Toaster.show(response.message)
                    callback.accept(mutableListOf())
                }
            }, { error ->
                Toaster.show(error.message)
                callback.accept(mutableListOf())
            })
    }

    /**
     * Asks the server for each public item's encrypted file; an item the server answers gets its
     * encrypted address as downloadUrl. callback gets all items once every answer is in.
     */
    fun fetchDownloadUrls(context: Context, items: List<FlightListBean.ListDTO>, callback: (List<FlightListBean.ListDTO>) -> Unit) {
        if (items.isEmpty()) {
            callback(items)
            return
        }
        var answered = 0
        items.forEach { item ->
            service.get_publicdata_download(token(), item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code == 200) {
                        item.downloadUrl = item.enAnnexUrl ?: item.downloadUrl
                    }
                    if (++answered == items.size) callback(items)
                }, {
                    if (++answered == items.size) callback(items)
                })
        }
    }

    // ==================== 下载 ====================

    /**
     * Downloads a company item into the adapter's folder. onLoading is the row's download icon,
     * hidden once the file is in; onError is the row, redrawn after a failure. dialog, when given,
     * is the caller's progress dialog.
     */
    fun downloadCloudFile(
        adapter: FileListAdapter,
        item: FlightListBean.ListDTO,
        onLoading: ImageView? = null,
        onError: BaseViewHolder? = null,
        success: Callback2<FlightListBean.ListDTO>,
        dialog: ProgressDialog_DownLoad? = null,
    ) {
        download(adapter, item, onLoading, onError, success, dialog)
    }

    /** Downloads a public (encrypted) item; its address is asked first where it has none. */
    fun downloadPublicFile(
        adapter: FileListAdapter,
        item: FlightListBean.ListDTO,
        onLoading: ImageView? = null,
        onError: BaseViewHolder? = null,
        success: Callback2<FlightListBean.ListDTO>,
        dialog: ProgressDialog_DownLoad? = null,
    ) {
        if (item.downloadUrl.isNullOrBlank()) {
            fetchDownloadUrls(adapter.getActivity(), listOf(item)) {
                download(adapter, item, onLoading, onError, success, dialog)
            }
        } else {
            download(adapter, item, onLoading, onError, success, dialog)
        }
    }

    private fun download(
        adapter: FileListAdapter,
        item: FlightListBean.ListDTO,
        onLoading: ImageView?,
        onError: BaseViewHolder?,
        success: Callback2<FlightListBean.ListDTO>,
        dialog: ProgressDialog_DownLoad?,
    ) {
        val url = item.downloadUrl?.takeIf { it.isNotBlank() } ?: item.enAnnexUrl
        if (url.isNullOrBlank()) {
            Toaster.show("获取下载地址失败")
            return
        }
        val name = File(item.name ?: url.substringAfterLast('/')).name
        val dir = adapter.getCurrentDirPath()
        File(dir).mkdirs()
        val savePath = File(dir, if (item.isEn == 2) "encrypt_$name" else name).path
        DownloadTask(
            adapter.getActivity(), listOf(item), url, savePath, service.downloadFile(url),
            object : DownloadCallback {
                override fun onDownloadComplete(file: File) {
                    item.localPath = file.path
                    item.isLocalExist = true
                    onLoading?.visibility = View.GONE
                    adapter.notifyDataSetChanged()
                    success.accept(item)
                }

                override fun onDownloadStart(file: File, soFarBytes: Long, totalBytes: Long) {
                }

                override fun onDownloadProgress(file: File, soFarBytes: Long, totalBytes: Long) {
                }

                override fun onDownloadError(file: File, e: Throwable) {
                    Toaster.show("下载失败: ${e.message}")
                    onError?.let { adapter.notifyItemChanged(it.layoutPosition) }
                }
            },
            dialog
        ).startDownload()
    }

    companion object {
        private const val PAGE_SIZE = 1000
    }
}
