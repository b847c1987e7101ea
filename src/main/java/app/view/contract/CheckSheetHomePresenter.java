package app.view.contract;

/**
 * Loads the check sheets of one aircraft for the check-sheet home list.
 */
public interface CheckSheetHomePresenter {

    void loadCheckSheets(String aircraftId, int source);
}
