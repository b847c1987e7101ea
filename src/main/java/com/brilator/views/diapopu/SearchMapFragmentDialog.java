/*
 * Searches for places and shows them both as a list and as markers on a map, inside a dialog
 * fragment. onCreateView binds the views, loads airports, regions, lines and stored points from
 * the local databases, and builds the first result list. The ThAirport table is read on a
 * background executor and published through a volatile field. A radio group picks a search type,
 * which rebuilds the result list; the confirm button then runs that type's query, fills the shared
 * point adapter and redraws markers on a marker layer made when first needed. Clicks on line and
 * stored-point results go out through MapSearchCallback.
 */
package com.brilator.views.diapopu;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pointadapter.PointListAdapter;

import com.brilator.app.BaseApplication;
import com.brilator.beans.ListenerModel;
import com.brilator.beans.PointBean;
import com.brilator.beans.airport.ThAirport;
import com.brilator.entities.Line;
import com.brilator.entities.NaipAdHp;
import com.brilator.entities.Point;
import com.brilator.entities.Region;
import com.brilator.entities.dao.DaoSession;
import com.brilator.entities.dao.LineDao;
import com.brilator.entities.dao.NaipAdHpDao;
import com.brilator.entities.dao.PointDao;
import com.brilator.entities.dao.RegionDao;
import com.brilator.entities.daoutil.DBController;
import com.brilator.module.di.persistence.AppDatabase;
import com.brilator.module.di.persistence.mapping.MapItem;
import com.brilator.module.ui.AppExecutors2;
import com.brilator.module.ui.meltano.FlightItemHolder;
import com.brilator.utils.CoordinateUtils;
import com.brilator.utils.Logger2;
import com.brilator.views.customview.ColorDividerDecoration;
import com.brilator.views.sanhu.R;
import com.garsarel.map.EfbLatLngPoint;
import com.garsarel.map.EfbMap;
import com.garsarel.map.EfbMarker;
import com.garsarel.map.EfbMarkerLayer;
import com.garsarel.map.vtm.VtmEfbMap;
import com.garsarel.map.vtm.VtmEfbMarkerLayer;

import app.ui.adapters.LineAdapter;
import app.ui.adapters.RegionAdapter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener: onCheckedChanged serves the search-type radio group, and
 * onClick serves both the clear and the confirm buttons by switching on the view id.
 */
public class SearchMapFragmentDialog extends DialogFragment
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Set alongside searchType: ADDRESS for both airport searches and the stored-point search,
     * LOCATION for the coordinate search, and AREA for both the region and the line search.
     */
    enum MapSearchMode {NONE, ADDRESS, LOCATION, AREA}

    ;
    private MapSearchMode searchMode;
    private RadioGroup searchModeGroup;
    private EditText addressEdit;
    private RadioButton locationRadio, addressRadio, address2Radio, areaRadio, lineRadio;
    private ImageView sureButton;
    private ImageView clearButton;
    private EditText degreeLatEdit, minuteLatEdit, secondLatEdit;
    private EditText degreeLngEdit, minuteLngEdit, secondLngEdit;
    private RelativeLayout searchLayout;
    private RegionDao regionDao;
    private LineDao lineDao;
    private PointDao pointDao;
    private RegionAdapter regionAdapter;
    private LineAdapter lineAdapter;
    private List<Region> regions;
    private List<Line> lines;
    private List<Point> points;
    private List<MapItem> mapItems;
    private List<NaipAdHp> naipAirports;
    /**
     * Written on the disk IO thread by loadThAirports and read on the main thread by
     * updateResults, so volatile makes the finished list visible there. Until the load ends it is
     * null, and source 1 then builds an empty list.
     */
    private volatile List<ThAirport> thAirports;
    private List<MapItem> layerItems;
    ;
    private LinearLayout searchContainer;
    private RecyclerView resultList;
    /**
     * Chooses what the confirm button does: 1 is the ThAirport name search, 2 the NaipAdHp name
     * search, 3 the region filter, 4 the typed coordinate, 5 the line filter and 6 the
     * stored-point search. For 1, 2, 3, 5 and 6 it matches the source number given to
     * updateResults. It starts at 1, and resetSearch puts it back to 1.
     */
    int searchType = 1;
    private PointListAdapter pointAdapter;
    /**
     * Holds the list whose positions the source-6 click handler reads, so it must be the same list
     * the point adapter shows. loadPointsByType, updateResults(6) and searchPointsByName keep the
     * two in step.
     */
    private List<Point> tempPoints = new ArrayList<>();
    private MapSearchCallback mapSearchCallback;
    /**
     * Made by showMarkers on its first call that finds a map, then reused for every later search.
     */
    private EfbMarkerLayer markerLayer;
    private EfbMap map;

    /**
     * Fills the current point adapter with the stored points of type 31 and points tempPoints at
     * the same list. It is called from resetSearch, so pointAdapter must already exist;
     * initResultList's first updateResults(1) creates it before any radio or button event can
     * arrive.
     */
    private void loadPointsByType() {
        List<Point> points = new ArrayList<>();
        QueryBuilder<Point> pointDaoQueryBuilder = DBController.getInstance().getEFBDaoSession().getPointDao().queryBuilder();
        if (pointDaoQueryBuilder != null) {
            points = pointDaoQueryBuilder.where(PointDao.Properties.Type.eq(31)).list();
        }
        pointAdapter.setPoints(points);
        tempPoints = points;
    }

    /**
     * Empties the six degree, minute and second fields. An emptied field has length 0, so none of
     * the focus-jump watchers fire.
     */
    private void clearCoordinateFields() {
        degreeLatEdit.setText("");
        minuteLatEdit.setText("");
        secondLatEdit.setText("");

        degreeLngEdit.setText("");
        minuteLngEdit.setText("");
        secondLngEdit.setText("");
    }

    /**
     * Must run first in onCreateView, because every other method reads the fields found here. The
     * watchers are added only after all six coordinate fields are found, since they register on
     * those fields and move focus between them. The listeners are set last, so no event arrives
     * before the views are in place.
     */
    private void bindViews(View view) {
        searchLayout = view.findViewById(R.id.rl_map_search);

        searchModeGroup = view.findViewById(R.id.rg_map_search);

        locationRadio = view.findViewById(R.id.rb_map_search_location);
        addressRadio = view.findViewById(R.id.rb_map_search_address);
        address2Radio = view.findViewById(R.id.rb_map_search_address2);
        areaRadio = view.findViewById(R.id.rb_map_search_area);
        lineRadio = view.findViewById(R.id.rb_map_search_line);

        addressEdit = view.findViewById(R.id.et_map_search_address);

        clearButton = view.findViewById(R.id.img_map_search_clear);
        sureButton = view.findViewById(R.id.img_map_search_sure);

        degreeLatEdit = view.findViewById(R.id.et_map_search_degree_lat);
        minuteLatEdit = view.findViewById(R.id.et_map_search_minute_lat);
        secondLatEdit = view.findViewById(R.id.et_map_search_second_lat);

        degreeLngEdit = view.findViewById(R.id.et_map_search_degree_lng);
        minuteLngEdit = view.findViewById(R.id.et_map_search_minute_lng);
        secondLngEdit = view.findViewById(R.id.et_map_search_second_lng);

        addCoordinateWatchers();
        searchContainer = (LinearLayout) view.findViewById(R.id.ll_search_map);
        searchModeGroup.setOnCheckedChangeListener(this);

        clearButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
    }


    /**
     * Converts a packed degrees-minutes-seconds string to decimal degrees. The letters N, S, E and
     * W are only removed, so the hemisphere does not change the sign. degreeDigits is the count of
     * degree digits: 2 for latitude, 3 for longitude. For example, "N391530" with 2 gives 39 +
     * 15/60 + 30/3600 = 39.2583, and "E1163015" with 3 gives 116 + 30/60 + 15/3600 = 116.5042. A
     * null coordinate throws before the try.
     */
    public static double parseCoordinate(String coordinate, int degreeDigits) {
        double lat = 0;
        coordinate = coordinate.replace("N", "");
        coordinate = coordinate.replace("S", "");
        coordinate = coordinate.replace("E", "");
        coordinate = coordinate.replace("W", "");
        // The string must hold at least degreeDigits + 4 characters after the letters are
        // removed. A shorter or non-numeric string is caught here, and the method returns 0
        // rather than throwing.
        try {
            Double degrees = Double.valueOf(coordinate.substring(0, degreeDigits));
            Double minutes = Double.valueOf(coordinate.substring(degreeDigits, degreeDigits + 2)) / 60;
            Double seconds = Double.valueOf(coordinate.substring(degreeDigits + 2, degreeDigits + 4)) / 3600;
            lat = degrees + minutes + seconds;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lat;
    }

    /**
     * Moves focus along the six coordinate fields as they fill: latitude degrees, minutes and
     * seconds, then longitude degrees and minutes, and finally longitude seconds, which has no
     * watcher and keeps the focus. The widths are 2, 2, 2, 3 and 2, matching the degree digits
     * parseCoordinate uses for latitude and longitude.
     */
    private void addCoordinateWatchers() {
        degreeLatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The test is at least 2 rather than exactly 2, so a pasted longer value also
                // moves on; typing "39" sends the focus to the latitude minutes.
                if (editable.length() >= 2)
                    minuteLatEdit.requestFocus();
            }
        });

        minuteLatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() >= 2)
                    secondLatEdit.requestFocus();
            }
        });

        secondLatEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() >= 2)
                    degreeLngEdit.requestFocus();
            }
        });

        degreeLngEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Three digits because longitude degrees go up to 180; for example, "116" moves
                // the focus to the longitude minutes.
                if (editable.length() >= 3)
                    minuteLngEdit.requestFocus();
            }
        });

        minuteLngEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() >= 2)
                    secondLngEdit.requestFocus();
            }
        });
    }

    /**
     * Rebuilds the result list for one source and hides it. Sources 3 and 5 attach an adapter
     * whenever their list is loaded, source 6 only when its list is non-empty. Source 4 has no list.
     */
    private void updateResults(int source) {

        // onClick makes the list visible again when the confirm button runs a search.
        resultList.setVisibility(View.GONE);
        // Removes every decoration, always at index 0, so the insets and dividers added below do
        // not pile up when the radio selection changes several times.
        while (resultList.getItemDecorationCount() > 0) {
            resultList.removeItemDecorationAt(0);
        }
        if (source == 1) {

            List<Point> airports = new ArrayList<>();
            if (airports.size() > 0) {
                airports.clear();
            } else if (thAirports != null) {
                // Converts each ThAirport into a Point with its name, longitude and latitude. The
                // coordinate strings must be numeric, since a Float.parseFloat failure here is not
                // caught inside this method.
                for (int i = 0; i < thAirports.size(); i++) {

                    Point point = new Point();

                    float longitude = Float.parseFloat(thAirports.get(i).getLongitude());
                    float latitude = Float.parseFloat(thAirports.get(i).getLatitude());
                    point.setName(thAirports.get(i).getName());
                    point.setLng(longitude);
                    point.setLat(latitude);

                    airports.add(point);

                }
            }

            // Replaces the point adapter; the ThAirport and NaipAdHp searches later call setPoints
            // on this new object.
            pointAdapter = new PointListAdapter(airports, getContext());
            resultList.setLayoutManager(new LinearLayoutManager(getContext()));
            resultList.setAdapter(pointAdapter);

            // Insets each row by one pixel on the left, top and right and none at the bottom, with
            // a divider decoration added after it.
            resultList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    outRect.set(1, 1, 1, 0);
                }
            });
            resultList.addItemDecoration(new ColorDividerDecoration(getContext(), 0, 1, Color.parseColor("#88888888")));

            pointAdapter.setOnItemClickListener(new PointListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    if (mapSearchCallback != null) {
                    }
                }
            });
        }

        if (source == 2) {


            List<Point> airports = new ArrayList<>();
            if (airports.size() > 0) {
                airports.clear();
            } else {
                // naipAirports must have been loaded by loadData before this runs. Each row
                // becomes a Point with the airport name plus a fixed suffix.
                for (int i = 0; i < naipAirports.size(); i++) {
                    try {
                        // Longitude uses three degree digits and latitude two, the same split as
                        // the typed-coordinate fields.
                        double longitude = parseCoordinate(naipAirports.get(i).getGeo_long(), 3);
                        double latitude = parseCoordinate(naipAirports.get(i).getGeo_lat(), 2);
                        // parseCoordinate gives 0 for a value it cannot read; such a row is skipped.
                        if (longitude == 0 || latitude == 0) continue;
                        Point point = new Point();

                        point.setName(naipAirports.get(i).getTxt_name() + "机场");
                        point.setLng((float) longitude);
                        point.setLat((float) latitude);
                        airports.add(point);
                    } catch (Exception e) {
                    }

                }
            }

            pointAdapter = new PointListAdapter(airports, getContext());
            resultList.setLayoutManager(new LinearLayoutManager(getContext()));
            resultList.setAdapter(pointAdapter);

            resultList.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    outRect.set(1, 1, 1, 0);
                }
            });
            resultList.addItemDecoration(new ColorDividerDecoration(getContext(), 0, 1, Color.parseColor("#88888888")));

            pointAdapter.setOnItemClickListener(new PointListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    if (mapSearchCallback != null) {
                    }
                }
            });
        }

        if (source == 3) {
            // If regions is null because loading failed in loadData, no adapter is attached and
            // the previous adapter stays on the list.
            if (regions != null) {
                LinearLayoutManager layout = new LinearLayoutManager(getActivity());
                // The adapter works on the regions list itself, which refreshRegions later clears
                // and refills in place.
                regionAdapter = new RegionAdapter(regions, getParentFragment());
                resultList.setLayoutManager(layout);
                resultList.setAdapter(regionAdapter);
                resultList.setItemAnimator(new DefaultItemAnimator());
            }
        }

        if (source == 5) {
            if (lines != null) {
                LinearLayoutManager layout = new LinearLayoutManager(getActivity());
                lineAdapter = new LineAdapter(lines, getParentFragment());
                resultList.setLayoutManager(layout);
                resultList.setAdapter(lineAdapter);
                resultList.setItemAnimator(new DefaultItemAnimator());
                // Forwards the first point of a chosen line to the callback, together with the
                // adapter's show flag. The points list must hold at least one entry, because index
                // 0 is read without a check.
                lineAdapter.setListener(new LineAdapter.LineListener() {
                    @Override
                    public void onPointsReady(String name, List<PointBean> points, ListenerModel listenerModel, boolean show) {
                        Point point = new Point();
                        point.setId(points.get(0).getId());
                        // The values pass through their text form to become floats, whatever
                        // numeric type the PointBean getters return.
                        point.setLat(Float.valueOf(String.valueOf(points.get(0).getLatitude())));
                        point.setLng(Float.valueOf(String.valueOf(points.get(0).getLongitude())));
                        if (mapSearchCallback != null) {
                            mapSearchCallback.onSearchDataClick(point, show);
                        }
                    }
                });
            }
        }

        if (source == 6) {
            // points is filled only by loadData and must not be null here. An empty list leaves
            // the result list's adapter unchanged.
            if (points.size() > 0) {
                // tempPoints and the adapter share the same list object, so a click position maps
                // straight to the shown Point.
                tempPoints = points;
                pointAdapter = new PointListAdapter(points, getContext());
                resultList.setLayoutManager(new LinearLayoutManager(getContext()));
                resultList.setAdapter(pointAdapter);

                resultList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        outRect.set(1, 1, 1, 0);
                    }
                });
                resultList.addItemDecoration(new ColorDividerDecoration(getContext(), 0, 1, Color.parseColor("#88888888")));

                pointAdapter.setOnItemClickListener(new PointListAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        if (mapSearchCallback != null) {
                            // The click looks up the row position in the list the adapter shows.
                            mapSearchCallback.onSearchDataClick(tempPoints.get(position), false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after loadData, so the first list (source 1, from the starting searchType) sees the
     * loaded data. It also creates the point adapter that resetSearch and the searches depend on.
     */
    private void initResultList(View view) {
        resultList = view.findViewById(R.id.rv_map_search_locations);
        updateResults(searchType);
        searchMode = MapSearchMode.ADDRESS;
    }

    private void loadData() {

        // One session serves the NaipAdHp, Point, Region and Line queries, and all of them run
        // synchronously on the calling thread.
        DaoSession session = DBController.getInstance().getEFBDaoSession();
        // Only the ThAirport query goes to the disk executor; its result reaches updateResults
        // through the volatile field.
        AppExecutors2.getInstance().getDiskIO().execute(() -> {
            loadThAirports();
        });
        try {
            naipAirports = session.getNaipAdHpDao().queryBuilder().list();
            // An empty result repeats the same query once, through a session obtained again from
            // DBController. A failure prints the stack trace and leaves naipAirports as it was.
            if (naipAirports.size() <= 0) {
                naipAirports = DBController.getInstance().getEFBDaoSession().getNaipAdHpDao().queryBuilder().list();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Copies the region and point items of FlightItemHolder into the Point table. Each one is
        // keyed by its flyElementId, so insertOrReplace overwrites the rows on every open instead
        // of adding duplicates. Each item is placed at its first MapPoint. An item without points
        // is skipped, and a failed cast stops the copy for the remaining items.
        try {
            pointDao = session.getPointDao();
            mapItems = FlightItemHolder.getInstance().getRegionItems();
            layerItems = FlightItemHolder.getInstance().getPointItems();
            Point point;
            for (int num = 0; num < mapItems.size(); num++) {
                if (mapItems.get(num).getPoints().isEmpty()) continue;
                point = new Point();
                point.setId(mapItems.get(num).getFlyElementId());
                point.setName(mapItems.get(num).getName());
                point.setLat(Float.valueOf(String.valueOf(mapItems.get(num).getPoints().get(0).getLatitude())));
                point.setLng(Float.valueOf(String.valueOf(mapItems.get(num).getPoints().get(0).getLongitude())));
                pointDao.insertOrReplace(point);
            }
            for (int num = 0; num < layerItems.size(); num++) {
                if (layerItems.get(num).getPoints().isEmpty()) continue;
                point = new Point();
                point.setId(layerItems.get(num).getFlyElementId());
                point.setName(layerItems.get(num).getName());
                point.setLat(Float.valueOf(String.valueOf(layerItems.get(num).getPoints().get(0).getLatitude())));
                point.setLng(Float.valueOf(String.valueOf(layerItems.get(num).getPoints().get(0).getLongitude())));
                pointDao.insertOrReplace(point);
            }
            // Read after the inserts, so the list holds both the copied map items and any rows
            // already in the table.
            points = pointDao.queryBuilder().list();

        } catch (Exception ignored) {
        }
        try {
            // A failure here prints the stack trace and leaves regions null, which
            // updateResults(3) checks.
            regionDao = session.getRegionDao();
            regions = regionDao.queryBuilder().list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A failure is ignored and leaves lines null, which updateResults(5) checks.
            lineDao = session.getLineDao();
            lines = lineDao.queryBuilder().list();
        } catch (Exception ignored) {
        }

    }

    /**
     * Runs on the disk IO thread. Stream.toList gives an unmodifiable list, and the single write
     * to the volatile field publishes it to the main thread.
     */
    private void loadThAirports() {
        AppDatabase appDatabase = AppDatabase.Companion.getInstance(BaseApplication.getAppContext());
        thAirports = appDatabase.thAirportDao().getThAirports().stream().toList();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshRegions() {
        regions.clear();
        List<Region> regionsList = regionDao.queryBuilder().list();
        regions.addAll(regionsList);
        regionAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshLines() {
        long startTime = System.currentTimeMillis();
        lines.clear();
        List<Line> lineList = lineDao.queryBuilder().list();
        lines.addAll(lineList);
        lineAdapter.notifyDataSetChanged();
    }

    /**
     * Matches any stored point whose name contains the trimmed text: "ZB" becomes the pattern
     * "%ZB%", and empty text gives "%%", which matches every row that has a name. A result with no
     * matches still replaces the adapter contents and clears the markers after the toast. Any
     * exception shows the same toast and leaves the list unchanged.
     */
    private void searchPointsByName() {
        try {
            String text = getSearchText();

            List<Point> pointBeans = DBController.getInstance().getEFBDaoSession().getPointDao().queryBuilder()
                    .where(PointDao.Properties.Name.like("%" + text + "%")).list();
            if (pointBeans == null || pointBeans.isEmpty()) {
                Logger2.getDefault().showToast("没有匹配的目标地点！");
            }
            pointAdapter.setPoints(pointBeans);
            tempPoints = pointBeans;
            showMarkers(pointBeans);
        } catch (Exception e) {
            Logger2.getDefault().showToast("没有匹配的目标地点！");

        }
    }

    /**
     * The marker layer is created lazily on the first call, and only when a map has been set. It
     * is cleared and redrawn before the empty check, so a null or empty list removes the previous
     * markers. Without a map, nothing is drawn.
     */
    private void showMarkers(List<Point> points) {
        if (markerLayer == null) {
            if (map != null) {
                // The cast requires the map to be a VtmEfbMap. The layer is added to the map once
                // and then kept in the field.
                markerLayer = new VtmEfbMarkerLayer((VtmEfbMap) map);
                map.addLayer(((VtmEfbMarkerLayer) markerLayer));
            }
        }
        if (markerLayer == null)
            return;
        markerLayer.clear();
        markerLayer.update();
        if (points == null || points.size() == 0)
            return;
        for (Point point : points) {
            EfbMarker marker = new EfbMarker();
            marker.point = new EfbLatLngPoint(point.getLat(), point.getLng());
            // getContext must be non-null, so markers can be drawn only while the fragment is
            // attached.
            marker.icon = getContext().getResources().getDrawable(R.mipmap.dingwei_ditu);
            // A null name becomes an empty title.
            marker.title = point.getName() == null ? "" : point.getName();
            markerLayer.add(marker);
        }
        markerLayer.update();
    }

    /**
     * Looks up ThAirports by the trimmed text through the ThAirport DAO on the calling thread,
     * which is the main thread when called from onClick. The local tempPoints hides the field, so
     * the field keeps its previous list.
     */
    private void searchThAirports() {
        try {
            String text = getSearchText();

            List<Point> tempPoints = new ArrayList<>();
            tempPoints.clear();
            List<ThAirport> thairports = AppDatabase.Companion.getInstance(BaseApplication.getAppContext()).thAirportDao().getThAirportsByName(text);
            for (int num = 0; num < thairports.size(); num++) {

                Point point = new Point();

                // A coordinate string that is not a number jumps to the catch: the toast shows,
                // and neither the adapter nor the markers change.
                float longitude = Float.parseFloat(thairports.get(num).getLongitude());
                float latitude = Float.parseFloat(thairports.get(num).getLatitude());
                point.setLng(longitude);
                point.setLat(latitude);
                point.setName(thairports.get(num).getName());
                tempPoints.add(point);
            }
            if (tempPoints == null || tempPoints.isEmpty()) {
                Logger2.getDefault().showToast("没有匹配的目标地点！");
            }
            pointAdapter.setPoints(tempPoints);
            showMarkers(tempPoints);
        } catch (Exception e) {
            Logger2.getDefault().showToast("没有匹配的目标地点！");
        }
    }

    /**
     * Follows the same flow as the ThAirport search, but over NaipAdHp rows whose name contains
     * the text, with coordinates read by parseCoordinate. A row that reads as 0 or throws is
     * skipped, so one bad row does not stop the rest.
     */
    private void searchNaipAirports() {
        try {
            List<NaipAdHp> cznAirports = new ArrayList<>();
            String text = getSearchText();

            List<Point> tempPoints = new ArrayList<>();
            tempPoints.clear();
            List<NaipAdHp> naipAdHps = DBController.getInstance().getEFBDaoSession().getNaipAdHpDao().queryBuilder()
                    .where(NaipAdHpDao.Properties.Txt_name.like("%" + text + "%")).list();
            for (int num = 0; num < naipAdHps.size(); num++) {
                try {
                    Point point = new Point();

                    double longitude = parseCoordinate(naipAdHps.get(num).getGeo_long(), 3);
                    double latitude = parseCoordinate(naipAdHps.get(num).getGeo_lat(), 2);
                    if (longitude == 0 || latitude == 0) continue;
                    point.setLng((float) longitude);
                    point.setLat((float) latitude);
                    point.setName(naipAdHps.get(num).getTxt_name() + "机场");
                    tempPoints.add(point);
                } catch (Exception ignored) {
                }
            }

            if (tempPoints == null || tempPoints.isEmpty()) {
                Logger2.getDefault().showToast("没有匹配的目标地点！");
            }
            pointAdapter.setPoints(tempPoints);
            showMarkers(tempPoints);
            tempPoints.clear();
        } catch (Exception e) {
            Logger2.getDefault().showToast("没有匹配的目标地点！");

        }
    }

    /**
     * Reads the six fields as typed and passes them to CoordinateUtils.parseDmsChecked, whose
     * boolean tells latitude from longitude, to get decimal latitude and longitude. The name
     * always uses the letters N and E: fields 39, 15, 30, 116, 30 and 15 give "N39°15′30″
     * E116°30′15″".
     */
    private void showCoordinatePoint() {

        String degreeLatS = degreeLatEdit.getText().toString();
        String minuteLatS = minuteLatEdit.getText().toString();
        String secondLatS = secondLatEdit.getText().toString();

        String degreeLngS = degreeLngEdit.getText().toString();
        String minuteLngS = minuteLngEdit.getText().toString();
        String secondLngS = secondLngEdit.getText().toString();

        double lat = CoordinateUtils.parseDmsChecked(degreeLatS, minuteLatS, secondLatS, true);
        double lng = CoordinateUtils.parseDmsChecked(degreeLngS, minuteLngS, secondLngS, false);

        Point point = new Point();
        point.setLng((float) lng);
        point.setLat((float) lat);
        point.setName("N" + degreeLatS + "°" + minuteLatS + "′" + secondLatS + "″" + " E" + degreeLngS + "°" + minuteLngS + "′" + secondLngS + "″");

        List<Point> points = new ArrayList<>();
        points.add(point);
        //    如果在地图上了
        try {
            // Recentres the map. A missing map throws here; the exception is printed, and
            // showMarkers then draws nothing.
            map.setPosition(new EfbLatLngPoint(lat, lng));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes a one-item list, so the previous markers are replaced by this single point.
        showMarkers(points);

    }

    /**
     * Receives a chosen result: line results pass the line adapter's show flag, and stored-point
     * results pass false.
     */
    public interface MapSearchCallback {
        void onSearchDataClick(Point pointBean, boolean show);
    }


    /**
     * Returns to the starting state: search type 1, empty text and coordinate fields, no markers,
     * and the point adapter filled with the type-31 points. onCheckedChanged calls it first and
     * then overrides searchType for the new selection.
     */
    public void resetSearch() {
        searchType = 1;
        addressEdit.setText("");
        showMarkers(null);
        loadPointsByType();
        clearCoordinateFields();
    }

    /**
     * Returns the trimmed text, so "  abc " gives "abc"; null is returned only if reading the
     * field throws.
     */
    public String getSearchText() {
        try {
            return addressEdit.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        resetSearch();
        switch (i) {
            case R.id.rb_map_search_address:
                searchType = 1;
                updateResults(1);
                searchMode = MapSearchMode.ADDRESS;
                searchContainer.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                break;
            case R.id.rb_map_search_address2:
                searchType = 2;
                updateResults(2);
                searchMode = MapSearchMode.ADDRESS;
                searchContainer.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                break;
            // No list rebuild happens here, so the adapter keeps the type-31 points loaded by
            // resetSearch. searchType 4 makes the confirm button read the coordinate fields.
            case R.id.rb_map_search_location:
                searchType = 4;
                searchMode = MapSearchMode.LOCATION;
                searchContainer.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.GONE);
                break;
            case R.id.rb_map_search_area:
                updateResults(3);
                searchType = 3;
                searchMode = MapSearchMode.AREA;
                searchContainer.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                break;

            case R.id.rb_map_point_obstacle:
                searchType = 6;
                updateResults(6);
                searchMode = MapSearchMode.ADDRESS;
                searchContainer.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                break;
            case R.id.rb_map_search_line:
                updateResults(5);
                searchType = 5;
                searchMode = MapSearchMode.AREA;
                searchContainer.setVisibility(View.GONE);
                resultList.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_map_search_clear:
                resetSearch();
                break;
            case R.id.img_map_search_sure:
                if (searchType == 1) {
                    searchThAirports();
                    // Shown after the search so the list displays the new results; type 4 leaves
                    // the list's visibility unchanged.
                    resultList.setVisibility(View.VISIBLE);
                }
                if (searchType == 2) {
                    searchNaipAirports();
                    resultList.setVisibility(View.VISIBLE);
                }
                if (searchType == 4)
                    showCoordinatePoint();
                // 根据关键字搜索
                if (searchType == 3) {
                    // The list is shown before the keyword check, so an empty keyword leaves it
                    // visible alongside the toast.
                    resultList.setVisibility(View.VISIBLE);

                    String keyword = getSearchText();
                    if (keyword.isEmpty()) {
                        Logger2.getDefault().showToast("没有匹配的内容");
                        return;
                    }
                    // Reloads the full table before filtering, so successive keywords each filter
                    // all regions.
                    refreshRegions();
                    if (TextUtils.isEmpty(keyword)) {
                        regionAdapter.notifyDataSetChanged();
                    } else {
                        regionAdapter.filter(keyword);
                    }
                }
                if (searchType == 5) {
                    resultList.setVisibility(View.VISIBLE);

                    String keyword = getSearchText();
                    if (keyword.isEmpty()) {
                        Logger2.getDefault().showToast("没有匹配的内容");
                        return;
                    }
                    // Uses the same reload-then-filter order as regions, so each keyword searches
                    // every line.
                    refreshLines();
                    if (TextUtils.isEmpty(keyword)) {
                        lineAdapter.notifyDataSetChanged();
                    } else {
                        lineAdapter.filter(keyword);

                    }
                }
                if (searchType == 6) {
                    resultList.setVisibility(View.VISIBLE);
                    // pointAdapter here is the one updateResults(6) made or, if no stored points
                    // existed then, the adapter from the previous rebuild.
                    searchPointsByName();
                }


                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);

    }

    /**
     * The order matters: bindViews finds the views, loadData fills the lists, and initResultList
     * then builds the first result list from them. Everything except the ThAirport load runs on
     * the main thread before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_search_map_point, container, false);
        bindViews(v);
        loadData();
        initResultList(v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
