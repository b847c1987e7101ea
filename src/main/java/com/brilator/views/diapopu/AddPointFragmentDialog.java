/*
 * Each search clears results and refills them from one table, chosen by the checked radio button,
 * with rows whose names contain the trimmed search text. A search runs once at start, on every
 * text change and on every source change, synchronously on the calling thread. Plotted points come
 * back as stored, while NAIP rows are turned into new Point objects by addNaip. The adapter is
 * handed the same results list each time, and a tap passes the chosen entry to the listener.
 */
package com.brilator.views.diapopu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilator.entities.NaipAdHp;
import com.brilator.entities.NaipDesignatedPoint;
import com.brilator.entities.NaipNDB;
import com.brilator.entities.NaipVOR;
import com.brilator.entities.Point;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.dao.NaipDesignatedPointDao;
import com.brilator.entities.dao.NaipNDBDao;
import com.brilator.entities.dao.NaipVORDao;
import com.brilator.entities.dao.PointDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.utils.AppConfig;
import com.brilator.views.sanhu.R;

import java.util.ArrayList;
import java.util.List;

import pointadapter.PointListAdapter;

/**
 * Picks a point to add to a route or an area: one of the user's plotted points, a NAIP fix, VOR,
 * NDB or airport, found by name. The picked point is handed to the listener with the icon type
 * of its kind; the caller closes the dialog once it takes the point.
 */
public class AddPointFragmentDialog extends BaseDialogFragment {

    public interface OnPointAddedListener {
        void onPointAdded(Point point);
    }

    private OnPointAddedListener listener;
    /**
     * Shared with the adapter, which is built on this list and handed it again after every search.
     */
    private final List<Point> results = new ArrayList<>();
    private PointListAdapter adapter;
    /**
     * Compared against view ids in search(); any id other than plot, fix, VOR or NDB selects
     * airports.
     */
    private int source = R.id.rb_add_point_plot;
    private EditText searchEdit;

    public void setOnPointAddedListener(OnPointAddedListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_add_point;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Assigned before any listener or search() runs, since search reads its text.
        searchEdit = root.findViewById(R.id.et_add_point_search);
        RecyclerView list = root.findViewById(R.id.rv_add_point_results);
        RadioGroup sources = root.findViewById(R.id.rg_add_point_source);
        adapter = new PointListAdapter(results, getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            // Bounds are checked because results are rebuilt on every keystroke.
            if (listener != null && position >= 0 && position < results.size()) {
                listener.onPointAdded(results.get(position));
            }
        });
        sources.setOnCheckedChangeListener((group, checkedId) -> {
            source = checkedId;
            search();
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        root.findViewById(R.id.tv_add_point_cancel).setOnClickListener(v -> dismiss());
        // Fills the list before any input: with empty text the pattern is "%%", which matches
        // every row whose name is not null.
        search();
    }

    private void search() {
        results.clear();
        DaoSession session = DBController.getInstance().getEFBDaoSession();
        // Without a session the list is shown empty.
        if (session != null) {
            // A contains-match in SQL LIKE, e.g. "AB" becomes "%AB%"; SQLite's LIKE ignores case
            // for ASCII letters by default.
            String like = "%" + searchEdit.getText().toString().trim() + "%";
            if (source == R.id.rb_add_point_plot) {
                results.addAll(session.getPointDao().queryBuilder()
                        .where(PointDao.Properties.Name.like(like)).list());
            } else if (source == R.id.rb_add_point_fix) {
                for (NaipDesignatedPoint p : session.getNaipDesignatedPointDao().queryBuilder()
                        .where(NaipDesignatedPointDao.Properties.Txt_name.like(like)).list()) {
                    // Each kind passes its icon, which addNaip turns into the point's type.
                    addNaip(p.getId(), p.getTxt_name(), p.getGeo_lat(), p.getGeo_long(), R.mipmap.hangludian4);
                }
            } else if (source == R.id.rb_add_point_vor) {
                for (NaipVOR p : session.getNaipVORDao().queryBuilder()
                        .where(NaipVORDao.Properties.Txt_name.like(like)).list()) {
                    addNaip(p.getId(), p.getTxt_name(), p.getGeo_lat(), p.getGeo_long(), R.mipmap.vor4);
                }
            } else if (source == R.id.rb_add_point_ndb) {
                for (NaipNDB p : session.getNaipNDBDao().queryBuilder()
                        .where(NaipNDBDao.Properties.Txt_name.like(like)).list()) {
                    addNaip(p.getId(), p.getTxt_name(), p.getGeo_lat(), p.getGeo_long(), R.mipmap.ndb);
                }
            } else {
                for (NaipAdHp p : session.getNaipAdHpDao().queryBuilder()
                        .where(NaipAdHpDao.Properties.Txt_name.like(like)).list()) {
                    addNaip(p.getId(), p.getTxt_name(), p.getGeo_lat(), p.getGeo_long(), R.drawable.airport_civil);
                }
            }
        }
        // Called even when nothing matched, so the list empties.
        adapter.setPoints(results);
    }

    /** A NAIP row as a Point: its DMS texts (2-digit latitude, 3-digit longitude degrees) in decimal degrees. */
    private void addNaip(String id, String name, String geoLat, String geoLong, int iconRes) {
        // Rows lacking either coordinate are left out of the results.
        if (TextUtils.isEmpty(geoLat) || TextUtils.isEmpty(geoLong)) return;
        Point point = new Point();
        point.setId(id);
        point.setName(name);
        // The type holds the icon's index in AppConfig.pointIcons, not the resource id.
        point.setType(iconIndex(iconRes));
        point.setLat((float) SearchMapFragmentDialog.parseCoordinate(geoLat, 2));
        point.setLng((float) SearchMapFragmentDialog.parseCoordinate(geoLong, 3));
        results.add(point);
    }

    private static int iconIndex(int iconRes) {
        for (int i = 0; i < AppConfig.pointIcons.length; i++) {
            if (AppConfig.pointIcons[i] == iconRes) return i;
        }
        // An icon not found in the table falls back to index 0.
        return 0;
    }
}
