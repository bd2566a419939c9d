// Stand-in replacement for the unserved cn.buding.common library class LoginManager.
package cn.buding.common.net;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private LoginStateCallback mStateCallback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginStateCallback getStateCallback() {
        return mStateCallback;
    }

    public void setStateCallback(LoginStateCallback callback) {
        mStateCallback = callback;
    }
}
