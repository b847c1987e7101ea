package app.view.contract;

/**
 * Loads the aircraft that have check sheets, filtered by name, id and source.
 */
public interface AircraftsPresenter {

    void loadAircrafts(String aircraft, String aircraftId, String source);
}
