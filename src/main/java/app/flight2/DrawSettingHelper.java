/*
 * Holds the draw controller, map and context, and opens the drawing-settings dialog. When the user
 * finishes choosing a unit, it redraws the distance-measure points, the route line and the polygon
 * region, in that order.
 */
package app.flight2;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.brilator.module.ui.flight.plotting.PolygonEditPresenter;
import com.brilator.module.ui.flight.plotting.RouteLineEditor;
import com.brilator.views.diapopu.DrawsSettingFragmentDialog;
import com.brilator.views.diapopu.SearchMapFragmentDialog;
import com.garsarel.map.EfbMap;

import map.control.MapControl;

public class DrawSettingHelper {

    final SearchMapFragmentDialog searchDialog = new SearchMapFragmentDialog();
    private MapControl drawController;
    private EfbMap map;
    private Context context;

    public DrawSettingHelper(MapControl drawController, EfbMap map, Context context) {
        this.drawController = drawController;
        this.map = map;
        this.context = context;
    }

    public void showDrawsSetting(
            FragmentManager fm,
            DistanceMeasureTool distancePolygon,
            TorneTiaPresenter areaPresenter,
            FlightLinePresenter linePresenter
    ) {
        DrawsSettingFragmentDialog dialog = new DrawsSettingFragmentDialog();
        // 单位修改后：刷新
        dialog.setOnUnitChoiceFinishListener(new DrawsSettingFragmentDialog.UnitChoiceFinishListener() {
            @Override
            public void onFinish() {
                // The three redraws use the tool passed in plus two singleton editors, so the
                // caller must pass a live DistanceMeasureTool.
                distancePolygon.redrawPoints();
                RouteLineEditor.getInstance().redrawRoute();
                PolygonEditPresenter.getInstance().redrawIfRegion();
            }
        });
        // The dialog is shown with a null fragment tag, so each call adds a new dialog instance.
        dialog.show(fm, null);
    }


}
