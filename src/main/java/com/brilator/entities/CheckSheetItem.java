/*
 * Plain mutable record for one checklist entry: a checklist_id string, name, description, ordering
 * number, remark, audit user ids and timestamps. It follows the check sheet record's layout
 * without the type and aircraft fields, and offers an empty constructor plus a fourteen-argument
 * one.
 */
package com.brilator.entities;

public class CheckSheetItem {

    private String id;
    /**
     * Deletion flag held as an int. The class never filters on it, so callers must check it
     * themselves to skip deleted items.
     */
    private int is_delete;
    /**
     * Stored as a String. Nothing here checks that it matches the id of any other record.
     */
    private String checklist_id;
    private String name;
    private String description;
    /**
     * The ordering number is kept as given. Duplicates and gaps are allowed, and this class
     * applies no ordering.
     */
    private int sort_no;
    private String remark;
    private String delete_time;
    private String modify_time;
    private String create_time;
    /**
     * The three audit user ids are primitive ints, so an id that was never set cannot be told
     * apart from an explicit 0.
     */
    private int create_user_id;
    private int modify_user_id;
    private int delete_user_id;
    private String last_time;

    public CheckSheetItem(){

    }

    /**
     * Values map to fields in parameter order. The run of three int user ids and the run of String
     * timestamps are easy to swap without a compile error.
     */
    public CheckSheetItem(String id, int is_delete, String checklist_id, String name, String description,
                          int sort_no, String remark, String delete_time, String modify_time, String create_time,
                          int create_user_id, int modify_user_id, int delete_user_id, String last_time) {
        this.id = id;
        this.is_delete = is_delete;
        this.checklist_id = checklist_id;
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
        this.last_time = last_time;
    }

    public String getChecklist_id() {
        return checklist_id;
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

    public void setChecklist_id(String checklist_id) {
        this.checklist_id = checklist_id;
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

}
