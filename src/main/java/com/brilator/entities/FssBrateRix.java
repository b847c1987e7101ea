/*
 * Holds one record of thirty-five String fields. These cover plan identity, execution dates and
 * times, airports, reply data, applicant and contact details, departments, and three list fields.
 * Values are set all at once by the positional constructor or one at a time by setters, and are
 * returned unchanged by getters. No method parses, checks or links any value, so every format and
 * consistency rule lives outside this class. It does not implement Serializable, so Java
 * serialization of an instance fails with NotSerializableException.
 */
package com.brilator.entities;

public class FssBrateRix {
    private String op_id;
    private String plan_mark;
    private String plan_type;
    /**
     * execute_date, execute_time and finish_time are plain Strings. Nothing here parses them or
     * checks that finish_time comes after execute_time, so any format or order rule rests with the
     * code that fills them.
     */
    private String execute_date;
    private String execute_time;
    private String finish_time;
    /**
     * height and sorties are text as well, so a value such as "abc" is stored and returned
     * unchanged.
     */
    private String height;
    private String sorties;
    /**
     * take_off_apt, landing_apt and alternate_apt are independent Strings. Nothing here checks
     * that they differ or ties them to FlightPlan's airport id fields.
     */
    private String take_off_apt;
    private String landing_apt;
    private String alternate_apt;
    /**
     * reply_num and reply_num_id are stored independently, so setting one leaves the other as it
     * was.
     */
    private String reply_num;
    private String reply_num_id;
    private String accept_dep;
    private String notice_dep;
    private String applicant_type;
    private String applicant;
    /**
     * apo_id, apo_real_name and apo_cell_phone are three separate fields, and nothing keeps them
     * consistent with one another.
     */
    private String apo_id;
    private String apo_real_name;
    /**
     * Being a String, apo_cell_phone keeps leading zeros or a plus sign exactly as given.
     */
    private String apo_cell_phone;
    /**
     * status is free text. No set of allowed values is enforced here, so any string is accepted.
     */
    private String status;
    private String remark;
    /**
     * save_time, sub_time and reply_time are stored as given, and no ordering between them is
     * checked.
     */
    private String save_time;
    private String sub_time;
    private String reply_time;
    /**
     * fss_dep and fss_dep_temp are independent fields, and nothing here copies one into the other.
     */
    private String fss_dep;
    private String fss_dep_temp;
    private String pilot;
    private String fly_rule;
    private String contact_man;
    private String contact_phone;
    private String duty;
    /**
     * airplane_list, air_space_list and flight_line_list each hold a single String rather than a
     * Java collection. Nothing here turns them into FssAirPlane, FssFlyArea or FssFlyLine objects.
     */
    private String airplane_list;
    private String air_space_list;
    private String flight_line_list;

    /**
     * Takes thirty-five String parameters in field declaration order, so the compiler cannot catch
     * two swapped arguments. For example, passing landing_apt before take_off_apt stores each
     * value in the other's field.
     */
    public FssBrateRix(String op_id, String plan_mark, String plan_type, String execute_date, String execute_time, String finish_time, String height, String sorties, String take_off_apt, String landing_apt, String alternate_apt, String reply_num, String reply_num_id, String accept_dep, String notice_dep, String applicant_type, String applicant, String apo_id, String apo_real_name, String apo_cell_phone, String status, String remark, String save_time, String sub_time, String reply_time, String fss_dep, String fss_dep_temp, String pilot, String fly_rule, String contact_man, String contact_phone, String duty, String airplane_list, String air_space_list, String flight_line_list) {
        this.op_id = op_id;
        this.plan_mark = plan_mark;
        this.plan_type = plan_type;
        this.execute_date = execute_date;
        this.execute_time = execute_time;
        this.finish_time = finish_time;
        this.height = height;
        this.sorties = sorties;
        this.take_off_apt = take_off_apt;
        this.landing_apt = landing_apt;
        this.alternate_apt = alternate_apt;
        this.reply_num = reply_num;
        this.reply_num_id = reply_num_id;
        this.accept_dep = accept_dep;
        this.notice_dep = notice_dep;
        this.applicant_type = applicant_type;
        this.applicant = applicant;
        this.apo_id = apo_id;
        this.apo_real_name = apo_real_name;
        this.apo_cell_phone = apo_cell_phone;
        this.status = status;
        this.remark = remark;
        this.save_time = save_time;
        this.sub_time = sub_time;
        this.reply_time = reply_time;
        this.fss_dep = fss_dep;
        this.fss_dep_temp = fss_dep_temp;
        this.pilot = pilot;
        this.fly_rule = fly_rule;
        this.contact_man = contact_man;
        this.contact_phone = contact_phone;
        this.duty = duty;
        this.airplane_list = airplane_list;
        this.air_space_list = air_space_list;
        this.flight_line_list = flight_line_list;
    }

    /**
     * Getters return the stored reference, null included. Since String is immutable, a caller
     * cannot alter the record through a returned value.
     */
    public String getAccept_dep() {
        return this.accept_dep;
    }

    public String getAir_space_list() {
        return this.air_space_list;
    }

    public String getAirplane_list() {
        return this.airplane_list;
    }

    public String getAlternate_apt() {
        return this.alternate_apt;
    }

    public String getApo_cell_phone() {
        return this.apo_cell_phone;
    }

    public String getApo_id() {
        return this.apo_id;
    }

    public String getApo_real_name() {
        return this.apo_real_name;
    }

    public String getApplicant() {
        return this.applicant;
    }

    public String getApplicant_type() {
        return this.applicant_type;
    }

    public String getContact_man() {
        return this.contact_man;
    }

    public String getContact_phone() {
        return this.contact_phone;
    }

    public String getDuty() {
        return this.duty;
    }

    public String getExecute_date() {
        return this.execute_date;
    }

    public String getExecute_time() {
        return this.execute_time;
    }

    public String getFinish_time() {
        return this.finish_time;
    }

    public String getFlight_line_list() {
        return this.flight_line_list;
    }

    public String getFly_rule() {
        return this.fly_rule;
    }

    public String getFss_dep() {
        return this.fss_dep;
    }

    public String getFss_dep_temp() {
        return this.fss_dep_temp;
    }

    public String getHeight() {
        return this.height;
    }

    public String getLanding_apt() {
        return this.landing_apt;
    }

    public String getNotice_dep() {
        return this.notice_dep;
    }

    public String getOp_id() {
        return this.op_id;
    }

    public String getPilot() {
        return this.pilot;
    }

    public String getPlan_mark() {
        return this.plan_mark;
    }

    public String getPlan_type() {
        return this.plan_type;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getReply_num() {
        return this.reply_num;
    }

    public String getReply_num_id() {
        return this.reply_num_id;
    }

    public String getReply_time() {
        return this.reply_time;
    }

    public String getSave_time() {
        return this.save_time;
    }

    public String getSorties() {
        return this.sorties;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSub_time() {
        return this.sub_time;
    }

    public String getTake_off_apt() {
        return this.take_off_apt;
    }

    /**
     * Each setter replaces one field without touching the others or checking the value, so passing
     * null clears that field.
     */
    public void setAccept_dep(String accept_dep) {
        this.accept_dep = accept_dep;
    }

    public void setAir_space_list(String air_space_list) {
        this.air_space_list = air_space_list;
    }

    public void setAirplane_list(String airplane_list) {
        this.airplane_list = airplane_list;
    }

    public void setAlternate_apt(String alternate_apt) {
        this.alternate_apt = alternate_apt;
    }

    public void setApo_cell_phone(String apo_cell_phone) {
        this.apo_cell_phone = apo_cell_phone;
    }

    public void setApo_id(String apo_id) {
        this.apo_id = apo_id;
    }

    public void setApo_real_name(String apo_real_name) {
        this.apo_real_name = apo_real_name;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public void setApplicant_type(String applicant_type) {
        this.applicant_type = applicant_type;
    }

    public void setContact_man(String contact_man) {
        this.contact_man = contact_man;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setExecute_date(String execute_date) {
        this.execute_date = execute_date;
    }

    public void setExecute_time(String execute_time) {
        this.execute_time = execute_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public void setFlight_line_list(String flight_line_list) {
        this.flight_line_list = flight_line_list;
    }

    public void setFly_rule(String fly_rule) {
        this.fly_rule = fly_rule;
    }

    public void setFss_dep(String fss_dep) {
        this.fss_dep = fss_dep;
    }

    public void setFss_dep_temp(String fss_dep_temp) {
        this.fss_dep_temp = fss_dep_temp;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLanding_apt(String landing_apt) {
        this.landing_apt = landing_apt;
    }

    public void setNotice_dep(String notice_dep) {
        this.notice_dep = notice_dep;
    }

    public void setOp_id(String op_id) {
        this.op_id = op_id;
    }

    public void setPilot(String pilot) {
        this.pilot = pilot;
    }

    public void setPlan_mark(String plan_mark) {
        this.plan_mark = plan_mark;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public void setReply_num_id(String reply_num_id) {
        this.reply_num_id = reply_num_id;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }

    public void setSave_time(String save_time) {
        this.save_time = save_time;
    }

    public void setSorties(String sorties) {
        this.sorties = sorties;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSub_time(String sub_time) {
        this.sub_time = sub_time;
    }

    public void setTake_off_apt(String take_off_apt) {
        this.take_off_apt = take_off_apt;
    }

    /**
     * Leaves all thirty-five fields null, so every getter returns null until the setters run.
     */
    public FssBrateRix() {
    }
}
