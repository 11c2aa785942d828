/*
 * Holds a numeric error code and message, built directly or from a Volley error; both values can
 * be replaced later through the setters.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorInfo2 {

    private int  errorCode;
    private String message;

    public ErrorInfo2(int code, String msg){
        this.errorCode = code;
        this.message = msg;
    }

    /**
     * Only a YGServerError keeps its server code and message; any other error, including null
     * because instanceof is false for null, becomes code -1 with an empty message.
     */
    public static ErrorInfo2 fromVolleyError(VolleyError error){
        if (error instanceof YGServerError){
            int code = ((YGServerError) error).getErrorCode();
            return new ErrorInfo2(code, error.getMessage());
        }else {
            return new ErrorInfo2(-1, "");
        }

    }

    public void setMessage(String message){
        this.message = message;
    }

    public int getCode(){
        return errorCode;
    }

    public void setErrorCode(int code){
        this.errorCode = code;
    }
    public String getMessage(){
        return message;
    }
}
