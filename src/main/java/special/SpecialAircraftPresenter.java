/*
 * Loads special aircraft records for three submitted codes. It first reads matching rows from the
 * local greenDAO cache. When the network is up, it sends the same codes to the server, shows the
 * reply and writes it back into the cache. Offline, it shows the cached rows instead. The DAO is
 * stored in a field during each submit so that the asynchronous reply handler can write into it.
 */
package special;

import android.app.Activity;
import android.text.TextUtils;

import com.brilator.beans.SpecialAircraftsBean;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.SpecialAircraftsBeanDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.UserPrefs;

import app.view.contract.SpecialAircraftsView;
import app.view.contract.SubmitCallback;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SpecialAircraftPresenter implements SubmitCallback {

    private SpecialAircraftsView view;
    private List<SpecialAircraftsBean> aircraftList;
    /**
     * Assigned on every onSubmit before the request is made, because the reply handler reads this
     * field to store the server rows.
     */
    private SpecialAircraftsBeanDao aircraftDao;
    private Activity activity;

    public SpecialAircraftPresenter(SpecialAircraftsView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }


    @Override
    public void onSubmit(String systemCode, String queryType, String seriesCode) {

        // The cache is read before the network check so the offline branch has rows ready. The
        // stored rows are filtered by the submitted codes as the server's query is; an empty code
        // filters nothing.
        DaoSession daoSession = DBController.getInstance().getEFBDaoSession();
        aircraftDao = daoSession.getSpecialAircraftsBeanDao();
        QueryBuilder<SpecialAircraftsBean> query = aircraftDao.queryBuilder();
        // Each where call adds an AND condition: systemCode is matched against Aircraft, queryType
        // against AircraftId and seriesCode against Source. With codes "A", "" and "S", only
        // Aircraft and Source are tested.
        if (!TextUtils.isEmpty(systemCode)) query.where(SpecialAircraftsBeanDao.Properties.Aircraft.eq(systemCode));
        if (!TextUtils.isEmpty(queryType)) query.where(SpecialAircraftsBeanDao.Properties.AircraftId.eq(queryType));
        if (!TextUtils.isEmpty(seriesCode)) query.where(SpecialAircraftsBeanDao.Properties.Source.eq(seriesCode));
        aircraftList = query.list();

        if (NetworkManager.isNetworkAvailable()) {
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // the view calls below happen on the UI thread. The saved token, or an empty string if
            // none is saved, is sent with the codes.
            RetrofitClient.getInstance()
                    .createService(HttpService.class)
                    .getSpecialAircrafts(systemCode, queryType, seriesCode, UserPrefs.getPref("token", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ObjectResponse<List<SpecialAircraftsBean>>>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            view.showProgress();
                        }

                        @Override
                        public void onNext(ObjectResponse<List<SpecialAircraftsBean>> listObjectResponse) {
                            view.hideProgress();
                            view.setSpecialAircrafts(listObjectResponse.getData());
                            // The server rows are written in one transaction, and each replaces
                            // any cached row with the same key so that a later offline submit
                            // finds them.
                            aircraftDao.insertOrReplaceInTx(listObjectResponse.getData());

                        }

                        @Override
                        public void onComplete() {
                            view.hideProgress();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onError(e.getMessage());
                        }
                    });
        } else {
            // Offline, the cached rows matching systemCode, queryType and seriesCode are appended.
            view.appendSpecialAircrafts(aircraftList);
        }
    }
}
