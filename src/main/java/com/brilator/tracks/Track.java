/*
 * A plain mutable holder for one track record: an id, a name, creation and update times kept as
 * strings, and two integer flags. The two flag getters turn a null flag into 0, so callers can
 * unbox them without a null check. All other getters return the field exactly as stored.
 */
package com.brilator.tracks;

public class Track {
    private Long id;
    private String time_created;
    private String time_updated;
    private String name;
    private Integer is_delete;
    private Integer is_choose;

    /**
     * The argument order differs from the field order: name comes second, before both time
     * strings, so positional callers must follow this signature.
     */
    public Track(Long id, String name, String time_created, String time_updated, Integer is_delete, Integer is_choose) {
        this.id = id;
        this.name = name;
        this.time_created = time_created;
        this.time_updated = time_updated;
        this.is_delete = is_delete;
        this.is_choose = is_choose;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getIs_choose() {
        return this.is_choose == null ? Integer.valueOf(0) : this.is_choose;
    }

    public Integer getIs_delete() {
        return this.is_delete == null ? Integer.valueOf(0) : this.is_delete;
    }

    public String getName() {
        return this.name;
    }

    public String getTime_created() {
        return this.time_created;
    }

    public String getTime_updated() {
        return this.time_updated;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_choose(Integer is_choose) {
        this.is_choose = is_choose;
    }

    public void setIs_delete(Integer is_delete) {
        this.is_delete = is_delete;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime_created(String time_created) {
        this.time_created = time_created;
    }

    public void setTime_updated(String time_updated) {
        this.time_updated = time_updated;
    }

    /**
     * Leaves every field null, so both flag getters report 0 until a setter runs.
     */
    public Track() {
    }
}
