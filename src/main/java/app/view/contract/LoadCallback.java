/*
 * Callback for a load: started, succeeded with a url and status, or failed.
 */
package app.view.contract;

public interface LoadCallback {
    void onLoading();

    void onSuccess(String url, int status);

    void onFailure(String msg);
}
