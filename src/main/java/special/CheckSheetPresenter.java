/*
 * Loads the check sheets of an aircraft and the detail rows of one sheet, both in the same
 * pattern. It reads the stored rows for that key and shows them if there is no network. Otherwise
 * it fetches from the server on the io scheduler, shows the result on the main thread and replaces
 * the stored rows for that key with it. The list and the details report to different views, each
 * set by its own constructor.
 */
package special;

import android.app.Activity;

import com.brilator.beans.CheckSheetBean;
import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.entities.dao.CheckSheetBeanDao;
import com.brilator.entities.dao.CheckSheetDetailBeanDao;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.daoutil.DBController;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.UserPrefs;

import app.view.contract.CheckSheetDetailView;
import app.view.contract.CheckSheetHomePresenter;
import app.view.contract.CheckSheetView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the check-sheet list (view) and one sheet's details (detailView). Each shows server data
 * when a network is available, stores it, and shows the stored rows otherwise.
 */
public class CheckSheetPresenter implements CheckSheetHomePresenter {

    /**
     * Each instance sets only one of view and detailView. loadCheckSheets needs an instance built
     * with a CheckSheetView, and loadCheckSheetDetails one built with a CheckSheetDetailView;
     * otherwise the field it uses is null.
     */
    private CheckSheetView view;
    private CheckSheetDetailView detailView;
    private Activity activity;

    public CheckSheetPresenter(CheckSheetView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public CheckSheetPresenter(CheckSheetDetailView view, Activity activity) {
        this.detailView = view;
        this.activity = activity;
    }

    /**
     * 加载机型的检查单列表
     */
    @Override
    public void loadCheckSheets(String aircraftId, int source) {
        DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
        CheckSheetBeanDao sheetDao = daoSession == null ? null : daoSession.getCheckSheetBeanDao();
        // Stored sheets are filtered by aircraftId. A missing DAO session or DAO gives an empty
        // list and also skips the store writes later.
        List<CheckSheetBean> cached = sheetDao == null ? new ArrayList<>()
                : sheetDao.queryBuilder().where(CheckSheetBeanDao.Properties.AircraftId.eq(aircraftId)).list();

        if (!NetworkManager.isNetworkAvailable()) {
            // Offline, the stored sheets are appended, and no request or progress indicator
            // follows.
            view.appendCheckSheets(cached);
            return;
        }
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getCheckSheet(aircraftId, source, UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ObjectResponse<List<CheckSheetBean>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        view.showProgress();
                    }

                    @Override
                    public void onNext(ObjectResponse<List<CheckSheetBean>> response) {
                        view.hideProgress();
                        // A null payload is treated as empty, which then deletes every stored
                        // sheet of this aircraft below.
                        List<CheckSheetBean> sheets = response.getData() == null ? new ArrayList<>() : response.getData();
                        // Each sheet is tagged with the requested aircraft so the offline query finds it.
                        for (CheckSheetBean sheet : sheets) {
                            sheet.setAircraftId(aircraftId);
                        }
                        view.setCheckSheets(sheets);
                        if (sheetDao != null) {
                            // cached was read before the request, so deleting it and then
                            // inserting the response makes the store hold exactly the server's
                            // sheets for this aircraft. For example, stored A, B and C with a
                            // response of B and D leave B and D.
                            sheetDao.deleteInTx(cached);
                            sheetDao.insertOrReplaceInTx(sheets);
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error passes the throwable's message to the view and leaves the
                        // stored rows as they were.
                        view.onError(e.getMessage());
                    }
                });
    }

    /**
     * 加载检查单详情
     *
     * @param checkId 检查单id
     */
    public void loadCheckSheetDetails(String checkId) {
        DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
        CheckSheetDetailBeanDao detailDao = daoSession == null ? null : daoSession.getCheckSheetDetailBeanDao();
        // Stored details are filtered by checkId, the same key the response rows are tagged with
        // below.
        List<CheckSheetDetailBean> cached = detailDao == null ? new ArrayList<>()
                : detailDao.queryBuilder().where(CheckSheetDetailBeanDao.Properties.CheckId.eq(checkId)).list();

        if (!NetworkManager.isNetworkAvailable()) {
            detailView.appendCheckSheetDetails(cached);
            return;
        }
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getCheckSheetDetail(checkId, UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ObjectResponse<List<CheckSheetDetailBean>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        detailView.showProgress();
                    }

                    @Override
                    public void onNext(ObjectResponse<List<CheckSheetDetailBean>> response) {
                        detailView.hideProgress();
                        List<CheckSheetDetailBean> details = response.getData() == null ? new ArrayList<>() : response.getData();
                        for (CheckSheetDetailBean detail : details) {
                            // Tagging each row with the requested checkId lets the offline query
                            // above find it.
                            detail.setCheckId(checkId);
                        }
                        detailView.setCheckSheetDetails(details);
                        if (detailDao != null) {
                            // This is the same replace step as for sheets: the rows read for this
                            // checkId are removed and the server rows are inserted.
                            detailDao.deleteInTx(cached);
                            detailDao.insertOrReplaceInTx(details);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden here as well as in onNext, for a response that
                        // completes without emitting.
                        detailView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        detailView.onError(e.getMessage());
                    }
                });
    }
}
