package base;

/**
 * What every list screen of the check-sheet and special-situation presenters shows: a progress
 * while a request runs and the error message when it fails.
 */
public interface BaseView {

    void showProgress();

    void hideProgress();

    void onError(String message);
}
