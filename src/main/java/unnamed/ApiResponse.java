package unnamed;

/**
 * The server's envelope: {"code":1,"message":"...","data":{...}}. Code 1 is success; any other
 * code is a failure whose message says why.
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == 1;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
