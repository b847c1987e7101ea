/*
 * Runs the login screen: a two-page tab pager for the login forms, links to password reset and
 * registration, and a first-run privacy prompt. Login goes online by password or SMS code, or
 * offline through stored accounts when no network is available. Each online path stores the token,
 * fetches and saves the user profile, then fetches and merges the permission tree before opening
 * the home screen and finishing. requestDisposable doubles as an in-flight guard for the login
 * request, while destroyDisposables holds the follow-up calls and is disposed with the activity.
 */
package com.brilator.views.activity.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.brilator.app.BaseActivity;
import com.brilator.beans.PermissionTreeBean;
import com.brilator.beans.UserInfoBean;
import com.brilator.beans.userBeans.TokenBean;
import com.brilator.entities.User;
import com.brilator.module.common.CommonUiHelper;
import com.brilator.module.di.permission.PermissionXUtils;
import com.brilator.module.ui.account.AccountManager;
import com.brilator.networks.ExceptionHandle;
import com.brilator.networks.HttpService;
import com.brilator.networks.ObjectResponse;
import com.brilator.networks.ProgressObserver;
import com.brilator.networks.RetrofitClient;
import com.brilator.utils.EntityLoader;
import app.upload.KeyboardUtils2;
import com.brilator.utils.LogUtil2;
import com.brilator.utils.NetworkManager;
import com.brilator.utils.AppSettings;
import com.brilator.utils.PbeCipherUtils;
import com.brilator.utils.PreferenceUtils;
import com.brilator.utils.StringUtils;
import com.brilator.utils.ToastUtil;
import com.brilator.views.activity.home.HomeActivity;
import com.brilator.views.activity.register.RegisterLoginActivity;
import com.brilator.views.sanhu.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.logging.Logger2;
import io.reactivex.rxjava3.schedulers.Schedulers;
import json.GsonHelper;
import offlinemap.OfflineMapPermissionManager;
import appdata.AppDataCleaner;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_register_acount)
    TextView tvRegisterAcount;
    @BindView(R.id.tv_app_name)
    QMUIFontFitTextView tvAppName;

    /**
     * Baseline window height that the keyboard listener measures keyboardOffset against; it starts
     * at 0.
     */
    int baseWindowHeight = 0;

    /**
     * Last measured keyboard offset in pixels, updated only while the keyboard is reported as
     * showing, so the previous value stays after it hides.
     */
    float keyboardOffset = 0;

    /**
     * Tab labels indexed by pager position; they are filled in initView before the mediator
     * attaches, because setTabTitle reads them by position.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ConstraintLayout rootLayout;
    /**
     * Kept so onDestroy can remove the same listener instance that was registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Requires rootLayout to be set first. Example: with baseWindowHeight 2000, a visible bottom
     * of 1200 and a 100-pixel action bar, the offset is |2000 - 1200 - 100| = 700; without an
     * action bar it would be 800.
     */
    private void setupKeyboardListener() {
        layoutListener = KeyboardUtils2.createKeyboardListener(rootLayout, (keyboardShowing) -> {
            if (keyboardShowing) {
                Rect visibleRect = new Rect();
                rootLayout.getWindowVisibleDisplayFrame(visibleRect);
                if (getSupportActionBar() != null) {
                    keyboardOffset = Math.abs(baseWindowHeight - visibleRect.bottom - getSupportActionBar().getHeight());
                } else {
                    keyboardOffset = Math.abs(baseWindowHeight - visibleRect.bottom);
                }
            }
        });
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Order matters: the titles must exist before the mediator attaches and calls setTabTitle for
     * each tab, and rootLayout must be found before setupKeyboardListener dereferences it.
     */
    private void initView() {
        tabTitles.add("账号登录");
        tabTitles.add("手机登录");
        tvAppName.setText("欢迎使用" + getResources().getString(R.string.app_name));

        LoginPagerAdapter fragmentAdapter = new LoginPagerAdapter(this);
        viewPager.setAdapter(fragmentAdapter);

        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    setTabTitle(tab, position);
                });
        // attach() creates one tab per adapter page and keeps tab selection in step with page
        // swipes.
        mediator.attach();

        initDefaultFlag();

        rootLayout = findViewById(R.id.rl_root);
        setupKeyboardListener();
    }

    /**
     * position must be below tabTitles.size(), so only 0 or 1; a third adapter page would throw
     * IndexOutOfBoundsException.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(tabTitles.get(position));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window instead of resizing the layout when the keyboard opens, and
        // the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // When this activity is not the task root but was started by a launcher MAIN intent, the
        // app is already running underneath; finishing returns the user to that task instead of
        // stacking a second login screen.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        initView();
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date dt1 = new Date(System.currentTimeMillis());
        String installDate = formatter1.format(dt1);
        // The timestamp is built on every creation but saved only while no installDate is stored,
        // so the first value is kept.
        if (!StringUtils.isNotEmpty(PreferenceUtils.getPref("installDate", ""))) {
            PreferenceUtils.putPref("installDate", installDate);
        }
        // Until the privacy dialog is accepted once, it is shown on every creation;
        // onPrivacyResult records acceptance or closes the screen.
        if (!(boolean) PreferenceUtils.getPref("isFirstStart", false)) {
            CommonUiHelper.INSTANCE.showPrivacyDialog(this, this::onPrivacyResult);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // layoutListener is set only after rootLayout is found, so rootLayout is non-null here,
        // including when onCreate finished early and the listener was never created.
        if (layoutListener != null) {
            rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        // Cancels any login request still in flight so its callbacks cannot reach a destroyed
        // activity; destroyDisposables covers the profile and permission calls.
        if (requestDisposable != null) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        destroyDisposables.dispose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDefaultFlag();
    }

    @OnClick({R.id.tv_forget_password, R.id.tv_register_acount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_register_acount:
                startActivity(new Intent(this, RegisterLoginActivity.class));
                break;
        }
    }

    /**
     * Accepting sets isFirstStart so the dialog is skipped on later launches; declining closes the
     * login screen.
     */
    private void onPrivacyResult(Boolean hasAccepted) {
        if (hasAccepted) {
            PreferenceUtils.putPref("isFirstStart", true);
        } else {
            finish();
        }
    }

    /**
     * hasAcceptedPrivacy is unboxed, so it must not be null. When it is false a privacy sheet is
     * shown and login continues only on confirm; cancel leaves the form as it is.
     */
    public void doLogin(boolean isPasswordMode, LoginForm loginForm, Boolean hasAcceptedPrivacy) {
        if (!hasAcceptedPrivacy) {
            PrivacyDialog dialog = new PrivacyDialog();
            dialog.setListener(new PrivacyDialog.PrivacyListener() {
                @Override
                public void onConfirm() {
                    LoginActivity.this.handleLogin(isPasswordMode, loginForm);
                }

                @Override
                public void cancel() {
                }
            });
            dialog.showSheet(getSupportFragmentManager());
        } else {
            handleLogin(isPasswordMode, loginForm);
        }
    }

    /**
     * Password mode needs both fields non-empty, then logs in online when a network is available
     * and offline otherwise, asking for storage permission first if it is missing. SMS mode needs
     * a valid phone number and a code of at least six characters, all digits; for example "12345"
     * fails on length.
     */
    private void handleLogin(boolean isPasswordMode, LoginForm loginForm) {
        if (isPasswordMode) {
            String username = loginForm.getAccount();
            String password = loginForm.getPassword();
            if (StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password)) {
                if (NetworkManager.isNetworkAvailable()) {
                    loginWithPassword(username, password);
                } else {
                    if (!PermissionXUtils.INSTANCE.hasStoragePermission(this)) {
                        PermissionXUtils.requestStoragePermissionsForActivity(this, "存储权限使用说明：用于完全离线版本账号登录", (allGranted, grantedList, deniedList) -> {
                            onStorageGranted(username, password, allGranted, grantedList, deniedList);
                        });
                    } else {
                        loginOffline(username, password);
                    }
                }
            } else {
                ToastUtil.getDefault().showToast("请输入正确的账户或密码!");
            }
        } else {
            String phoneNumber = loginForm.getAccount();
            String smsCode = loginForm.getCode();
            if (!StringUtils.isPhoneNumber(phoneNumber)) {
                ToastUtil.getDefault().showToast("请输入正确的手机号");
            } else if (smsCode.length() < 6 || !StringUtils.isNumeric(smsCode)) {
                ToastUtil.getDefault().showToast("请输入正确的验证码");
            } else {
                // A non-null requestDisposable means a login request is already running, so a
                // repeated tap is ignored.
                if (requestDisposable != null) {
                    return;
                }
                ProgressObserver<ObjectResponse<TokenBean>> progressObserver = new ProgressObserver<ObjectResponse<TokenBean>>(this, true, true, false) {
                    @Override
                    public void onSuccess(ObjectResponse<TokenBean> response) {
                        // The token and phone number are saved before the profile fetch, which
                        // continues the chain; requestDisposable stays set until navigateToHome
                        // disposes it or a later failure clears it.
                        String token = response.getData().getToken();
                        PreferenceUtils.putPref("token", token);
                        PreferenceUtils.putPref("userName", phoneNumber);
                        fetchUserInfo(token, "");
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // Clearing and nulling the guard lets the user try again.
                        if (requestDisposable != null) {
                            requestDisposable.clear();
                            requestDisposable = null;
                        }
                        ToastUtil.getDefault().showToast(e.getMessage());
                    }
                };
                // LinkedHashMap keeps the key order in the JSON body.
                Map params = new LinkedHashMap<>();
                params.put("phoneNum", phoneNumber);
                params.put("loginCode", smsCode);
                JSONObject jsonObject = new JSONObject(params);
                RetrofitClient.getInstance().createService(HttpService.class).SmsLogin(jsonObject.toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(progressObserver);
                // Callbacks are delivered through the main-thread scheduler after this method
                // returns, so the guard is in place before onSuccess or onFailed can run.
                if (requestDisposable == null) {
                    requestDisposable = new CompositeDisposable();
                }
                requestDisposable.add(progressObserver);
            }
        }
    }

    /**
     * A partial grant does nothing; offline login runs only when every requested permission was
     * granted.
     */
    private void onStorageGranted(String username, String password, boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            loginOffline(username, password);
        }
    }

    /**
     * onLoginSuccess is passed as the callback that receives the matched User.
     */
    private void loginOffline(String username, String password) {
        AccountManager.INSTANCE.getOfflineAccountItems(this, username, password, this::onLoginSuccess);
    }

    /**
     * Resets the value stored under key "1" to 1 whenever it reads 0; a missing value already
     * reads as 1. Runs from initView and again on every resume.
     */
    private void initDefaultFlag() {
        int flagVal = (int) PreferenceUtils.getPref("1", 1);
        if (flagVal == 0) {
            PreferenceUtils.putPref("1", 1);
        }
    }

    /**
     * Posts the credentials as a JSON body. On success the token and user name are saved,
     * remember_password is written back with its current value (true when absent, so the default
     * becomes stored), and the password is stored encrypted before the profile fetch receives the
     * plain password for saveUserInfo to encrypt again.
     */
    private void loginWithPassword(String userName, final String passWord) {
        try {
            if (requestDisposable != null) {
                return;
            }
            getPermission();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", userName);
            jsonObject.put("password", passWord);
            jsonObject.put("verifycode", "1121");
            ProgressObserver<ObjectResponse<TokenBean>> progressObserver = new ProgressObserver<ObjectResponse<TokenBean>>(this, true, false, false) {
                @Override
                public void onSuccess(ObjectResponse<TokenBean> response) {
                    TokenBean tokenBean = response.getData();
                    PreferenceUtils.putPref("token", tokenBean.getToken());
                    PreferenceUtils.putPref("userName", userName);
                    PreferenceUtils.putPref("remember_password", PreferenceUtils.getPref("remember_password", Boolean.TRUE));
                    String localPassword = PbeCipherUtils.encrypt(passWord, "PBEWithMD5AndDES", "PBE_KEY_PLACEHOLDER");
                    PreferenceUtils.putPref("password_public", localPassword);
                    fetchUserInfo(tokenBean.getToken(), passWord);
                    Logger2.debug("登录成功");
                }

                @Override
                public void onComplete() {
                }

                // Resetting the guard here allows another login attempt.
                @Override
                public void onFinished() {
                    if (requestDisposable != null) {
                        requestDisposable.clear();
                        requestDisposable = null;
                    }
                }

                @Override
                public void onFailed(ExceptionHandle.ResponeThrowable e) {
                    ToastUtil.getDefault().showToast(e.getMessage());
                }
            };
            RetrofitClient.getInstance()
                    .createService(HttpService.class)
                    .login(jsonObject.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(progressObserver);
            if (requestDisposable == null) {
                requestDisposable = new CompositeDisposable();
            }
            requestDisposable.add(progressObserver);
        } catch (Exception e) {
            Logger2.debug("不知道啥原因:" + e.getMessage());
        }
    }

    /**
     * The profile fields are written first, so they are stored even if the swap below yields null
     * and the method returns early.
     */
    private void saveUserInfo(UserInfoBean userInfoBean, String password) {
        PreferenceUtils.putPref("userId", String.valueOf(userInfoBean.getId()));
        PreferenceUtils.putPref("userName", userInfoBean.getUsername());
        PreferenceUtils.putPref("mobile", userInfoBean.getPhoneNum());
        PreferenceUtils.putPref("realName", userInfoBean.getRealname());
        PreferenceUtils.putPref("avatar", userInfoBean.getHeadUrl());
        PreferenceUtils.putPref("sex", userInfoBean.getSex() + "");
        PreferenceUtils.putPref("CompanyName", userInfoBean.getCompanyName());
        PreferenceUtils.putPref("companyId", userInfoBean.getCompanyId());
        PreferenceUtils.putPref("userBelongCompanyStatus", userInfoBean.getUserBelongCompanyStatus());

        User user = new User().swap(userInfoBean);

        if (user == null) {
            LogUtil2.errorTagged("LoginActivity_new", "User swap failed: userInfoBean is null");
            return;
        }

        // The JSON is written before the password is set, so the saved UserInfo string lacks the
        // password encrypted below, while the in-memory user and the offline account copy carry
        // it. An empty password, as the SMS path passes, leaves the password as swap produced it.
        PreferenceUtils.putPref("UserInfo", GsonUtils.toJson(user));
        if (password != null && !password.isEmpty()) {
            user.setPassword(PbeCipherUtils.encrypt(password, "PBEWithMD5AndDES", "PBE_KEY_PLACEHOLDER"));
        }

        // Making the user current and resetting app data and the offline map cache sit inside try,
        // so a failure is logged and does not stop fetchPermissionTree, which the caller runs
        // next.
        try {
            EntityLoader.currentUser = user;
            AppDataCleaner.reset();
            AppDataCleaner.init(this);
            OfflineMapPermissionManager.INSTANCE.clearCache(this);
            AccountManager.INSTANCE.updateOfflineAccount(this, user);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil2.errorTagged("LoginActivity_new", "Save user data failed: " + e.getMessage());
        }
    }

    /**
     * 获取权限树
     */
    private void fetchPermissionTree(ArrayList<PermissionTreeBean> cachedTree) {
        // The cachedTree parameter is read only in onFailed; onSuccess declares its own
        // cachedTree, parsed from preferences under permissionLocKey.
        destroyDisposables.add(RetrofitClient.getInstance().createService(HttpService.class)
                .getPermissionTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ProgressObserver<ObjectResponse<ArrayList<PermissionTreeBean>>>(this, false, false, false) {
                    @Override
                    public void onSuccess(ObjectResponse<ArrayList<PermissionTreeBean>> objectResponse) {
                        ArrayList<PermissionTreeBean> serverTree = objectResponse.getData();
                        // When nothing is cached, the server tree's own JSON is the default, so
                        // the merge compares the tree with itself and each node keeps its show
                        // flag only when its showType is 0.
                        String cachedJson = PreferenceUtils.getPref(AppSettings.permissionLocKey, GsonHelper.getGson().toJson(serverTree));
                        Type listType = new TypeToken<ArrayList<PermissionTreeBean>>() {
                        }.getType();
                        ArrayList<PermissionTreeBean> cachedTree = GsonHelper.getGson().fromJson(cachedJson, listType);
                        syncPermissions(serverTree, cachedTree);
                        String json = new Gson().toJson(serverTree);
                        Logger2.debug(json);
                        // The merged server tree, not the cached one, is what gets saved under
                        // permissionKey.
                        PreferenceUtils.putPref(AppSettings.permissionKey, json);
                        // 权限同步完成，跳转主页
                        navigateToHome();
                        onComplete();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        ToastUtil.getDefault().showToast(e.getMessage());
                        // With a non-empty tree passed in, a failed fetch still opens the home
                        // screen; otherwise the guard is reset so the user can log in again.
                        if (cachedTree != null && cachedTree.size() > 0) {
                            // 本地已有缓存，继续进入主页
                            navigateToHome();
                        } else {
                            // 本地无缓存，拦截并提示
                            if (requestDisposable != null) {
                                requestDisposable.clear();
                                requestDisposable = null;
                            }
                            Logger2.debug("账号请求失败:" + e.getMessage() + ";请重试或联系管理员！");
                        }
                    }
                }));
    }

    // 按缓存中的显示状态同步服务端权限树（递归处理子节点）
    private void syncPermissions(ArrayList<PermissionTreeBean> serverTree, ArrayList<PermissionTreeBean> cachedTree) {
        // For each cached node the server list is scanned and only the first server node with the
        // same id is merged; the AtomicBoolean carries that state because the lambda cannot assign
        // a local. Server nodes absent from the cache keep their values.
        for (int i = 0; i < cachedTree.size(); i++) {
            AtomicBoolean processed = new AtomicBoolean(false);
            int index = i;
            serverTree.forEach(item -> mergePermissionNode(cachedTree, index, processed, item));
        }
    }

    private void mergePermissionNode(ArrayList<PermissionTreeBean> cachedTree, int index, AtomicBoolean processed, PermissionTreeBean current) {
        // Example: cached isShow true and server showType 0 give show true; showType 1 or a cached
        // false gives false. The cached children of a matched node must not be null, and the
        // server children are touched only when the cached list has entries.
        if (current.getId() == cachedTree.get(index).getId() && !processed.get()) {
            boolean showFlag = cachedTree.get(index).isShow() && (current.getShowType() == 0);
            current.setShow(showFlag);
            processed.set(true);
            syncPermissions(current.getChildren(), cachedTree.get(index).getChildren());
        }
    }

    /**
     * Second step of online login: the profile is saved, then the permission tree is fetched with
     * the locally stored tree as fallback. A failure shows the message and resets the guard.
     */
    private void fetchUserInfo(String token, String password) {
        HttpService httpService = RetrofitClient.getInstance().createService(HttpService.class);
        destroyDisposables.add(httpService.getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ProgressObserver<ObjectResponse<UserInfoBean>>(this, false, false, false) {
                    @Override
                    public void onSuccess(ObjectResponse<UserInfoBean> objectResponse) {
                        UserInfoBean userInfoBean = objectResponse.getData();
                        saveUserInfo(userInfoBean, password);
                        fetchPermissionTree(getPermission());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        ToastUtil.getDefault().showToast(e.getMessage());
                        if (requestDisposable != null) {
                            requestDisposable.clear();
                            requestDisposable = null;
                        }
                    }
                }));
    }

    /**
     * Offline counterpart of saveUserInfo: it copies the matched account into preferences and the
     * current session, then opens home only if a permission tree is already stored, since this
     * path fetches none.
     */
    private void onLoginSuccess(User user) {
        PreferenceUtils.putPref("remember_password", PreferenceUtils.getPref("remember_password", Boolean.TRUE));
        PreferenceUtils.putPref("password_public", user.getPassword());
        PreferenceUtils.putPref("password", user.getPassword());
        PreferenceUtils.putPref("userId", String.valueOf(user.getId()));
        PreferenceUtils.putPref("userName", user.getUsername());
        PreferenceUtils.putPref("mobile", user.getPhoneNum());
        PreferenceUtils.putPref("realName", user.getRealname());
        PreferenceUtils.putPref("avatar", user.getHeadUrl());

        PreferenceUtils.putPref("CompanyName", user.getCompanyName());
        PreferenceUtils.putPref("companyId", user.getCompanyId());
        PreferenceUtils.putPref("userBelongCompanyStatus", user.getUserBelongCompanyStatus());

        EntityLoader.currentUser = user;
        AppDataCleaner.reset();
        AppDataCleaner.init(this);
        OfflineMapPermissionManager.INSTANCE.clearCache(this);

        ArrayList<PermissionTreeBean> permissions = getPermission();
        if (permissions == null || permissions.isEmpty()) {
            ToastUtil.getDefault().showToast("未获取菜单，需联网登录获取");
        } else {
            navigateToHome();
        }
    }

    /**
     * Disposing cancels any login observer still subscribed; the container stays non-null, which
     * keeps the in-flight guard closed until the activity finishes. The privacy policy is also
     * marked as read.
     */
    private void navigateToHome() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        PreferenceUtils.putPref("IsReadPrivacyPolicy", true);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * In-flight guard: null when no login request is running, non-null from subscription until a
     * reset or navigateToHome.
     */
    private CompositeDisposable requestDisposable = null;

    /**
     * Holds profile and permission calls for the activity's lifetime; once disposed in onDestroy,
     * anything added later is disposed at once.
     */
    private final CompositeDisposable destroyDisposables = new CompositeDisposable();

}
