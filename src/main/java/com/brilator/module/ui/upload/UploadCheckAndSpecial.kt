/*
 * Keeps a local store of check sheets and special dispositions in step with the server, sends
 * locally recorded track points and signed check sheets back to it, and loads aircraft model data
 * for the user. Each sync starts from an aircraft list that the server returns. The list is saved
 * and then starts one request per aircraft, one more per returned sheet or entry, and image
 * downloads into folders under external storage. Every request reads the token pref when it is
 * built, and the database sessions come from DBController. Upload state lives in the stored rows:
 * track points and user check sheets are picked up again until a success reply sets their upload
 * flag. Most replies are handled on io threads, but the two model loaders and the final
 * check-paper submit are observed on the main thread.
 */
package com.brilator.module.ui.upload

import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.brilator.beans.CheckAircraftsBean
import com.brilator.beans.CheckSheetBean
import com.brilator.beans.CheckSheetDetailBean
import com.brilator.beans.ModelNumBean
import com.brilator.beans.SpecialAircraftsBean
import com.brilator.beans.SpecialTreatmentBean
import com.brilator.beans.UserCheckSheetBean
import com.brilator.beans.userBeans.UserTrackCollect
import com.brilator.entities.AnnexDataBean
import com.brilator.entities.MachineModel
import com.brilator.entities.dao.CheckSheetBeanDao
import com.brilator.entities.dao.CheckSheetDetailBeanDao
import com.brilator.entities.dao.SpecialDispositionDetailDao
import com.brilator.entities.dao.SpecialTreatmentBeanDao
import com.brilator.entities.dao.TrackPointDao
import com.brilator.entities.dao.UserCheckSheetBeanDao
import com.brilator.entities.daoutil.DBController
import com.brilator.entities.daoutil.awaitTrackDS
import com.brilator.entities.eventBus.SpecialDispositionDetail
import com.brilator.module.ui.AppExecutors2
import com.brilator.networks.AdsbCnClient
import com.brilator.networks.ExceptionHandle
import com.brilator.networks.HttpService
import com.brilator.networks.ProgressObserver
import com.brilator.networks.ObjectResponse
import com.brilator.networks.RetrofitClient
import com.brilator.tracks.TrackPoint
import com.brilator.utils.ApkDownloader
import com.brilator.utils.AppUtils
import com.brilator.utils.DateUtils
import com.brilator.utils.DmsCoordUtil
import com.brilator.utils.LogUtil2
import com.brilator.utils.StringUtils
import com.brilator.utils.ToastUtil
import com.brilator.utils.UserPrefs
import com.google.gson.Gson
import com.wx.android.common.util.StringUtils as WxStringUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import observer.ResponseObserver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The constructor is private, so instance is the only way to get the shared instance.
 */
class UploadCheckAndSpecial private constructor() {

    /**
     * Tag for the LogUtil2 messages written by the sync methods; loadPublicModels passes the same
     * text as a literal.
     */
    private val TAG = "UploadCheckAndSpecial"

    /**
     * Computed on the first getSignatureDir call and reused afterwards, so the external storage
     * root is read once for the single shared instance.
     */
    private val signatureDirProvider = lazy { getSignatureDirPath() }
    /**
     * Only loadPublicModels assigns and subscribes this; each call replaces the previous observer.
     */
    private var machineModelObserver: ProgressObserver<ObjectResponse<List<MachineModel?>?>?>? = null

    /**
     * Requests the aircraft list for check sheets and hands it to uploadCheckSheets through
     * emitter. A non-null list is passed on even when it is empty. A failed request, a missing
     * database session or a storage exception emits nothing, and in those cases nothing downstream
     * runs.
     */
    private fun fetchCheckAircrafts(emitter: ObservableEmitter<List<CheckAircraftsBean>>) {
        RetrofitClient.getInstance()
            .createService(HttpService::class.java)
            .getCheckAircrafts("", "", "", UserPrefs.getPref("token", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object :
                ResponseObserver<ObjectResponse<List<CheckAircraftsBean>>>() {
                override fun onNext(listObjectResponse: ObjectResponse<List<CheckAircraftsBean>>) {
                    try {
                        val list = listObjectResponse.getData()
                        if (list != null && !list.isEmpty()) {
                            // Returning here also skips the emit below, so without a session the
                            // check-sheet refresh does not start for a non-empty list.
                            val daoSession = DBController.getInstance().efbDaoSession ?: return
                            // Rows with the same keys are replaced in one transaction; stored
                            // aircraft that are absent from the reply are left in place.
                            daoSession.checkAircraftsBeanDao.insertOrReplaceInTx(list)
                        }
                        // The emit comes after the store, so uploadCheckSheets starts only once
                        // the list has been saved.
                        if (list != null) {
                            emitter.onNext(list)
                        }
                    } catch (e: Exception) {
                        // Exceptions from storing or emitting are only printed, and the emitter
                        // gets no error.
                        e.printStackTrace()
                    }
                }

                // Both handlers are empty, so a failed request ends silently and uploadCheckSheets
                // gets no list.
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Returns the lazily computed signature folder, which ends in a slash, so signaturePath values
     * are appended directly.
     */
    private fun getSignatureDir(): String = signatureDirProvider.value

    /**
     * Same flow as fetchCheckAircrafts, for the special-disposition aircraft list that feeds
     * uploadSpecialDispositions; a storage failure is logged under TAG instead of printed.
     */
    private fun fetchSpecialAircrafts(emitter: ObservableEmitter<List<SpecialAircraftsBean>>) {
        RetrofitClient.getInstance()
            .createService(HttpService::class.java)
            .getSpecialAircrafts("", "", "", UserPrefs.getPref("token", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object :
                ResponseObserver<ObjectResponse<List<SpecialAircraftsBean>>>() {
                override fun onNext(listObjectResponse: ObjectResponse<List<SpecialAircraftsBean>>) {
                    try {
                        val list = listObjectResponse.getData()
                        if (list != null && !list.isEmpty()) {
                            val daoSession = DBController.getInstance().efbDaoSession ?: return
                            daoSession.specialAircraftsBeanDao.insertOrReplaceInTx(list)
                        }
                        if (list != null) {
                            emitter.onNext(list)
                        }
                    } catch (e: Exception) {
                        LogUtil2.errorTagged(
                            TAG,
                            "getSpecialAircraftsBean DB error: " + e.message
                        )
                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * True when DateUtils.getDifference in days between now and the point's createTime is at most
     * 90. uploadTrackBatches drops the other points before marking anything, so they stay
     * unflagged and are queried again on every run.
     */
    private fun isWithinNinetyDays(point: TrackPoint): Boolean {
        val now = Calendar.getInstance()
        val created = Calendar.getInstance()
        now.setTime(Date())
        created.setTime(point.createTime)
        return DateUtils.getDifference('d', now, created) <= 90
    }

    /**
     * Built from the external storage root on each call; only the lazy provider calls it, so the
     * value is fixed after first use.
     */
    private fun getSignatureDirPath(): String {
        return Environment.getExternalStorageDirectory().absolutePath + "/efb/signature/"
    }

    /**
     * Resolves both paths with canonicalFile, which removes ".." steps, and requires the target to
     * lie strictly below dir. For example, dir "/s/efb/sheet/" and path "/s/efb/sheet/../x.jpg"
     * resolve to "/s/efb/sheet" and "/s/efb/x.jpg", so the answer is false. The dir itself is also
     * false, because a separator must follow the base. An IOException while resolving gives false,
     * and then nothing is downloaded.
     */
    private fun isInsideDir(dir: String, path: String): Boolean {
        return try {
            val base = File(dir).canonicalFile
            val target = File(path).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Sends the given points in batches and, for each batch, marks the sent points as uploaded in
     * the track store only after a "success" reply. The request runs with blockingFirst, so the
     * method must be called off the main thread; uploadLocalTrack calls it on Dispatchers.IO.
     * Points keep the caller's order, so sorted input gives batches in time order.
     */
    private fun uploadTrackBatches(trackPoints: List<TrackPoint>) {
        // Filtering comes first, so the batch count depends on recent points only: 650 recent
        // points give batches of 300, 300 and 50, however many older points there are.
        val withinNinety = trackPoints.filter { isWithinNinetyDays(it) }
        // points are uploaded in batches of 300
        for (batch in withinNinety.chunked(300)) {
            // payloadList and updateList grow together, so the i-th collect is built from the i-th
            // point that is written back on success.
            val payloadList = ArrayList<UserTrackCollect>()
            val updateList = ArrayList<TrackPoint>()
            // Counts every point in the batch, whether kept or skipped, and appears only in the
            // log line for skipped points.
            var index = 0
            for (point in batch) {
                // Set on every point before validation. Only points added to updateList are
                // written back, so a skipped point's flag changes in memory only and the point is
                // queried again on the next run.
                point.isUpload = true
                val collect = UserTrackCollect()
                // createBy becomes createUserId through toInt, or 0 when createBy is null.
                collect.createUserId = point.createBy?.toInt() ?: 0
                // Aircraft fields come as one group from a single source: the point itself when it
                // has an aircraftModel, else the saved user model, else fixed defaults whose num
                // is "B-" plus the userId pref.
                if (point.aircraftModel.isNullOrEmpty()) {
                    if (UserPrefs.getSavedUserModel() == null) {
                        collect.aircraftModel = "dfModel"
                        collect.num = "B-" + UserPrefs.getPref("userId", "").toString()
                        collect.aircraftId = "dfModelId"
                        collect.source = 0
                        collect.rspNum = "dfRspNum"
                        collect.aircraftType = 1
                    } else {
                        collect.aircraftModel = UserPrefs.getSavedUserModel().aircraft
                        collect.num = UserPrefs.getSavedUserModel().num
                        collect.aircraftId = UserPrefs.getSavedUserModel().aircraftId
                        collect.source = UserPrefs.getSavedUserModel().source
                        collect.rspNum = UserPrefs.getSavedUserModel().rspNum
                        collect.aircraftType = UserPrefs.getSavedUserModel().type
                    }
                } else {
                    collect.aircraftModel = point.aircraftModel
                    collect.num = point.num
                    collect.aircraftId = point.aircraftId
                    collect.source = point.source
                    collect.rspNum = point.rspNum
                    collect.aircraftType = point.aircraftType
                }
                // The remaining fields are copied from the point whichever aircraft source was
                // used; type is "EFB" and serverStatus is 1 for every point.
                collect.type = "EFB"
                collect.fourG = point.fourG
                collect.gpsSignal = point.gpsSignal
                collect.gpsNum = point.gpsNum
                collect.serverStatus = 1
                collect.dateTime = DateUtils.compactDateFormat.format(point.createTime)
                collect.horizontalSpeed = point.horizontalSpeed
                collect.verticalSpeed = point.verticalSpeed
                collect.course = point.course
                collect.lat = point.lat
                // Each coordinate is sent twice, as stored and as a string from
                // DmsCoordUtil.formatDms.
                collect.latString = DmsCoordUtil.formatDms(point.lat.toDouble())
                collect.lng = point.lng
                collect.lngString = DmsCoordUtil.formatDms(point.lng.toDouble())
                collect.height = point.height
                // createTime is formatted by AppUtils.formatDateTime, while dateTime uses
                // DateUtils.compactDateFormat; only createTime is checked below.
                collect.createTime = AppUtils.formatDateTime(point.createTime)

                // A point is left out of the request when its aircraftType is 0 or when
                // aircraftModel, num, createTime or aircraftId is null or empty. With the default
                // group, only createTime can fail this check, because those defaults are non-empty
                // and their type is 1.
                if (collect.aircraftType == 0 || collect.aircraftModel.isNullOrEmpty()
                    || collect.num.isNullOrEmpty()
                    || collect.createTime.isNullOrEmpty()
                    || collect.aircraftId.isNullOrEmpty()
                ) {
                    LogUtil2.errorTagged("uploadTrack", "必要参数为null, fileName:$ 第几条数据:$index")
                } else {
                    updateList.add(point)
                    payloadList.add(collect)
                }
                index++
            }
            // Stays null when the request throws; the check below treats that like any reply that
            // is not a success.
            var response: ObjectResponse<*>? = null
            try {
                // The batch is sent as one JSON array even when every point was skipped, and then
                // no point is marked, because updateList is empty.
                response = RetrofitClient.getInstance()
                    .createService(HttpService::class.java)
                    .userTrackCollect(
                        Gson().toJson(payloadList),
                        "user/monitoring",
                        UserPrefs.getPref("token", "")
                    )
                    .blockingFirst() as ObjectResponse<*>
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // The store is updated only for a reply whose message is exactly "success" and a
                // non-empty payload. In every other case the batch's points stay unflagged, so the
                // next run sends them again.
                if (response == null || response.message == null || payloadList.isEmpty() || response.message != "success") {
                } else {
                    // The update runs inside the getTrackDS callback and is skipped when that
                    // callback gets a null session.
                    DBController.getInstance().getTrackDS { daoSession ->
                        if (daoSession != null) {
                            daoSession.getTrackPointDao()?.updateInTx(updateList)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Written once after all batches, whatever the replies were.
        LogUtil2.errorTagged("uploadTrack", "数据上传成功")
    }

    /**
     * Returns null when the main session is not ready, and then submitCheckPapers does nothing.
     */
    fun getUserCheckSheetDao(): UserCheckSheetBeanDao? {
        return DBController.getInstance().efbDaoSession?.userCheckSheetBeanDao
    }

    /**
     * Refreshes check sheets for every aircraft in the server's check list. The sheets of each
     * aircraft are reconciled with the store, and then each returned sheet's details and pictures
     * are fetched. Nothing here waits for the nested requests, so the method returns once the
     * chain is subscribed and the requests finish in any order.
     */
    fun uploadCheckSheets() {
        // All covers and item pictures of check sheets go into this folder, which is created if
        // missing; the isInsideDir checks below use the same string.
        val iconDir = Environment.getExternalStorageDirectory().absolutePath + "/efb/sheet/"
        val dir = File(iconDir)
        if (!dir.exists()) dir.mkdirs()

        Observable.create(
            ObservableOnSubscribe { emitter: ObservableEmitter<List<CheckAircraftsBean>> ->
                fetchCheckAircrafts(emitter)
            })
            .subscribeOn(Schedulers.io())
            .map { list: List<CheckAircraftsBean>? ->
                if (list == null || list.isEmpty()) return@map ""
                val daoSession = DBController.getInstance().efbDaoSession ?: return@map ""
                val checkSheetDetailDao: CheckSheetDetailBeanDao
                try {
                    // A sheet's stored details are replaced only once its new details arrive
                    // (below), so a failed request keeps them. If the DAO cannot be had, the
                    // refresh stops here and nothing is fetched.
                    checkSheetDetailDao = daoSession.checkSheetDetailBeanDao
                } catch (e: Exception) {
                    LogUtil2.errorTagged(
                        TAG,
                        "getCheckSheet deleteAll DB error: " + e.message
                    )
                    return@map ""
                }
                // Read once per list and shared by all nested requests started from it.
                val token = UserPrefs.getPref("token", "")
                val checkSheetDao = daoSession.checkSheetBeanDao
                list.forEach { item ->
                    val aircraftId = item?.aircraftId
                    // Aircraft with a null or blank aircraftId are skipped without a request.
                    if (aircraftId == null || aircraftId.isBlank()) return@forEach
                    RetrofitClient.getInstance()
                        .createService(HttpService::class.java)
                        .getCheckSheet(item?.aircraftId, item!!.source, token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(object :
                            ResponseObserver<ObjectResponse<List<CheckSheetBean>>>() {
                            override fun onNext(listObjectResponse: ObjectResponse<List<CheckSheetBean>>) {
                                val sheets = listObjectResponse.getData()
                                // A null or empty sheet list leaves the aircraft's stored sheets
                                // untouched rather than deleting them.
                                if (sheets != null && !sheets.isEmpty()) {
                                    val toDelete = ArrayList<CheckSheetBean>()
                                    // Snapshot of the stored sheets for this aircraft, taken
                                    // before the deletes and inserts below; both loops compare
                                    // against it by id.
                                    val dbSheets = checkSheetDao.queryBuilder()
                                        .where(
                                            CheckSheetBeanDao.Properties.AircraftId.eq(item?.aircraftId)
                                        )
                                        .list()
                                    // drop stored sheets the server no longer returns
                                    for (existing in dbSheets) {
                                        val found = sheets.filterNotNull()
                                            .firstOrNull { s -> s.id == existing.id }
                                        if (found == null) toDelete.add(existing)
                                    }
                                    if (!toDelete.isEmpty()) {
                                        checkSheetDao.deleteInTx(toDelete)
                                    }
                                    // A sheet new to this aircraft is inserted. A known sheet is
                                    // replaced only when the new modifyTime is non-blank and
                                    // either the stored one is blank or compareDates with the
                                    // shown pattern puts the new one later. Equal times or a blank
                                    // new time keep the stored sheet.
                                    for (sheet in sheets.filterNotNull()) {
                                        val found = dbSheets.firstOrNull { s -> s.id == sheet.id }
                                        if (found == null) {
                                            checkSheetDao.insertOrReplace(sheet)
                                        } else if (!sheet.modifyTime.isNullOrBlank() &&
                                            (found.modifyTime.isNullOrBlank()
                                                    || DateUtils.compareDates(
                                                sheet.modifyTime, found.modifyTime,
                                                "yyyy-MM-dd HH:mm:ss"
                                            ) > 0)
                                        ) {
                                            checkSheetDao.insertOrReplace(sheet)
                                        }
                                        if (!sheet.coverUrl.isNullOrBlank()
                                            && !sheet.cover.isNullOrBlank()
                                        ) {
                                            // The cover name plus ".jpg" is the file name. An
                                            // existing file is kept, so a changed image under the
                                            // same name is not downloaded again.
                                            val coverPath = iconDir + sheet.cover + ".jpg"
                                            if (isInsideDir(iconDir, coverPath) && !File(coverPath).exists()) {
                                                ApkDownloader.downloadApk(
                                                    sheet.coverUrl, coverPath, null
                                                )
                                            }
                                        }
                                        // Details are fetched for every sheet the server returns,
                                        // not only for changed ones.
                                        RetrofitClient.getInstance()
                                            .createService(HttpService::class.java)
                                            .getCheckSheetDetail(sheet.id, token)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(Schedulers.io())
                                            .subscribe(object :
                                                ResponseObserver<ObjectResponse<List<CheckSheetDetailBean>>>() {
                                                // Runs once per sheet; a null or empty list keeps
                                                // the sheet's stored details.
                                                override fun onNext(detailResp: ObjectResponse<List<CheckSheetDetailBean>>) {
                                                    val details = detailResp.getData()
                                                    if (details != null && !details.isEmpty()) {
                                                        // Clears the stored details of this sheet only.
                                                        checkSheetDetailDao.queryBuilder()
                                                            .where(CheckSheetDetailBeanDao.Properties.CheckId.eq(sheet.id))
                                                            .buildDelete().executeDeleteWithoutDetachingEntities()
                                                        // Only details that have content items are stored
                                                        // again; a detail without them is removed by the
                                                        // delete above and not reinserted.
                                                        for (detail in details.filterNotNull()) {
                                                            if (detail.contentItems != null
                                                                && !detail.contentItems.isEmpty()
                                                            ) {
                                                                for (content in detail.contentItems) {
                                                                    if (!content.itemPicVos.isNullOrBlank()) {
                                                                        val parts = content.itemPicVos.split(",")
                                                                        // trailing empty entries are dropped
                                                                        val urls = if (parts.isNotEmpty())
                                                                            // For "a,b,," the split gives [a, b, "", ""] and
                                                                            // indexOfLast non-empty is 1, so subList(0, 2) keeps
                                                                            // [a, b]. For ",,," every part is empty, indexOfLast
                                                                            // is -1 and the list is empty. Empty entries between
                                                                            // non-empty ones, as in "a,,b", stay.
                                                                            parts.toList().subList(0,
                                                                                parts.toList().indexOfLast { it.isNotEmpty() } + 1)
                                                                        else emptyList<String>()
                                                                        for (url in urls) {
                                                                            if (StringUtils.isUrl(url)) {
                                                                                val localName = url.substring(
                                                                                    url.indexOf("=",
                                                                                        0) + 1
                                                                                )
                                                                                val localPath = iconDir + localName + ".jpg"
                                                                                // Skipped when the file already exists or when the
                                                                                // name would resolve outside the folder, as a name
                                                                                // containing "../.." would.
                                                                                if (isInsideDir(iconDir, localPath) && !File(localPath).exists()) {
                                                                                    ApkDownloader.downloadApk(
                                                                                        url,
                                                                                        localPath, null
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Every content item, with or without pictures, is
                                                                    // stored with check reset to 0.
                                                                    content.check = 0
                                                                }
                                                                // Each detail is written by its own call, not in one
                                                                // transaction.
                                                                checkSheetDetailDao.insertOrReplace(detail)
                                                            }
                                                        }
                                                    }
                                                }

                                                override fun onComplete() {}
                                                override fun onError(e: Throwable) {}
                                            })
                                    }
                                }
                            }

                            override fun onComplete() {}
                            override fun onError(e: Throwable) {}
                        })
                }
                ""
            }
            .observeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<Any>() {
                override fun onNext(t: Any) {
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Loads the public aircraft model list through AdsbCnClient, not RetrofitClient, and caches it
     * in the main session. The reply arrives on the main thread, and the write is moved to the
     * disk executor.
     */
    fun loadPublicModels(activity: AppCompatActivity) {
        machineModelObserver = object :
            ProgressObserver<ObjectResponse<List<MachineModel?>?>?>(activity, false, false, true) {
            override fun onFailed(th: ExceptionHandle.ResponeThrowable?) {
                // A failure only shows the error message as a toast, and the stored models stay as
                // they were.
                ToastUtil.getDefault().showToast(th?.message)
            }

            override fun onSuccess(objectResponse: ObjectResponse<List<MachineModel?>?>?) {
                val data = objectResponse?.getData()
                // A null or empty list writes nothing, so this method only adds or replaces stored
                // models and does not clear them.
                if (data != null && !data.isEmpty()) {
                    AppExecutors2.getInstance().diskIO.execute {
                        try {
                            val daoSession = DBController.getInstance().efbDaoSession
                                ?: return@execute
                            // Reads the same response again inside the task; the check above has
                            // already made the data non-null and non-empty.
                            daoSession.machineModelDao.insertOrReplaceInTx(objectResponse?.getData()!!)
                        } catch (e: Exception) {
                            LogUtil2.errorTagged(
                                "UploadCheckAndSpecial",
                                "getManualPublic DB error: " + e.message
                            )
                        }
                    }
                }
            }

            override fun onComplete() {}
        }
        val observable = AdsbCnClient.getInstance().createService(HttpService::class.java)
            .getPublicModel("", "", UserPrefs.getPref("token", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The cast matches the field's declared type, and subscribing starts the request.
        observable.subscribe(machineModelObserver as ProgressObserver<ObjectResponse<List<MachineModel?>?>?>)
    }

    /**
     * Same two-level refresh as uploadCheckSheets, for special dispositions, in folder
     * efb/special/, with these differences. Aircraft are skipped only when they are null or have a
     * null aircraftId, so blank ids are still requested. Each entry is tagged with its aircraft
     * before storing. Entries are ordered by timeVersion instead of modifyTime. All details of an
     * entry are stored in one transaction, whether or not they have pictures.
     */
    fun uploadSpecialDispositions() {
        val iconDir = Environment.getExternalStorageDirectory().absolutePath + "/efb/special/"
        val dir = File(iconDir)
        if (!dir.exists()) dir.mkdirs()
        Observable.create(
            ObservableOnSubscribe { emitter: ObservableEmitter<List<SpecialAircraftsBean>> ->
                fetchSpecialAircrafts(
                    emitter
                )
            })
            .subscribeOn(Schedulers.io())
            .map { list: List<SpecialAircraftsBean?>? ->
                if (list == null || list.isEmpty()) return@map ""
                val daoSession = DBController.getInstance().efbDaoSession ?: return@map ""
                // Stays null when the getter returns null; the ?. calls below then skip clearing
                // and storing details, while the pictures are still downloaded.
                var specialDaoSession: SpecialDispositionDetailDao? = null
                try {
                    // As with check sheets, an entry's stored disposition details are replaced
                    // only once its new details arrive (below).
                    specialDaoSession = daoSession.getSpecialDispositionDetailDao()
                } catch (e: Exception) {
                    LogUtil2.errorTagged(
                        TAG,
                        "getSpecial deleteAll DB error: " + e.message
                    )
                    return@map ""
                }

                val token = UserPrefs.getPref("token", "")
                for (item in list) {
                    if (item != null && item.aircraftId != null) {
                        RetrofitClient.getInstance()
                            .createService(HttpService::class.java)
                            .getSpecialDisposition(item.aircraftId, item.source, token)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(object :
                                ResponseObserver<ObjectResponse<List<SpecialTreatmentBean>>>() {
                                override fun onNext(objectResponse: ObjectResponse<List<SpecialTreatmentBean>>) {
                                    val data = objectResponse.data
                                    if (data != null && !data.isEmpty()) {
                                        val dao: SpecialTreatmentBeanDao
                                        try {
                                            // The session and DAO are looked up again in each
                                            // reply; a missing one or an exception ends this reply
                                            // without touching the store.
                                            val daoSession = DBController.getInstance().efbDaoSession
                                                ?: return
                                            dao = daoSession.getSpecialTreatmentBeanDao() ?: return
                                        } catch (e: Exception) {
                                            LogUtil2.errorTagged(
                                                TAG,
                                                "getSpecial specialTreatmentBeanDao error: " + e.message
                                            )
                                            return
                                        }

                                        val toDelete = ArrayList<SpecialTreatmentBean>()
                                        // Snapshot of this aircraft's stored entries, taken before
                                        // the deletes and inserts; both loops below match against
                                        // it by id.
                                        val dbList = dao.queryBuilder()
                                            .where(
                                                SpecialTreatmentBeanDao.Properties.AircraftId
                                                    .eq(item.aircraftId)
                                            ).list()
                                        // drop stored entries the server no longer returns
                                        for (existing in dbList) {
                                            val found = data.filterNotNull()
                                                .firstOrNull { s -> s.id == existing.id }
                                            if (found == null) toDelete.add(existing)
                                        }
                                        if (!toDelete.isEmpty()) {
                                            dao.deleteInTx(toDelete)
                                        }

                                        for (entry in data.filterNotNull()) {
                                            // The request's aircraftId is written into every entry
                                            // before it is stored, so the AircraftId query above
                                            // matches the entry on a later refresh whatever the
                                            // server filled in.
                                            entry.aircraftId = item.aircraftId
                                            val found = dbList.firstOrNull { s -> s.id == entry.id }
                                            if (found == null) {
                                                // This uses the same rule as for check sheets: a
                                                // stored entry is replaced only by a non-blank,
                                                // strictly later timeVersion.
                                                dao.insertOrReplace(entry)
                                            } else if (!entry.timeVersion.isNullOrBlank() &&
                                                (found.timeVersion.isNullOrBlank()
                                                        || DateUtils.compareDates(
                                                    entry.timeVersion,
                                                    found.timeVersion, "yyyy-MM-dd HH:mm:ss"
                                                ) > 0)
                                            ) {
                                                dao.insertOrReplace(entry)
                                            }
                                            // Covers follow the same naming and skip rules as
                                            // check-sheet covers.
                                            if (!entry.coverUrl.isNullOrBlank()
                                                && !entry.cover.isNullOrBlank()
                                            ) {
                                                val coverPath = iconDir + entry.cover + ".jpg"
                                                if (isInsideDir(iconDir, coverPath) && !File(coverPath).exists()) {
                                                    ApkDownloader.downloadApk(
                                                        entry.coverUrl, coverPath, null
                                                    )
                                                }
                                            }
                                            RetrofitClient.getInstance()
                                                .createService(HttpService::class.java)
                                                .getSpecialDispositionDetail(entry.id, token)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(Schedulers.io())
                                                .subscribe(object :
                                                    ResponseObserver<ObjectResponse<List<SpecialDispositionDetail>>>() {
                                                    // A null or empty list keeps the entry's stored
                                                    // details. Otherwise the entry's rows are cleared
                                                    // and the whole list, including details without
                                                    // pictures, is written in one transaction.
                                                    override fun onNext(detailResp: ObjectResponse<List<SpecialDispositionDetail>>) {
                                                        val details = detailResp.getData()
                                                        if (details != null && !details.isEmpty()) {
                                                            // Clears the stored details of this entry only.
                                                            specialDaoSession?.queryBuilder()
                                                                ?.where(SpecialDispositionDetailDao.Properties.SpecialId.eq(entry.id))
                                                                ?.buildDelete()?.executeDeleteWithoutDetachingEntities()
                                                            specialDaoSession?.insertOrReplaceInTx(details)
                                                            for (detail in details.filterNotNull()) {
                                                                if (detail.picUrls != null && !detail.picUrls.isEmpty()) {
                                                                    // Only pictures with a non-blank picUrl are
                                                                    // downloaded; copying them into an ArrayList does
                                                                    // not change which ones.
                                                                    val pics = ArrayList(
                                                                        detail.picUrls.filter { p -> !p.picUrl.isNullOrBlank() }
                                                                    )
                                                                    for (pic in pics) {
                                                                        // The file name is base followed by the extension of
                                                                        // picUrl's file name, as SpecialDetailAdapter reads it. For
                                                                        // example, base "b1" and picUrl "https://h.cn/p.png"
                                                                        // give "b1.png"; no "." gives no extension.
                                                                        val file = pic.picUrl.substringAfterLast('/')
                                                                        val name =
                                                                            pic.base + if ('.' in file) file.substring(
                                                                                file.lastIndexOf(
                                                                                    "."
                                                                                )
                                                                            ) else ""
                                                                        // Unlike the other downloads, no ".jpg" is added
                                                                        // here; the name carries the URL's own extension.
                                                                        val localPath = iconDir + name
                                                                        if (isInsideDir(iconDir, localPath) && !File(localPath).exists()) {
                                                                            ApkDownloader.downloadApk(
                                                                                pic.picUrl, localPath, null
                                                                            )
                                                                        }
                                                                    }
                                                                } else {
                                                                    // Details without pictures are skipped only for
                                                                    // downloads; they were already stored above.
                                                                    continue
                                                                }
                                                            }
                                                        }
                                                    }

                                                    override fun onComplete() {}
                                                    override fun onError(e: Throwable) {}
                                                })
                                        }
                                    }
                                }

                                override fun onComplete() {}
                                override fun onError(e: Throwable) {}
                            })
                    }
                }
                ""
            }
            .observeOn(Schedulers.io())
            .subscribe(object : ResponseObserver<String>() {
                override fun onNext(t: String) {
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Fetches the user's chosen aircraft model and number and saves it, with a derived typeSet, as
     * JSON through WxStringUtils.putString, passing the userId pref and the key "userModel".
     */
    fun loadUserModelNum(activity: AppCompatActivity) {
        val observable = RetrofitClient.getInstance()
            .createService(HttpService::class.java)
            .getUserSetAircraftModelNum(UserPrefs.getPref("token", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(object :
            ProgressObserver<ObjectResponse<ModelNumBean>>(activity, false, false, true) {
            override fun onFailed(th: ExceptionHandle.ResponeThrowable?) {
                ToastUtil.getDefault().showToast(th?.message)
            }

            override fun onSuccess(objectResponse: ObjectResponse<ModelNumBean>) {
                val model = objectResponse.getData()
                if (model != null) {
                    if (model.aircraftId.equals(model.aircraft)) {
                        model.typeSet = "0"
                    }
                    // Sets typeSet to "1" when num starts with "B", with or without the "-", and
                    // to "0" otherwise: "B-1234" and "B1234" give "1", and "N123" gives "0".
                    if (!model.num.startsWith("B-")) {
                        if (!model.num.startsWith("B")) {
                            model.typeSet = "0"
                        } else {
                            model.typeSet = "1"
                        }
                    } else {
                        model.typeSet = "1"
                    }
                    // Nothing is saved when the data is null, and a failure only shows a toast.
                    WxStringUtils.putString(
                        UserPrefs.getPref("userId", ""),
                        "userModel", Gson().toJson(model)
                    )
                }
            }

            override fun onComplete() {}
        })
    }

    /**
     * Uploads each stored user check sheet whose IsUpload is "0". Its signature file is sent
     * first, the returned base becomes the sheet's signature, and then the sheet is submitted as
     * JSON. Each sheet runs in its own chain, so sheets finish independently and in any order.
     */
    fun submitCheckPapers() {
        val dao = getUserCheckSheetDao() ?: return
        var list: List<UserCheckSheetBean>? = null
        try {
            list = dao.queryBuilder()
                .where(
                    UserCheckSheetBeanDao.Properties.IsUpload.eq("0")
                )
                .list()
        } catch (e: Exception) {
            LogUtil2.errorTagged(TAG, "submitCheck DB error: " + e.message)
        }
        // A query error leaves list null and ends the call, the same as an empty result.
        if (list == null || list.isEmpty()) return
        for (sheet in list) {
            // Sheets without a signature path, or whose file is missing under the signature
            // folder, are skipped and keep IsUpload "0", so they are tried again on the next call.
            if (sheet.signaturePath == null || sheet.signaturePath.isBlank()) continue
            val file = File(getSignatureDir() + sheet.signaturePath)
            if (!file.exists()) continue
            Observable.create(
                ObservableOnSubscribe { emitter: ObservableEmitter<File> ->
                    emitter.onNext(
                        file
                    )
                })
                .subscribeOn(Schedulers.io())
                .map { f: File ->
                    val map: MutableMap<String, RequestBody> = HashMap()
                    val mediaType = "multipart/form-data".toMediaTypeOrNull()
                    val body = f!!.asRequestBody(mediaType)
                    // The key closes the quoted part name after file and adds a filename, so the
                    // part is sent as field file with the file's own name.
                    map["file\";filename=\"" + f.name] = body
                    // Returns the request Observable without subscribing to it; the next step runs
                    // it with blockingFirst on an io thread.
                    RetrofitClient.getInstance()
                        .createService(HttpService::class.java)
                        .uploadFile(map)
                }
                .observeOn(Schedulers.io())
                .map { n: Observable<ObjectResponse<List<AnnexDataBean>>> ->
                    var result = ""
                    try {
                        // Any failure leaves result empty, including a reply with no annex list or
                        // an empty one, where get(0) throws.
                        val response = n.blockingFirst()
                        val annexList = response.data
                        val bean = annexList?.get(0)
                        result = bean?.base ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    result
                }
                .observeOn(Schedulers.io())
                .subscribe(object : ResponseObserver<String>() {
                    override fun onNext(objectResponseObservable: String) {
                        // An empty base means the file upload failed: the sheet is rewritten with
                        // IsUpload "0" and is not submitted.
                        if (objectResponseObservable == null || objectResponseObservable.length == 0) {
                            sheet.isUpload = "0"
                            dao.insertOrReplace(sheet)
                            return
                        }
                        // signature and uploadTime are set on the in-memory sheet; they reach the
                        // store only through one of the insertOrReplace calls below, including the
                        // one on the error path.
                        sheet.signature = objectResponseObservable
                        sheet.uploadTime = DateUtils.dateTimeFormat.format(Date())
                        RetrofitClient.getInstance()
                            .createService(HttpService::class.java)
                            .submitCheckPaper(
                                Gson().toJson(sheet),
                                UserPrefs.getPref("token", "")
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : ResponseObserver<ObjectResponse<String?>>() {
                                // Runs on the main thread, so the store write below happens there.
                                override fun onNext(stringObjectResponse: ObjectResponse<String?>) {
                                    if (stringObjectResponse != null && stringObjectResponse.message == "success") {
                                        // Only a "success" reply marks the sheet as uploaded. Any
                                        // other reply or an error keeps it at "0".
                                        sheet.isUpload = "1"
                                        dao.insertOrReplace(sheet)
                                    }
                                }

                                override fun onComplete() {}
                                // A failed submit stores the sheet with IsUpload "0" and the new
                                // signature and uploadTime, so the next call uploads the signature
                                // file again.
                                override fun onError(e: Throwable) {
                                    sheet.isUpload = "0"
                                    dao.insertOrReplace(sheet)
                                }
                            })
                    }

                    override fun onComplete() {}
                    override fun onError(e: Throwable) {}
                })
        }
    }

    companion object {
        /**
         * Volatile, so a thread that sees INSTANCE as non-null also sees the constructed object.
         * The getter checks once without the lock and once inside it, so at most one instance is
         * created.
         */
        @Volatile
        private var INSTANCE: UploadCheckAndSpecial? = null // 单例

        /**
         * The JvmName keeps the Java-side call as getInstance().
         */
        @get:JvmName("getInstance")
        val instance: UploadCheckAndSpecial
            get() {
                if (INSTANCE == null) {
                    synchronized(this) {
                        if (INSTANCE == null) {
                            INSTANCE = UploadCheckAndSpecial()
                        }
                    }
                }
                return INSTANCE!!
            }
    }

    /**
     * Uploads every track point not yet flagged as uploaded, oldest first, on Dispatchers.IO
     * inside the activity's lifecycleScope, so the job belongs to that activity's lifecycle. An
     * exception is printed and ends the run; points marked in earlier batches keep their flags.
     */
    fun uploadLocalTrack(activity: AppCompatActivity) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val dbController = DBController.getInstance()
                // A null track session only logs and skips this run; nothing here retries it.
                val daoSession = dbController.awaitTrackDS()
                if (daoSession == null) {
                    LogUtil2.errorTagged("uploadLocalTrack", "轨迹数据库未就绪，跳过本次上传")
                    return@launch
                }
                // points not yet uploaded, oldest first
                val allPoints = daoSession.getTrackPointDao()
                    ?.queryBuilder()
                    ?.where(TrackPointDao.Properties.IsUpload.notEq(true))
                    ?.orderAsc(TrackPointDao.Properties.CreateTime)
                    ?.list()
                LogUtil2.errorTagged("uploadLocalTrack", "待上传轨迹点数量: ${allPoints?.size}")
                // A null result from any step of the query chain ends the run after the count log,
                // and so does an empty list.
                if (allPoints.isNullOrEmpty()) return@launch
                uploadTrackBatches(allPoints)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
