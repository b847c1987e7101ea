/*
 * Plain mutable record for one check sheet, holding identifiers, name, description, an ordering
 * number, audit user ids and timestamps, plus display text for its type and aircraft. It can be
 * built empty and filled by setters, or built in one call by the seventeen-argument constructor.
 * Nothing in it derives or validates a value.
 */
package com.brilator.entities;

public class CheckSheet {

    /**
     * Field names use underscores and the accessors keep them, so JavaBeans property names taken
     * from getters such as getAircraft_id come out as aircraft_id.
     */
    private String id;
    /**
     * Deletion state is an int flag, not a boolean. Any int is accepted, and an unset flag reads
     * as 0.
     */
    private int is_delete;
    private String aircraft_id;
    private String type;
    private String name;
    private String description;
    /**
     * The ordering number is kept as given. Nothing here sorts sheets by it or checks that it is
     * unique.
     */
    private int sort_no;
    private String remark;
    /**
     * All four timestamps (delete, modify, create and last) are strings with no parsing, so
     * comparing or sorting them depends on the format the caller uses.
     */
    private String delete_time;
    private String modify_time;
    private String create_time;
    private int create_user_id;
    private int modify_user_id;
    private int delete_user_id;
    /**
     * type_text and aircraft_text sit beside type and aircraft_id, but nothing ties them together.
     * Changing the id or the type leaves the matching text as it was unless the caller also sets
     * it.
     */
    private String type_text;
    private String aircraft_text;
    private String last_time;
    public CheckSheet(){

    }

    /**
     * Arguments map to fields one to one in declaration order. Many neighbouring arguments share a
     * type (several Strings, then three ints), so swapping two of them still compiles and quietly
     * stores values in the wrong fields.
     */
    public CheckSheet(String id, int is_delete, String aircraft_id, String type, String name, String description,
                   int sort_no, String remark, String delete_time, String modify_time, String create_time,
                   int create_user_id, int modify_user_id, int delete_user_id, String type_text,
                   String aircraft_text, String last_time) {
        this.id = id;
        this.is_delete = is_delete;
        this.aircraft_id = aircraft_id;
        this.type = type;
        this.name = name;
        this.description = description;
        this.sort_no = sort_no;
        this.remark = remark;
        this.delete_time = delete_time;
        this.modify_time = modify_time;
        this.create_time = create_time;
        this.create_user_id = create_user_id;
        this.modify_user_id = modify_user_id;
        this.delete_user_id = delete_user_id;
        this.type_text = type_text;
        this.aircraft_text = aircraft_text;
        this.last_time = last_time;
    }

    public String getAircraft_id() {
        return aircraft_id;
    }

    public String getAircraft_text() {
        return aircraft_text;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCreate_user_id() {
        return create_user_id;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public int getDelete_user_id() {
        return delete_user_id;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public String getLast_time() {
        return last_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public int getModify_user_id() {
        return modify_user_id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort_no() {
        return sort_no;
    }

    public String getType() {
        return type;
    }

    public String getType_text() {
        return type_text;
    }

    public void setAircraft_id(String aircraft_id) {
        this.aircraft_id = aircraft_id;
    }

    public void setAircraft_text(String aircraft_text) {
        this.aircraft_text = aircraft_text;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCreate_user_id(int create_user_id) {
        this.create_user_id = create_user_id;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public void setDelete_user_id(int delete_user_id) {
        this.delete_user_id = delete_user_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setModify_user_id(int modify_user_id) {
        this.modify_user_id = modify_user_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort_no(int sort_no) {
        this.sort_no = sort_no;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }
}
