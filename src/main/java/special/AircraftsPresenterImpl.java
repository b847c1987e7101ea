/*
 * Loads the aircraft list for the check-sheet screen into a CheckAircraftsView. Stored rows are
 * read first. Without a network they are appended to the view and no request is made. Otherwise
 * the server list is fetched on the io scheduler, delivered on the main thread, shown, and written
 * to the store.
 */
package special;

import android.app.Activity;

import com.brilator.beans.CheckAircraftsBean;
import com.brilator.entities.dao.CheckAircraftsBeanDao;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.daoutil.DBController;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.UserPrefs;

import app.view.contract.AircraftsPresenter;
import app.view.contract.CheckAircraftsView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the check-sheet aircraft list: server data when a network is available (stored
 * for later), the stored rows otherwise.
 */
public class AircraftsPresenterImpl implements AircraftsPresenter {

    private CheckAircraftsView view;
    private Activity activity;

    public AircraftsPresenterImpl(CheckAircraftsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void loadAircrafts(String aircraft, String aircraftId, String source) {
        DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
        CheckAircraftsBeanDao aircraftDao = daoSession == null ? null : daoSession.getCheckAircraftsBeanDao();
        // A missing DAO session or DAO yields an empty list. The query returns every stored row,
        // and the arguments go only to the server request.
        List<CheckAircraftsBean> cached = aircraftDao == null ? new ArrayList<>() : aircraftDao.queryBuilder().list();

        if (!NetworkManager.isNetworkAvailable()) {
            // Offline, the view gets append rather than set, and no progress indicator is shown.
            view.appendAircrafts(cached);
            return;
        }
        RetrofitClient.getInstance()
                .createService(HttpService.class)
                .getCheckAircrafts(aircraft, aircraftId, source, UserPrefs.getPref("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ObjectResponse<List<CheckAircraftsBean>>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // This runs when the observer subscribes, so the indicator is up before
                        // the request starts.
                        view.showProgress();
                    }

                    @Override
                    public void onNext(ObjectResponse<List<CheckAircraftsBean>> response) {
                        view.hideProgress();
                        // A null payload counts as an empty list, so the view is always given a
                        // list.
                        List<CheckAircraftsBean> aircrafts = response.getData() == null ? new ArrayList<>() : response.getData();
                        view.setAircraftsList(aircrafts);
                        if (aircraftDao != null) {
                            // Rows are inserted or replaced by key. Stored rows that the server no
                            // longer sends stay in the store.
                            aircraftDao.insertOrReplaceInTx(aircrafts);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden both here and in onNext, because a response may
                        // complete without emitting.
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e.getMessage());
                    }
                });
    }
}
