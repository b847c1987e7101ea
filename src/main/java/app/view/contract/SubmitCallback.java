/*
 * Single callback that receives a submission's id, message and status, all as strings.
 */
package app.view.contract;

public interface SubmitCallback {

    void onSubmit(String id, String msg, String status);

}
