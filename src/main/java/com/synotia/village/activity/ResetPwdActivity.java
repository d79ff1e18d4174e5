/*
 * Changes the logged-in user's password given the old one, or opens the code-based reset screen.
 * The confirm handler trims and checks the three fields, hides the keyboard, observes the result
 * live data and calls resetPwd with the stored user id. Success shows a toast and closes the
 * screen. One input filter is shared by all three fields to drop typed spaces and line breaks.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import com.zh.core.utils.KeyboardUtils;
import com.synotia.village.R;
import com.synotia.village.databinding.ActivityResetPwdBinding;
import com.synotia.village.model.Response;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.UserViewModel;

public class ResetPwdActivity extends BaseActivity<UserViewModel, ActivityResetPwdBinding> {

    private LoginBean mLoginBean;

    /**
     * Returning "" discards the inserted text and null keeps it as typed; only an insertion that
     * is exactly a space or exactly a newline is matched, so pasted text such as "a b" passes
     * through.
     */
    private InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        if (source.equals(" ") || source.toString().contentEquals("\n")) {
            return "";
        }
        return null;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd);
    }

    @Override
    public void initView() {
        setTitle("修改密码");
        mLoginBean = SPUtils.getLoginBean();
        bindingView.confirm.setOnClickListener(v -> {
            // Trimming removes spaces at either end that the filter let through, for example from
            // a paste.
            String oldPwd = bindingView.editOldPwd.getText().toString().trim();
            String newPwd = bindingView.editNewPwd.getText().toString().trim();
            String newPwdRepeat = bindingView.editNewPwdRepeat.getText().toString().trim();
            if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newPwdRepeat)) {
                ToastUtil.showToast("请输入密码");
                return;
            }

            // The length is taken after trimming, so "1234567 " counts as 7 and is refused.
            if (newPwd.length() < 8) {
                ToastUtil.showToast(R.string.hint_input_pwd);
                return;
            }

            if (!newPwd.equals(newPwdRepeat)) {
                ToastUtil.showToast("确认密码和新密码不一致");
                // Only the repeat field is cleared on a mismatch, so the user retypes just the
                // confirmation.
                bindingView.editNewPwdRepeat.setText(null);
                return;
            }

            KeyboardUtils.hideSoftInput(ResetPwdActivity.this, v);
            viewModel.resetLiveData.observe(ResetPwdActivity.this, response -> resetResult(response));
            viewModel.resetPwd(mLoginBean.getUserId(), oldPwd, newPwd);
        });

        bindingView.verifyCode.setOnClickListener(v -> {
            startActivity(new Intent(this, ResetPwdActivity_2.class));
        });

        bindingView.editOldPwd.setFilters(new InputFilter[]{filter});
        bindingView.editNewPwd.setFilters(new InputFilter[]{filter});
        bindingView.editNewPwdRepeat.setFilters(new InputFilter[]{filter});
    }

    private void resetResult(Response response) {
        if (response != null && response.isRequestSuc()) {
            ToastUtil.showToast("修改成功");
            finish();
        }
    }
}
