/*
 * Collects a hand-drawn signature for a check sheet, writes it to a local image file and saves the
 * signed sheet. The OK tap branches on network state: online, the file write, upload and the
 * server's reply for the file are chained through one RxJava stream, and the filled sheet is then
 * sent as JSON; offline, the file is written on the main thread and the sheet is stored locally
 * with upload flag "0". Both paths, including a failed submit, end by writing a UserCheckSheetBean
 * copy of the sheet through the DAO and closing the dialog. The DAO and views exist only after
 * onCreate has run.
 */
package com.brilator.views.diapopu;

import io.reactivex.rxjava3.functions.Function;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.brilator.app.BaseApplication;
import com.brilator.beans.CheckSheetBean;
import com.brilator.beans.CheckSheetDetailBean;
import com.brilator.beans.UserCheckSheetBean;
import com.brilator.entities.AnnexDataBean;
import com.brilator.entities.dao.UserCheckSheetBeanDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.DateUtils;
import com.brilator.utils.IdGenerator;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.PreferenceUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.customview.SignatureView;
import com.brilator.views.sanhu.R;
import com.google.gson.Gson;

import observer.ResponseObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CheekSheetSignatureDialog extends Dialog {

    private Button okButton;
    private Button cancelButton;
    private FrameLayout signatureContainer;
    private SignatureView signatureView;
    /**
     * Obtained in onCreate, so it is null until the dialog has been created.
     */
    private UserCheckSheetBeanDao userCheckSheetBeanDao;
    /**
     * Rebuilt from checkSheet on every save; it holds the last record written.
     */
    private UserCheckSheetBean userCheckSheetBean;
    /**
     * Caller's sheet, changed in place with contents, signature, path, check id and upload time
     * before it is sent or stored.
     */
    private CheckSheetBean checkSheet;
    /**
     * The first element supplies the check id, so both save paths throw if this list is empty.
     */
    private List<CheckSheetDetailBean> checkSheetDetails;
    private Context context;

    /**
     * Kept for the life of the dialog, keyed by file name, and cleared before each upload so only
     * the current tap's part is sent.
     */
    private HashMap<String, RequestBody> uploadParams = new HashMap<>();
    /**
     * Computed once when the dialog object is built; signature files go into this directory and
     * only their bare names are stored on the sheet.
     */
    String signatureDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/efb/signature/";

    /**
     * Only stores references; views, window and DAO are set up later in onCreate.
     */
    public CheekSheetSignatureDialog(Context context, List<CheckSheetDetailBean> checkSheetDetails, CheckSheetBean checkSheet) {
        super(context);
        this.context = context;
        this.checkSheetDetails = checkSheetDetails;
        this.checkSheet = checkSheet;
    }

    /**
     * Both buttons get a ButtonClickListener that dispatches on view id. The drawing surface is
     * created in code, added to the layout's container and given focus.
     */
    private void initButtons(View view) {
        cancelButton =  view.findViewById(R.id.bt_point_dialog_cancle);
        okButton = view.findViewById(R.id.bt_point_dialog_ok);
        signatureContainer = view.findViewById(R.id.fl_view);
        cancelButton.setOnClickListener(new ButtonClickListener());
        okButton.setOnClickListener(new ButtonClickListener());
        signatureView = new SignatureView(context);
        signatureContainer.addView(signatureView);
        signatureView.requestFocus();
    }

    /**
     * Sets the window width to 75% of screen width, truncated by the int cast: 1080 px gives 810,
     * 1079 px gives 809.25 and so 809. Height is left as the window sets it.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.75);
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden and pans instead of resizing the window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = LayoutInflater.from(BaseApplication.getAppContext()).inflate(R.layout.dialog_cheek_sheet_signature, null);
        userCheckSheetBeanDao = DBController.getInstance().getEFBDaoSession().getUserCheckSheetBeanDao();
        // setContentView comes before setupWindow and initButtons, which then work on the inflated
        // layout.
        setContentView(view);
        setupWindow();
        initButtons(view);
    }

    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_point_dialog_cancle:
                    dismiss();
                    break;
                case R.id.bt_point_dialog_ok:
                    // Taken at tap time, so it holds whatever has been drawn when OK is pressed.
                    Bitmap bitmap = signatureView.getCacheBitmap();
                    // The directory is created here on the main thread before either branch writes
                    // the file.
                    File fileDir = new File(signatureDir);
                    if (!fileDir.exists()){
                        fileDir.mkdirs();
                    }
                    // Millisecond time stamp plus extension, for example 1234567890123.jpg; this
                    // bare name later goes into signaturePath.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File renderFile = new File(signatureDir, fileName);
                    // The online path uploads and submits; the offline path skips the server and
                    // stores the sheet with signature "" and upload flag "0".
                    if (NetworkManager.isNetworkAvailable()) {
                        Observable.create(new ObservableOnSubscribe<File>() {
                            @Override
                            public void subscribe(ObservableEmitter<File> emitter) throws Throwable {
                                // If writing the file fails, the exception is passed to onError,
                                // so no upload or save follows.
                                try {
                                    // Runs on an io thread because of subscribeOn; the file is
                                    // emitted only after the stream is flushed and closed.
                                    renderFile.createNewFile();
                                    FileOutputStream fileOutputStream = new FileOutputStream(renderFile);
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                    emitter.onNext(renderFile);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    emitter.onError(e);
                                }
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .map(new Function<File, Observable<ObjectResponse<List<AnnexDataBean>>>>() {
                                    @Override
                                    public Observable<ObjectResponse<List<AnnexDataBean>>> apply(File file) throws Throwable {
                                        // Wraps the written file as the body of the single
                                        // multipart part.
                                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                        // The part key carries the file name into the multipart header
                                        uploadParams.clear();
                                        uploadParams.put("file\";filename=\"" + file.getName(), body);
                                        // Returns the upload Observable without subscribing to it;
                                        // the next map subscribes by blocking on it.
                                        return RetrofitClient.getInstance().createService(HttpService.class).uploadFile(uploadParams);
                                    }
                                })
                                .observeOn(Schedulers.io())
                                .map(new Function<Observable<ObjectResponse<List<AnnexDataBean>>>, String>() {
                                    // Runs on an io thread, so blockingFirst waits for the upload
                                    // there and not on the main thread.
                                    @Override
                                    public String apply(Observable<ObjectResponse<List<AnnexDataBean>>> upload) throws Throwable {
                                        // Only the first upload result is used. If the data list
                                        // is empty, get(0) throws, and that error reaches the
                                        // onError below, which tells the user; nothing is saved
                                        // and the dialog stays open so it can be tried again.
                                        return upload.blockingFirst().getData().get(0).getBase();
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResponseObserver<String>() {
                                    // Called on the main thread with the value returned by the
                                    // server for the uploaded file.
                                    @Override
                                    public void onNext(String signature) {
                                        // The sheet is filled before it is serialized, so the JSON
                                        // sent and the record stored carry the same values.
                                        checkSheet.setContents(checkSheetDetails);
                                        checkSheet.setSignature(signature);
                                        checkSheet.setSignaturePath(fileName);
                                        // Check id comes from the first detail row; an empty
                                        // detail list throws here.
                                        checkSheet.setCheckId(checkSheetDetails.get(0).getCheckId());
                                        // Formatted from the current time, so it records when the
                                        // tap's submit began.
                                        checkSheet.setUploadTime(DateUtils.dateTimeFormat.format(new Date()));
                                        // Sends the whole sheet as JSON with the stored token,
                                        // which is "" when no token is saved; the reply comes back
                                        // on the main thread.
                                        RetrofitClient.getInstance().createService(HttpService.class).submitCheckPaper(new Gson().toJson(checkSheet), PreferenceUtils.getPref("token", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ObjectResponse<String>>() {
                                            @Override
                                            public void onNext(ObjectResponse<String> result) {
                                                // "1" marks a sheet the server accepted with a
                                                // "success" reply; any other reply and the failure
                                                // path below store "0", so the record is kept either
                                                // way and sent again later.
                                                checkSheet.setIsUpload("success".equals(result.message) ? "1" : "0");
                                                // A new id from IdGenerator is paired with every
                                                // sheet field, including the contents list.
                                                userCheckSheetBean = new UserCheckSheetBean(IdGenerator.generateId(), checkSheet.getId(), checkSheet.getIsDelete(), checkSheet.getCheckType(), checkSheet.getBelongType(), checkSheet.getCompanyId(), checkSheet.getName(), checkSheet.getCover(), checkSheet.getTimeVersion(), checkSheet.getAttention(), checkSheet.getLogo(), checkSheet.getRemark(),
                                                        checkSheet.getCreateTime(), checkSheet.getModifyTime(), checkSheet.getDeleteTime(), checkSheet.getUploadTime(), checkSheet.getIsUpload(), checkSheet.getDeleteUserId(), checkSheet.getCreateUserId(), checkSheet.getModifyUserId(), checkSheet.getLogoUrl(), checkSheet.getCoverUrl(), checkSheet.getAircraftId(), checkSheet.getSignature(),
                                                        checkSheet.getSignaturePath(), checkSheet.getCheckId(), checkSheet.getContents());
                                                userCheckSheetBeanDao.insertOrReplace(userCheckSheetBean);
                                                // The dialog closes only after the record has been
                                                // written.
                                                dismiss();
                                                ToastUtil.getDefault().showToast("签字成功！");
                                            }

                                            @Override
                                            public void onComplete() {

                                            }

                                            // A failed submit still saves the sheet, with its
                                            // uploaded signature, and closes the dialog, but shows
                                            // no message.
                                            @Override
                                            public void onError(Throwable e) {
                                                checkSheet.setIsUpload("0");
                                                userCheckSheetBean = new UserCheckSheetBean(IdGenerator.generateId(), checkSheet.getId(), checkSheet.getIsDelete(), checkSheet.getCheckType(), checkSheet.getBelongType(), checkSheet.getCompanyId(), checkSheet.getName(), checkSheet.getCover(), checkSheet.getTimeVersion(), checkSheet.getAttention(), checkSheet.getLogo(), checkSheet.getRemark(),
                                                        checkSheet.getCreateTime(), checkSheet.getModifyTime(), checkSheet.getDeleteTime(), checkSheet.getUploadTime(), checkSheet.getIsUpload(), checkSheet.getDeleteUserId(), checkSheet.getCreateUserId(), checkSheet.getModifyUserId(), checkSheet.getLogoUrl(), checkSheet.getCoverUrl(), checkSheet.getAircraftId(), checkSheet.getSignature(),
                                                        checkSheet.getSignaturePath(), checkSheet.getCheckId(), checkSheet.getContents());
                                                userCheckSheetBeanDao.insertOrReplace(userCheckSheetBean);
                                                dismiss();

                                            }
                                        });
                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    // Reached when the file write, upload or response handling
                                    // fails; nothing is saved and the dialog stays open so OK can
                                    // be pressed again.
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        ToastUtil.getDefault().showToast("签字上传失败，请重试");
                                    }
                                });
                    } else {
                        // Contents are set before the write, so after a failed write the caller's
                        // sheet already holds them even though nothing is stored.
                        checkSheet.setContents(checkSheetDetails);
                        // Same write as the online path, but done here on the main thread.
                        try {
                            renderFile.createNewFile();
                            FileOutputStream fileOutputStream = new FileOutputStream(renderFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.getDefault().showToast("签字保存失败，请重试");
                            // Leaves the dialog open and stores nothing, so the user can press OK
                            // again.
                            return;
                        }
                        // No server value exists offline; the stored file name in signaturePath
                        // still points to the signature image.
                        checkSheet.setSignature("");
                        checkSheet.setSignaturePath(fileName);
                        // Same first-row rule as online: an empty detail list throws here.
                        checkSheet.setCheckId(checkSheetDetails.get(0).getCheckId());
                        checkSheet.setUploadTime(DateUtils.dateTimeFormat.format(new Date()));
                        // Marks the record as not yet sent, just as a failed online submit does.
                        checkSheet.setIsUpload("0");
                        userCheckSheetBean = new UserCheckSheetBean(IdGenerator.generateId(), checkSheet.getId(), checkSheet.getIsDelete(), checkSheet.getCheckType(), checkSheet.getBelongType(), checkSheet.getCompanyId(), checkSheet.getName(), checkSheet.getCover(), checkSheet.getTimeVersion(), checkSheet.getAttention(), checkSheet.getLogo(), checkSheet.getRemark(),
                                checkSheet.getCreateTime(), checkSheet.getModifyTime(), checkSheet.getDeleteTime(), checkSheet.getUploadTime(), checkSheet.getIsUpload(), checkSheet.getDeleteUserId(), checkSheet.getCreateUserId(), checkSheet.getModifyUserId(), checkSheet.getLogoUrl(), checkSheet.getCoverUrl(), checkSheet.getAircraftId(), checkSheet.getSignature(),
                                checkSheet.getSignaturePath(), checkSheet.getCheckId(), checkSheet.getContents());
                        // Written through the DAO only after every sheet field above has been set.
                        userCheckSheetBeanDao.insertOrReplace(userCheckSheetBean);
                        dismiss();
                        // The message is shown after dismiss, so it appears once the dialog has
                        // closed.
                        ToastUtil.getDefault().showToast("暂无网络，存在本地");
                    }
                    break;
            }
        }
    }
}
