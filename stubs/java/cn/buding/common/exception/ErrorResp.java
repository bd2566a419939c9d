// Stand-in replacement for the unserved cn.buding.common library class ErrorResp.
package cn.buding.common.exception;

import java.io.Serializable;

public class ErrorResp implements Serializable {
    public int code;
    public String detail;

    public ErrorResp(int code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        return code + ": " + detail;
    }
}
