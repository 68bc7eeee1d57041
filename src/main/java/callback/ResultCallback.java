/*
 * Callback contract that receives a status, an error code, a message and a result when an
 * operation fails.
 */
package callback;

public interface ResultCallback<T> {
    void onFailed(int status, int errorCode, String msg, T result);
}
