/*
 * Handles the login button of a fragment form. It reads the user name and password, rejects empty
 * input, stores the two checkbox choices and the credentials through Util.writeToSHA, then starts
 * LoginTask with the "users/login" path.
 */
package com.bramevia.malls.business.fargment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bramevia.malls.business.task.LoginTask;
import com.bramevia.malls.business.utils.Constants;
import com.bramevia.malls.business.utils.Util;

/**
 * The login form as a fragment: the same fields, stored choices and login call as LoginActivity.
 */
public class LoginFragment extends Fragment {
    TextView btLogin;
    EditText edtUcode;
    EditText edtPassword;
    RelativeLayout rl_password;
    CheckBox cbAutoSignIn;
    CheckBox cbRemeberPassword;

    void onBtLoginClick(View view) {
        String userName = edtUcode.getText().toString();
        String password = edtPassword.getText().toString();
        // When Constants.IS_DEBUG is true the click stops here, before validation, storing or any
        // login call.
        if (Constants.IS_DEBUG) {
            return;
        }
        // Only the exact empty string is rejected; input of spaces passes.
        if ("".equals(userName) || "".equals(password)) {
            Toast.makeText(getActivity(), "用户名密码不能为空！", Toast.LENGTH_LONG).show();
            return;
        }
        String isAutoSignIn = cbAutoSignIn.isChecked() ? "1" : "0";
        // Auto sign-in implies saving the password. With auto checked and remember unchecked,
        // savePassword is "1" and autoSignIn is "1".
        String isSavePassword = cbRemeberPassword.isChecked() || cbAutoSignIn.isChecked() ? "1" : "0";
        Util.writeToSHA(getActivity(),
                new String[]{"savePassword", "autoSignIn"},
                new String[]{isSavePassword, isAutoSignIn});
        // Keys and values are paired by array index, and both credentials are written on every
        // attempt that passes the empty check.
        Util.writeToSHA(getActivity(),
                new String[]{"userName", "password"},
                new String[]{userName, password});
        // The task is constructed with the activity, this fragment and the path before the static
        // loadData call receives the credentials.
        new LoginTask(getActivity(), this, "users/login");
        LoginTask.loadData(userName, password);
    }
}
