/*
 * Loads special treatment lists per aircraft and disposition details per special id. Each comes
 * from the local greenDAO cache and, when online, from the server, after which the cache is synced
 * with the reply and the images the records name are downloaded into a folder on external storage.
 * Each constructor binds only one view, so onSuccess drives the treatment view and onFailure
 * drives the disposition detail view. The DAO fields are set from a DaoSession at the start of
 * each load and read again inside the asynchronous reply handlers. onLoading drops the view and
 * activity references, after which callbacks that test for null discard late results.
 */
package special;

import android.app.Activity;
import android.os.Environment;

import com.brilator.beans.SpecialTreatmentBean;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.SpecialDispositionDetailDao;
import com.brilator.entities.dao.SpecialTreatmentBeanDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.entities.eventBus.SpecialDispositionDetail;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.ApkDownloader;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.ProgressListener;
import com.brilator.utils.StringUtils;
import com.brilator.utils.UserPrefs;
import com.brilator.views.fragment.special.SpecialTreatmentFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.view.contract.LoadCallback;
import app.view.contract.SpecialDispositionDetailView;
import app.view.contract.SpecialTreatmentView;

public class SpecialTreatmentPresenter implements LoadCallback {

    private SpecialTreatmentView view;
    private Activity activity;
    private SpecialDispositionDetailDao dispositionDetailDao;
    /**
     * These two lists hold the last cache read. Each load replaces them, using an empty list when
     * no session exists or the query throws.
     */
    private List<SpecialTreatmentBean> treatmentList = new ArrayList<>();
    private List<SpecialDispositionDetail> dispositionDetailList = new ArrayList<>();
    private SpecialTreatmentBeanDao treatmentDao;
    private SpecialDispositionDetailView dispositionView;
    /**
     * Ends in a separator so that a name appended to it forms a path inside the folder. Every
     * image path built below starts with it and is checked by isInPicDirectory before any
     * download.
     */
    private String picDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/special/";


    /**
     * Binds only the treatment view used by onSuccess; dispositionView stays null.
     */
    public SpecialTreatmentPresenter(SpecialTreatmentFragment view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    /**
     * Binds only the disposition detail view used by onFailure; view stays null.
     */
    public SpecialTreatmentPresenter(SpecialDispositionDetailView view, Activity activity) {
        this.dispositionView = view;
        this.activity = activity;
    }


    @Override
    public void onLoading() {
        // 释放对视图和Activity的引用
        view = null;
        // Both view fields are cleared whichever constructor was used.
        dispositionView = null;
        activity = null;
    }


    /**
     * 加载机型的特殊处置列表
     *
     * @param aircraftID 机型id
     */
    @Override
    public void onSuccess(String aircraftID, int currentNumber) {
        // A null session or a failing query leaves an empty list. treatmentDao is assigned only
        // when a session exists and otherwise keeps any earlier value.
        try {
            DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
            if (daoSession != null) {
                treatmentDao = daoSession.getSpecialTreatmentBeanDao();
                treatmentList = treatmentDao.queryBuilder()
                        .where(SpecialTreatmentBeanDao.Properties.AircraftId.eq(aircraftID))
                        .list();
            } else {
                treatmentList = new ArrayList<>();
            }

        } catch (Exception e) {
            e.printStackTrace();
            treatmentList = new ArrayList<>();
        }

        if (NetworkManager.isNetworkAvailable()) {
            // currentNumber is sent along with the aircraft id and the saved token, and the
            // replies arrive on the main thread.
            RetrofitClient.getInstance()
                    .createService(HttpService.class)
                    .getSpecialDisposition(aircraftID, currentNumber, UserPrefs.getPref("token", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ObjectResponse<List<SpecialTreatmentBean>>>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            view.showProgress();
                        }

                        @Override
                        public void onNext(ObjectResponse<List<SpecialTreatmentBean>> listObjectResponse) {
                            // The view may have been released by onLoading while the request was
                            // in flight.
                            if (view == null) {
                                return;
                            }
                            view.hideProgress();

                            // Without a DAO the reply is neither stored nor shown; the list from
                            // the cache read is appended instead.
                            if (treatmentDao == null) {
                                view.appendSpecialTreatments(treatmentList);
                            } else {

                                List<SpecialTreatmentBean> insertList = new ArrayList<>();
                                //多的item要删掉

                                List<SpecialTreatmentBean> deleteList = new ArrayList<>();

                                // Deletion keeps only a cached row whose id equals the id of the
                                // reply's first item and removes every other row for this
                                // aircraft, or all of them when the reply is empty. With cached
                                // ids 1, 2, 3 and reply ids 2, 5, rows 1 and 3 are deleted. The
                                // rows are re-queried on each pass, but nothing is deleted until
                                // the loop ends, so the index stays within the list.
                                for (int i = 0; i < treatmentDao.queryBuilder().where(SpecialTreatmentBeanDao.Properties.AircraftId.eq(aircraftID)).list().size(); i++) {

                                    if (listObjectResponse.getData().size() <= 0 || !treatmentDao.queryBuilder().where(SpecialTreatmentBeanDao.Properties.AircraftId.eq(aircraftID)).list().get(i).getId().equals(listObjectResponse.getData().get(0).getId())) {
                                        deleteList.add(treatmentDao.queryBuilder().where(SpecialTreatmentBeanDao.Properties.AircraftId.eq(aircraftID)).list().get(i));
                                    }

                                }

                                treatmentDao.deleteInTx(deleteList);
                                for (int i = 0; i < listObjectResponse.getData().size(); i++) {
                                    // Each reply item is tagged with the aircraft id it was
                                    // requested for, so the cache query by AircraftId finds it
                                    // later.
                                    listObjectResponse.getData().get(i).setAircraftId(aircraftID);

                                    // An item is left out only when it matches the id of the first
                                    // cached row remaining after deletion. Continuing the example,
                                    // row 2 remains, so item 2 is skipped and item 5 is queued.
                                    if (!(treatmentDao.queryBuilder()
                                            .where(SpecialTreatmentBeanDao.Properties.AircraftId.eq(aircraftID))
                                            .list().size() > 0 && listObjectResponse.getData().get(i).getId().equals((treatmentDao.queryBuilder()
                                            .where(SpecialTreatmentBeanDao.Properties.AircraftId.eq(aircraftID))
                                            .list().get(0)).getId()))) {
                                        insertList.add(listObjectResponse.getData().get(i));
                                    }

                                    if (StringUtils.isNotEmpty(listObjectResponse.getData().get(i).getCoverUrl())) {

                                        // The cover is saved as picDirectory plus the cover name
                                        // plus ".jpg". It is fetched only when that path stays
                                        // inside the folder and no file exists there yet, so an
                                        // existing file is not fetched again. The listener ignores
                                        // every event, so the list is shown without waiting for
                                        // covers.
                                        if (isInPicDirectory(picDirectory + listObjectResponse.getData().get(i).getCover() + ".jpg") && !new File(picDirectory + listObjectResponse.getData().get(i).getCover() + ".jpg").exists()) {
                                            ApkDownloader.downloadApk(listObjectResponse.getData().get(i).getCoverUrl(), picDirectory + listObjectResponse.getData().get(i).getCover() + ".jpg", new ProgressListener() {
                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onProgress(int progress) {

                                                }

                                                @Override
                                                public void onFinish(String filePath) {

                                                }

                                                @Override
                                                public void onError(String errorInfo, String filePath) {

                                                }
                                            });
                                        }

                                    }
                                }

                                // Queued items are written one at a time, each replacing any row
                                // with the same key.
                                for (SpecialTreatmentBean data : insertList) {
                                    treatmentDao.insertOrReplace(data);
                                }
                                // The view gets the whole reply, including any skipped item,
                                // rather than the cache content.
                                view.setSpecialTreatments(listObjectResponse.getData());
                            }


                        }

                        @Override
                        public void onComplete() {
                            if (view != null) {
                                view.hideProgress();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                view.onError(e.getMessage());
                            }
                        }
                    });
        } else {
            // Offline, the cached rows for aircraftID are appended to the view.
            view.appendSpecialTreatments(treatmentList);
        }
    }

    /**
     * 加载特殊情况处置细节
     *
     * @param specialID 特殊处置id
     */
    @Override
    public void onFailure(String specialID) {

        // The image folder is created up front, with any missing parents, so the downloads below
        // have a place to write.
        File file = new File(picDirectory);

        if (!file.exists()) {
            file.mkdirs();
        }

        // As in onSuccess, a missing session or a failing query gives an empty list, and
        // dispositionDetailDao keeps any earlier value when no session is found.
        try {
            DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
            if (daoSession != null) {
                dispositionDetailDao = daoSession.getSpecialDispositionDetailDao();

                dispositionDetailList = dispositionDetailDao.queryBuilder()
                        .where(SpecialDispositionDetailDao.Properties.SpecialId.eq(specialID))
                        .list();
            } else {
                dispositionDetailList = new ArrayList<>();
            }

        } catch (Exception e) {
            dispositionDetailList = new ArrayList<>();
            e.printStackTrace();
        }

        // A null DAO means no session was reached, so the list is empty here; the server is not
        // asked and only that empty list is appended.
        if (dispositionDetailDao == null) {
            if (dispositionView != null) {
                dispositionView.appendDispositionDetails(dispositionDetailList);
            }
        } else {
            if (NetworkManager.isNetworkAvailable()) {
                RetrofitClient.getInstance()
                        .createService(HttpService.class)
                        .getSpecialDispositionDetail(specialID, UserPrefs.getPref("token", ""))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<ObjectResponse<List<SpecialDispositionDetail>>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                                if (dispositionView != null) {
                                    dispositionView.showProgress();
                                }
                            }

                            @Override
                            public void onNext(ObjectResponse<List<SpecialDispositionDetail>> listObjectResponse) {
                                if (dispositionView != null) {
                                    dispositionView.hideProgress();
                                }


                                // An empty reply is shown as it is and leaves the cache untouched.
                                // The code after this branch then stores nothing and shows the
                                // same empty list again.
                                if (listObjectResponse.getData().size() <= 0) {
                                    if (dispositionView != null) {
                                        dispositionView.setDispositionDetails(listObjectResponse.getData());
                                    }
                                } else {
                                    // Clears the cached details of this specialId only.
                                    dispositionDetailDao.queryBuilder()
                                            .where(SpecialDispositionDetailDao.Properties.SpecialId.eq(specialID))
                                            .buildDelete().executeDeleteWithoutDetachingEntities();
                                    for (SpecialDispositionDetail data :
                                            listObjectResponse.getData()) {
                                        // Pictures are handled per entry; an entry with a null or
                                        // empty picture list gets nothing fetched.
                                        if (data.getPicUrls() != null && data.getPicUrls().size() > 0) {

                                            for (int i = 0; i < data.getPicUrls().size(); i++) {

                                                // length and currentPos fix the list size and index
                                                // in locals because the download callbacks run later
                                                // and an anonymous class can only capture
                                                // effectively final values.
                                                int length = data.getPicUrls().size();

                                                if (StringUtils.isNotEmpty(data.getPicUrls().get(i).getPicUrl())) {


                                                    // The local name is base plus the extension of the
                                                    // URL's file name; base "p7" with ".../x.png"
                                                    // gives "p7.png". A file name without "." gets
                                                    // no extension.
                                                    if (isInPicDirectory(picDirectory + data.getPicUrls().get(i).getBase() + extensionOf(data.getPicUrls().get(i).getPicUrl())) && !new File(picDirectory + data.getPicUrls().get(i).getBase() + extensionOf(data.getPicUrls().get(i).getPicUrl())).exists()) {
                                                        int currentPos = i;

                                                        ApkDownloader.downloadApk(data.getPicUrls().get(i).getPicUrl(), picDirectory + data.getPicUrls().get(i).getBase() + extensionOf(data.getPicUrls().get(i).getPicUrl()), new ProgressListener() {
                                                            @Override
                                                            public void onStart() {
                                                            }

                                                            @Override
                                                            public void onProgress(int progress) {

                                                            }

                                                            @Override
                                                            public void onFinish(String filePath) {
                                                                // Only the download of the last picture entry
                                                                // triggers a refresh, whether it finishes or fails.
                                                                // The refresh is posted through AppExecutors2's
                                                                // main-thread executor before it touches the view.
                                                                if (currentPos == length - 1) {
                                                                    AppExecutors2.getInstance().getMainThread().execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            if (dispositionView != null) {
                                                                                dispositionView.setDispositionDetails(listObjectResponse.getData());
                                                                            }
                                                                        }
                                                                    });
                                                                }

                                                            }

                                                            @Override
                                                            public void onError(String errorInfo, String filePath) {
                                                                // A failed last download still refreshes the view
                                                                // with the full reply.
                                                                if (currentPos == length - 1) {
                                                                    AppExecutors2.getInstance().getMainThread().execute(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            if (dispositionView != null) {
                                                                                dispositionView.setDispositionDetails(listObjectResponse.getData());

                                                                            }

                                                                        }
                                                                    });
                                                                }

                                                            }
                                                        });
                                                    }


                                                    // Whatever happens to the downloads, reaching the
                                                    // last index with a non-empty URL posts a refresh.
                                                    // With three URLs only index 2 posts, and if its
                                                    // file is fetched, the view is refreshed once more
                                                    // when that transfer ends.
                                                    if (i == length - 1) {
                                                        AppExecutors2.getInstance().getMainThread().execute(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                if (dispositionView != null) {
                                                                    dispositionView.setDispositionDetails(listObjectResponse.getData());

                                                                }

                                                            }
                                                        });
                                                    }
                                                }

                                            }
                                        }

                                    }
                                }


                                // All reply rows are saved in one transaction after this id's
                                // cached rows were cleared. The view is then refreshed right away
                                // with the same list that the posted tasks show again later.
                                dispositionDetailDao.insertOrReplaceInTx(listObjectResponse.getData());
                                if (dispositionView != null) dispositionView.setDispositionDetails(listObjectResponse.getData());

                            }

                            @Override
                            public void onComplete() {
                                if (dispositionView != null) {
                                    dispositionView.hideProgress();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (dispositionView != null) {
                                    dispositionView.onError(e.getMessage());
                                }
                            }
                        });
            } else {
                // Offline, the cached details for specialID are appended.
                dispositionView.appendDispositionDetails(dispositionDetailList);
            }
        }
    }

    private String extensionOf(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    /**
     * Resolves both paths to canonical form, which removes "." and ".." parts, and accepts path
     * only if it begins with the folder plus a separator. A name such as "../x" resolves to the
     * parent folder and is rejected. An IOException while resolving counts as outside, so that
     * file is not downloaded.
     */
    private boolean isInPicDirectory(String path) {
        try {
            String base = new File(picDirectory).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
