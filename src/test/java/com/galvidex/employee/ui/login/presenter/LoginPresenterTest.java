package com.galvidex.employee.ui.login.presenter;

import com.galvidex.employee.ServerTestCase;
import com.galvidex.employee.app.App;
import com.galvidex.employee.model.enums.UserType;
import com.galvidex.employee.ui.login.contract.LoginContract;
import com.galvidex.employee.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LoginPresenterTest extends ServerTestCase {

    private static final String DRIVER = "13800000003";

    private final RecordingView view = new RecordingView();
    private LoginPresenter presenter;

    @Before
    public void setUp() {
        presenter = new LoginPresenter(App.getAppComponent().getDataManager());
        presenter.attachView(view);
    }

    @Test
    public void sendCodeThenLoginStoresTokenAndProfile() {
        presenter.sendCode(DRIVER);
        waitFor(() -> view.codeText != null);
        assertEquals("(59s)重新获取", view.codeText);

        presenter.login(DRIVER, server.smsCode(DRIVER));
        waitFor(() -> view.loggedIn);

        assertFalse(PreferenceUtils.getString("file_user_info", "user_info_token_key").isEmpty());
        assertEquals(UserType.USER_DRIVER.getType(), PreferenceUtils.getString("file_user_info", "user_info_type_info"));
        assertEquals(server.state().user(DRIVER).nickName, PreferenceUtils.getString("file_user_info", "user_info_nickname"));
        assertNull(view.error);
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        presenter.sendCode(DRIVER);
        waitFor(() -> view.codeText != null);
        String wrong = server.smsCode(DRIVER).equals("000000") ? "111111" : "000000";

        presenter.login(DRIVER, wrong);
        waitFor(() -> view.error != null);

        assertEquals("验证码错误或已过期", view.error);
        assertFalse(view.loggedIn);
        assertEquals("", PreferenceUtils.getString("file_user_info", "user_info_token_key"));
    }

    private static class RecordingView implements LoginContract.View {
        String codeText;
        String error;
        boolean loggedIn;

        @Override
        public void setVerificationCodeText(boolean isEnabled, String time) {
            codeText = time;
        }

        @Override
        public void loginSuccess() {
            loggedIn = true;
        }

        @Override
        public void showErrorMsg(String msg) {
            error = msg;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }
}
