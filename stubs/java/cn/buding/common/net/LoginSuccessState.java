// Stand-in replacement for the unserved cn.buding.common library class LoginSuccessState.
package cn.buding.common.net;

/** A login callback that acts only on success. */
public abstract class LoginSuccessState implements LoginStateCallback {
    @Override
    public void onLoginFail() {
    }

    @Override
    public void onLoginCancel() {
    }
}
