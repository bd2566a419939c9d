// Stand-in replacement for the unserved cn.buding.common library class LoginStateCallback.
package cn.buding.common.net;

public interface LoginStateCallback {
    void onLoginSuccess();

    void onLoginFail();

    void onLoginCancel();
}
