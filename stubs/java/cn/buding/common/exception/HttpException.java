// Stand-in replacement for the unserved cn.buding.common library class HttpException.
package cn.buding.common.exception;

public class HttpException extends Exception {
    /** Codes of the library: 20 the server refused the session (HTTP 401), 21 no network or no answer. */
    public static final int CODE_NOT_LOGIN = 20;
    public static final int CODE_NETWORK = 21;
    private final int mCode;

    public HttpException(int code, String message, Throwable cause) {
        super(message, cause);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
