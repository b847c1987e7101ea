/*
 * A serializable form of one airport with its runways, converted to and from the persistence types
 * AirportItem and RunwayItem. swap builds an AirportItem from an entry: it copies the airport
 * fields, converts each RunwayDataItem through toRunwayItem, and then overwrites every runway's
 * airport fields with the entry's own. swapRunwayDataItem goes the other way for a single runway.
 * reset clears the entry so the same instance can be filled again.
 */
package com.brilator.module.ui.flight.runway.dataentry;

import com.brilator.module.di.persistence.runway.AirportItem;
import com.brilator.module.di.persistence.runway.RunwayItem;
import com.garsarel.map.EfbLatLngPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RunwayDataEntry implements Serializable {


    public int airportType;
    public String airportName;
    public String airportId;
    public EfbLatLngPoint airportLatLng;

    public List<RunwayDataItem> runwayList;

    /**
     * Copies field by field. runwayStartDesc and runwayEndDesc have no counterpart here and are
     * not carried over.
     */
    private static RunwayItem toRunwayItem(RunwayDataItem dataItem){
        RunwayItem runwayItem = new RunwayItem();

        runwayItem.setAirportId(dataItem.airportId);
        runwayItem.setAirportName(dataItem.airportName);
        runwayItem.setAirportType(dataItem.airportType);
        runwayItem.setAirportLatLng(dataItem.airportLatLng);

        runwayItem.setRunwayName(dataItem.runwayName);
        runwayItem.setRunwayId(dataItem.runwayId);
        runwayItem.setRunwayStart(dataItem.runwayStart);
        runwayItem.setRunwayStartLatLng(dataItem.runwayStartLat);
        runwayItem.setRunwayEnd(dataItem.runwayEnd);
        runwayItem.setRunwayEndLatLng(dataItem.runwayEndLat);
        runwayItem.setLatLngPoints(dataItem.latLngPoints);

        return runwayItem;
    }

    public static AirportItem swap(RunwayDataEntry entry) {
        AirportItem airportItem = new AirportItem();
        airportItem.setAirportType(entry.airportType);
        airportItem.setAirportName(entry.airportName);
        airportItem.setAirportId(entry.airportId);
        airportItem.setAirportLatLng(entry.airportLatLng);
        // The runway list is set to null up front, so an entry with a null or empty runwayList
        // yields an AirportItem whose runway list is null, not an empty list.
        airportItem.setRunwayList(null);
        if (null != entry.runwayList && !entry.runwayList.isEmpty()) {
            List<RunwayItem> list = entry.runwayList.stream()
                    .map(dataItem -> toRunwayItem(dataItem))
                    .collect(Collectors.toList());
            // The parent airport's values replace each runway's own airport fields; for example, a
            // runway item carrying airportId "A" under an entry with airportId "B" ends up with
            // "B", so all runways agree with their airport.
            list.forEach(runwayItem -> {
                runwayItem.setAirportType(airportItem.getAirportType());
                runwayItem.setAirportId(airportItem.getAirportId());
                runwayItem.setAirportName(airportItem.getAirportName());
                runwayItem.setAirportLatLng(airportItem.getAirportLatLng());
            });
            airportItem.setRunwayList(list);
        }
        return airportItem;
    }

    /**
     * Reverse of toRunwayItem for one runway. The description fields are left null because
     * RunwayItem supplies nothing for them.
     */
    public static RunwayDataItem swapRunwayDataItem(RunwayItem runwayItem) {
        RunwayDataItem dataItem = new RunwayDataItem();

        dataItem.airportType = runwayItem.getAirportType();
        dataItem.airportId = runwayItem.getAirportId();
        dataItem.airportName = runwayItem.getAirportName();
        dataItem.airportLatLng = runwayItem.getAirportLatLng();
        dataItem.runwayName = runwayItem.getRunwayName();
        dataItem.runwayId = runwayItem.getRunwayId();
        dataItem.runwayStart = runwayItem.getRunwayStart();
        dataItem.runwayStartLat = runwayItem.getRunwayStartLatLng();
        dataItem.runwayEnd = runwayItem.getRunwayEnd();
        dataItem.runwayEndLat = runwayItem.getRunwayEndLatLng();
        // A null or empty source list is not assigned, so the result keeps the empty list from the
        // RunwayDataItem constructor and latLngPoints is never null.
        if (null != runwayItem.getLatLngPoints() && !runwayItem.getLatLngPoints().isEmpty()){
            dataItem.latLngPoints = runwayItem.getLatLngPoints();
        }

        return dataItem;
    }


    /**
     * Airport type returns to 0 and every reference field to null, including the runway list.
     */
    public void reset() {
        this.airportType = 0;
        this.airportName = null;
        this.airportId = null;
        this.airportLatLng = null;
        this.runwayList = null;
    }


    /**
     * One runway that carries its own copy of the airport fields, so it can be serialized and
     * converted without its parent entry.
     */
    public static class RunwayDataItem implements Serializable {

        public int airportType;
        public String airportName;
        public String airportId;
        public EfbLatLngPoint airportLatLng;

        public String runwayName;
        public String runwayId;
        public String runwayStart;
        public EfbLatLngPoint runwayStartLat;
        public String runwayStartDesc;

        public String runwayEnd;
        public EfbLatLngPoint runwayEndLat;
        public String runwayEndDesc;

        public List<EfbLatLngPoint> latLngPoints;

        /**
         * Starts with an empty, non-null point list that callers can append to directly.
         */
        public RunwayDataItem() {
            this.latLngPoints = new ArrayList<>();
        }

        @Override
        public String toString() {
            return "RunwayDataItem{" +
                    "airportType=" + airportType +
                    ", airportName='" + airportName + '\'' +
                    ", airportId='" + airportId + '\'' +
                    ", airportLatLng=" + airportLatLng +
                    ", runwayName='" + runwayName + '\'' +
                    ", runwayId='" + runwayId + '\'' +
                    ", runwayStart='" + runwayStart + '\'' +
                    ", runwayStartLat=" + runwayStartLat +
                    ", runwayStartDesc='" + runwayStartDesc + '\'' +
                    ", runwayEnd='" + runwayEnd + '\'' +
                    ", runwayEndLat=" + runwayEndLat +
                    ", runwayEndDesc='" + runwayEndDesc + '\'' +
                    ", latLngPoints=" + latLngPoints +
                    '}';
        }
    }

}
