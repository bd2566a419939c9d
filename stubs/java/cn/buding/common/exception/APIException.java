// Stand-in replacement for the unserved cn.buding.common library class APIException.
package cn.buding.common.exception;

public class APIException extends Exception {
    private final ErrorResp mError;

    public APIException(ErrorResp error) {
        super(String.valueOf(error));
        mError = error;
    }

    public int getCode() {
        return mError == null ? 0 : mError.getCode();
    }

    public ErrorResp getError() {
        return mError;
    }
}
