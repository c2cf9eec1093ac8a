/*
 * Runs the sign-in screen. It restores saved credentials and checkbox state from shared
 * preferences, checks and stores the entered user name and password, and hands them to LoginTask
 * for the users/login endpoint. A second path signs in through WeChat: the UMeng share SDK
 * authorizes the user and fetches the profile, the result arrives through onActivityResult and
 * umAuthListener, and the openid and unionid go to FragmentTask. The server reply is handled in
 * reloadData, which keeps the user and its token in MyApplication, saves the raw JSON and opens
 * HomeActivity. mLoadingPb is shared by the authorization callbacks so that only one progress
 * dialog exists at a time.
 */
package com.bramevia.malls.business.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.bramevia.malls.business.MyApplication;
import com.bramevia.malls.business.R;
import com.bramevia.malls.business.base.BaseActivity;
import com.bramevia.malls.business.base.ReturnMap;
import com.bramevia.malls.business.entity.User;
import com.bramevia.malls.business.task.FragmentTask;
import com.bramevia.malls.business.task.LoginTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.IRequestPermissionsResult;
import com.bramevia.malls.business.utils.JsonUtilMVC;
import com.bramevia.malls.business.utils.PermissionUtils;
import com.bramevia.malls.business.utils.RequestPermissionsResultSetApp;
import com.bramevia.malls.business.utils.Util;
import com.bramevia.malls.business.view.AndroidBug5497Workaround;
import com.bramevia.malls.business.view.LoadingProgressBar;
import com.bramevia.malls.business.view.SplashScreen;
import com.bramevia.malls.business.view.niorgai.StatusBarCompat;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity  {
    @BindView(R.id.btLogin)
    public TextView btLogin;
    @BindView(R.id.edtUcode)
    public EditText edtUcode;
    @BindView(R.id.edtPassword)
    public EditText edtPassword;
    @BindView(R.id.rl_password)
    public RelativeLayout rl_password;
    /**
     * Both checkboxes are saved as the strings "1" or "0", under autoSignIn and savePassword, and
     * restored in initWidget.
     */
    @BindView(R.id.cb_auto_sign_in)
    public CheckBox cbAutoSignIn;
    @BindView(R.id.cb_remeberpassword)
    public CheckBox cbRemeberPassword;
    public Context context;
    public View fragment;
    View decorView;
    private Handler handler = new Handler();
    private SplashScreen splashScreen;
    /**
     * Progress dialog for the WeChat authorization; null means none exists, and onStart relies on
     * that to avoid opening a second one.
     */
    private LoadingProgressBar mLoadingPb = null;
    private UMShareAPI mShareAPI;
    /**
     * Set to WEIXIN by loginWithWeiXin before authorization starts.
     */
    private SHARE_MEDIA platform;
    /**
     * Shared helper whose boolean answer decides which toast onRequestPermissionsResult shows.
     */
    IRequestPermissionsResult requestPermissionsResult = RequestPermissionsResultSetApp.getInstance();

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarCompat.translucentStatusBar(this,true);
        AndroidBug5497Workaround.assistActivity(this);
        // Permissions are requested as soon as the screen is built, and each grant is reported to
        // mPermissionGrant by request code.
        PermissionUtils.requestMultiPermissions(this,mPermissionGrant);
        // A flag counts as on only when it equals "1"; any other stored value, or a missing key,
        // leaves it off.
        String isSavePassword = Util.readFromSHA(this, "savePassword", "0");
        String  userName = Util.readFromSHA(this, "userName", "tom");
        String  password = Util.readFromSHA(this,  "password", "123");
        String  isAutoSignIn = Util.readFromSHA(this, "autoSignIn", "0");
        // The fields are filled only when the remember box was on at the last successful
        // validation.
        if("1".equals(isSavePassword)){
            //本地有保存账号
            edtUcode.setText(userName);
            edtPassword.setText(password);
            cbRemeberPassword.setChecked(true);
        }
        if("1".equals(isAutoSignIn)){
            //设置了自动登录
            cbAutoSignIn.setChecked(true);
            // Auto sign-in calls doLogin right away with whatever the fields now hold. The fields
            // are only filled when savePassword is "1", which doLogin forces whenever autoSignIn
            // is on.
            doLogin();
        }
        //获取用户资料时需要授权
        UMShareConfig config = new UMShareConfig();
        // Requiring authorization on getPlatformInfo makes loginWithWeiXin's profile request go
        // through a WeChat authorization first.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
    }

    //动态获取权限所需的类及其变量
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Each known request code shows a toast naming the granted permission; any other code
            // does nothing.
            switch (requestCode) {
                case 1:
                    Util.showToast(LoginActivity.this, "Result Permission Grant CODE_GET_ACCOUNTS");
                    break;
                case 2:
                    Util.showToast(LoginActivity.this, "Result Permission Grant CODE_READ_PHONE_STATE");
                    break;
                case 3:
                    Util.showToast(LoginActivity.this, "Result Permission Grant CODE_CALL_PHONE");
                    break;
                case 4:
                    Util.showToast(LoginActivity.this, "Result Permission Grant CODE_CAMERA");
                    break;
                case 5:
                    Util.showToast(LoginActivity.this, "Result Permission Grant CODE_ACCESS_FINE_LOCATION");
                    break;
                case 6:
                    Util.showToast(LoginActivity.this, "Result Permission Grant CODE_ACCESS_COARSE_LOCATION");
                    break;
                case 7:
                    Util.showToast(LoginActivity.this, "Result Permission Grant CODE_READ_EXTERNAL_STORAGE");
                    break;
                case 8:
                    Util.showToast(LoginActivity.this, "Result Permission Grant CODE_WRITE_EXTERNAL_STORAGE");
                    break;
            }
        }
    };

    //处理权限问题
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The action that needed the permission is not retried here, so on success the user is
        // asked to tap it again; otherwise a toast warns that features will not work.
        if (requestPermissionsResult.doRequestPermissionsResult(this, permissions, grantResults)) {
            //有权限
            Toast.makeText(LoginActivity.this, "授权成功，请重新点击刚才的操作！", Toast.LENGTH_LONG).show();
        } else {

            Toast.makeText(LoginActivity.this, "请给APP授权，否则功能无法正常使用！", Toast.LENGTH_LONG).show();

        }
    }

    @OnClick(R.id.btLogin)
    public void onBtLoginClick(View view) {
        doLogin();
    }
    @OnClick(R.id.tvwjmm)
    public void ontvwjmmClick(View view) {
        startActivity(new Intent(this, ForgetActivity.class));
    }
    @OnClick(R.id.ivweixin)
    public void onivweixinClick(View view) {
        // The flag is written before authorization starts, so it is set even if WeChat is missing
        // or the user cancels.
        Util.writeToSHA(this,
                new String[]{ "isweixinlogin"},
                new String[]{ "true"});
        loginWithWeiXin();
    }
    /**
     * Activity.checkSelfPermission exists only from API 23, which this annotation declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void doLogin() {
        // The installed versionCode is stored under appversionCode on every attempt, before any
        // validation.
        int versionCode=0;
        PackageManager manager =getPackageManager();
        PackageInfo info= null;
        try {
            info = manager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode=info.versionCode;
        Util.writeToSHA(this,
                new String[]{"appversionCode"},
                new String[]{versionCode+""});

        final String userName = edtUcode.getText().toString();
        final String password = edtPassword.getText().toString();
        boolean isAllOk = true;
        // When Constants.IS_DEBUG is set, the method returns here: there is no validation, no
        // credential write and no request.
        if(Constants.IS_DEBUG){
            return;
        }
        // If the name or password is empty, a toast is shown and the stored flags and credentials
        // stay as they were.
        if("".equals(userName) || "".equals(password)){
            Toast.makeText(this, "用户名密码不能为空！", Toast.LENGTH_LONG).show();
            isAllOk = false;
        }
        if(isAllOk){
            String isAutoSignIn = cbAutoSignIn.isChecked() ? "1" : "0";
            String isSavePassword = cbRemeberPassword.isChecked() ? "1" : "0";
            // Auto sign-in forces remember-password on. For example, with auto checked and
            // remember unchecked, the stored values are savePassword "1" and autoSignIn "1", so
            // the next initWidget can refill the fields before it calls doLogin.
            if("1".equals(isAutoSignIn)){
                isSavePassword = "1";
            }
            Util.writeToSHA(this,
                    new String[]{"savePassword", "autoSignIn"},
                    new String[]{isSavePassword, isAutoSignIn}
            );
            // Name and password are written whenever validation passes, whatever the remember box
            // says; only the savePassword flag decides whether initWidget shows them later.
            Util.writeToSHA(this,
                    new String[]{"userName", "password"},
                    new String[]{userName, password}
            );

            try {
                TelephonyManager tm = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);

                // Zero is PackageManager.PERMISSION_GRANTED, so the device ID is read only when
                // phone-state access was granted. Any exception is caught, so the login request
                // still goes out.
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == 0) {
                    tm.getDeviceId();
                }
            }catch(Exception e){
                e.printStackTrace();
            }


            // The credentials are sent through the static LoginTask.loadData for the users/login
            // endpoint.
            LoginTask task = new  LoginTask(this, null, "users/login");
            LoginTask.loadData(userName, password);
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back ends the whole application rather than just this screen: MyApplication exits, the
        // activity finishes, onTerminate runs and then the process is stopped with System.exit(0).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.instance.exit();
            finish();
            MyApplication.instance.onTerminate();
            System.exit(0);
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_login;
    }

    //微信第三方登陆
    public void loginWithWeiXin(){
        platform = SHARE_MEDIA.WEIXIN;
        // If WeChat is not installed, only a toast appears. Otherwise getPlatformInfo starts
        // authorization and reports every outcome to umAuthListener.
        if (!mShareAPI.isInstall(this, platform)) {
            Toast.makeText(LoginActivity.this,"请先安装微信!",Toast.LENGTH_LONG).show();
        } else {
            mShareAPI.getPlatformInfo(this, platform, umAuthListener);
        }
    }
    //授权监听
    private UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @param platform 平台名称
         * @desc 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Util.showToast(LoginActivity.this, "授权开始");
            // If a dialog already exists, it is kept and no second one is created.
            if (mLoadingPb != null) {
                return;
            }
            mLoadingPb = new LoadingProgressBar(LoginActivity.this);
            // Touching outside the dialog does not close it; it stays until one of the completion
            // callbacks dismisses it.
            mLoadingPb.setCanceledOnTouchOutside(false);
            mLoadingPb.show();
        }
        /**
         * @param platform 平台名称
         * @desc 授权成功的回调
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (mLoadingPb != null && mLoadingPb.isShowing()) {
                mLoadingPb.dismiss();
            }
            // The reference is cleared even when the dialog was not showing, so the next onStart
            // builds a new one.
            mLoadingPb = null;
            thirdLoginWithMap(data);
        }
        /**
         * @param platform 平台名称
         * @param err  错误原因
         * @desc 授权失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable err) {
            //授权错误
            if (mLoadingPb != null && mLoadingPb.isShowing()) {
                mLoadingPb.dismiss();
                mLoadingPb = null;
            }
            Util.showToast(LoginActivity.this, "授权失败");
        }
        /**
         * @param platform 平台名称
         * @desc 授权取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消
            if (mLoadingPb != null && mLoadingPb.isShowing()) {
                mLoadingPb.dismiss();
                mLoadingPb = null;
            }
            Util.showToast(LoginActivity.this, "取消授权");
        }
    };
    //通过回调参数调用接口
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that it can finish the WeChat authorization and
        // call umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    //通过信息实现注册
    public void  thirdLoginWithMap(final Map<String, String> data){
        // These keys are read from the map that the share SDK passes to onComplete; only openid
        // and unionid go into the request.
        String userName = data.get("screen_name");
        String gender = data.get("gender");
        // getGenderByCn needs a non-null value, because a switch on a null String throws
        // NullPointerException.
        gender = getGenderByCn(gender);
        String iconurl = data.get("profile_image_url");
        String openid = data.get("openid");
        String unionid = data.get("unionid");//微信的unionid
        String d = new Gson().toJson(data);

        FragmentTask w = new FragmentTask
                (this, null, FragmentTask.FragmentType.wx_authwxAuthoLogin);
        // The static FragmentTask.loadData sends openid and unionid for the wx_authwxAuthoLogin
        // task type.
        FragmentTask.loadData(openid,unionid);
    }

    public void weixinLoginsuccess(ReturnMap returnMap){
    }
    //获取微信性别
    public String getGenderByCn(String gender){
        // Maps the Chinese words for male and female to "1" and "2"; any other value is returned
        // unchanged.
        switch (gender){
            case "男":
                gender = "1";
                break;
            case "女":
                gender = "2";
                break;
            default:
                break;
        }
        return gender;
    }
    @Override
    public void reloadData(ReturnMap returnMap) {
        super.reloadData(returnMap);
        // The reply data must be a fastjson JSONObject holding a "token" string and a "user"
        // object. The User is built from "user" and then given the token.
        JSONObject dataJson = (JSONObject)returnMap.getData();
        String token = dataJson.getString("token");
        JSONObject userJSON = dataJson.getJSONObject("user");
        User u = JsonUtilMVC.getSingleObjectFromJson(userJSON, User.class);
        u.setToken(token);
        int versionCode=0;
        PackageManager manager =getPackageManager();
        PackageInfo info= null;
        try {
            info = manager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stores the version code again, so the stored value matches the latest successful login.
        versionCode=info.versionCode;
        Util.writeToSHA(this,
                new String[]{"appversionCode"},
                new String[]{versionCode+""});
        //将用户信息保存到application 当中
        MyApplication.currentUser = u;
        // The full reply JSON, token included, is saved under muser in the application's
        // preferences, while currentUser keeps the parsed User in memory.
        Util.writeToSHA(MyApplication.instance,
                new String[]{"muser"},
                new String[]{dataJson.toString()});
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the login screen, so Back from HomeActivity does not return here.
        finish();
    }
}
