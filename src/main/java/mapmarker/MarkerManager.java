package mapmarker;

import com.garsarel.map.EfbMarker;

/**
 * The marker the user has selected on the map, one for the app. A plotted point that is stored
 * while it is the selected marker is kept off the plotted layer (FlightItemRepository.uploadPoint).
 * No marker is selected until something selects one.
 */
public class MarkerManager {

    private static final MarkerManager INSTANCE = new MarkerManager();

    private EfbMarker selectedMarker;

    public static MarkerManager getInstance() {
        return INSTANCE;
    }

    public EfbMarker getSelectedMarker() {
        return selectedMarker;
    }
}
