/*
 * A mutable holder for one row of the airport list. The picker fills the civil airport record, a
 * styled name, type, position text and id through setters, and the list reads them back through
 * getters. Two numbers, a match score and a search count, travel with the row for the ranking of
 * search results.
 */
package picker;

import android.text.SpannableStringBuilder;

import com.brilator.entities.GaapAirport;
import com.brilator.entities.NaipAdHp;

/**
 * One row of the weather airport picker (TestDialog, AirportListAdapter): a civil airport from the
 * NAIP tables with its display name, type, position text and search ranking.
 */
public class PickerConfig {
    private int mode;
    private int type;
    private boolean selected;
    private NaipAdHp civilAirport;
    private GaapAirport generalAirport;
    /**
     * A SpannableStringBuilder rather than a String, so the row's name can carry styling spans
     * along with its text.
     */
    private SpannableStringBuilder name;
    /**
     * Set and read apart from searchCount, so each ranking number can change without touching the
     * other.
     */
    private int matchScore;
    private int searchCount;
    private String codeTypeMilOps;
    private String latLong;
    private String code;
    private String id;
    private String picUrl;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Null until setCivilAirport has been called for this row.
     */
    public NaipAdHp getCivilAirport() {
        return civilAirport;
    }

    public void setCivilAirport(NaipAdHp civilAirport) {
        this.civilAirport = civilAirport;
    }

    public GaapAirport getGeneralAirport() {
        return generalAirport;
    }

    public SpannableStringBuilder getName() {
        return name;
    }

    public void setName(SpannableStringBuilder name) {
        this.name = name;
    }

    public int getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(int matchScore) {
        this.matchScore = matchScore;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public String getCodeTypeMilOps() {
        return codeTypeMilOps;
    }

    public void setCodeTypeMilOps(String codeTypeMilOps) {
        this.codeTypeMilOps = codeTypeMilOps;
    }

    public String getLatLong() {
        return latLong;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
