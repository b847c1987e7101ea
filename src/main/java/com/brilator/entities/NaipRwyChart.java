/*
 * Serializable bean for one record of text metadata plus two int fields, file_size and isDown. It
 * is filled by a 25-argument positional constructor or by setters after the empty constructor.
 * Getters return exactly what was stored, and no method reads the file at file_path, checks dates
 * or relates fields to one another.
 */
package com.brilator.entities;

import java.io.Serializable;

public class NaipRwyChart implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String version;
	private String dir;
	private String update_time;
	private String is_modified;
	private String doc_pass;
	private String vip_level;
	private String chart_id;
	private String airport_icao;
	private String airport_iata;
	private String city_name;
	private String airport_name;
	/**
	 * valid_from, saveNativeTime and valid_until are all text, and saveNativeTime sits between the
	 * two validity fields in both field and constructor order. Comparing them as Strings gives a
	 * correct order only when they share one fixed-width format.
	 */
	private String valid_from;
	private String saveNativeTime;
	private String valid_until;
	private String file_path;
	private String chart_name;
	/**
	 * An int, so it holds at most 2,147,483,647. A larger long count narrowed into it with a cast
	 * wraps around, possibly to a negative number.
	 */
	private int file_size;
	private String chart_type_ex_ch;
	/**
	 * Stored as given; nothing in this class computes it or compares it with the contents at
	 * file_path.
	 */
	private String md5;
	private String ad_hp_id;
	private String page_number;
	/**
	 * is_sup and sup_ref_chartid are independent. Setting one never clears or fills the other, and
	 * sup_ref_chartid is not checked against any chart_id.
	 */
	private String is_sup;
	private String sup_ref_chartid;
	/**
	 * An int flag, not a boolean; it is 0 after the empty constructor, and any other int value a
	 * caller passes is kept as is.
	 */
	private int isDown;

	/**
	 * Arguments map to fields in declaration order, with isDown last. Apart from the ints
	 * file_size and isDown, every argument is a String, so a swapped pair such as airport_icao and
	 * airport_iata compiles without complaint.
	 */
	public NaipRwyChart(String id, String version, String dir,
			String update_time, String is_modified, String doc_pass,
			String vip_level, String chart_id, String airport_icao,
			String airport_iata, String city_name, String airport_name,
			String valid_from, String saveNativeTime, String valid_until,
			String file_path, String chart_name, int file_size,
			String chart_type_ex_ch, String md5, String ad_hp_id,
			String page_number, String is_sup, String sup_ref_chartid,int isDown) {
		super();
		this.id = id;
		this.version = version;
		this.dir = dir;
		this.update_time = update_time;
		this.is_modified = is_modified;
		this.doc_pass = doc_pass;
		this.vip_level = vip_level;
		this.chart_id = chart_id;
		this.airport_icao = airport_icao;
		this.airport_iata = airport_iata;
		this.city_name = city_name;
		this.airport_name = airport_name;
		this.valid_from = valid_from;
		this.saveNativeTime = saveNativeTime;
		this.valid_until = valid_until;
		this.file_path = file_path;
		this.chart_name = chart_name;
		this.file_size = file_size;
		this.chart_type_ex_ch = chart_type_ex_ch;
		this.md5 = md5;
		this.ad_hp_id = ad_hp_id;
		this.page_number = page_number;
		this.is_sup = is_sup;
		this.sup_ref_chartid = sup_ref_chartid;
		this.isDown =isDown;
	}

	public String getAd_hp_id() {
		return this.ad_hp_id;
	}

	public String getAirport_iata() {
		return this.airport_iata;
	}

	public String getAirport_icao() {
		return this.airport_icao;
	}

	public String getAirport_name() {
		return this.airport_name;
	}

	public String getChart_id() {
		return this.chart_id;
	}

	public String getChart_name() {
		return this.chart_name;
	}

	public String getChart_type_ex_ch() {
		return this.chart_type_ex_ch;
	}

	public String getCity_name() {
		return this.city_name;
	}

	public String getDir() {
		return this.dir;
	}

	public String getDoc_pass() {
		return this.doc_pass;
	}

	public String getFile_path() {
		return this.file_path;
	}

	public int getFile_size() {
		return this.file_size;
	}

	public String getId() {
		return this.id;
	}

	public int getIsDown() {
		return isDown;
	}

	public String getIs_modified() {
		return this.is_modified;
	}

	public String getIs_sup() {
		return this.is_sup;
	}

	public String getMd5() {
		return this.md5;
	}

	public String getPage_number() {
		return this.page_number;
	}

	public String getSaveNativeTime() {
		return this.saveNativeTime;
	}

	public String getSup_ref_chartid() {
		return this.sup_ref_chartid;
	}

	public String getUpdate_time() {
		return this.update_time;
	}

	public String getValid_from() {
		return this.valid_from;
	}

	public String getValid_until() {
		return this.valid_until;
	}

	public String getVersion() {
		return this.version;
	}

	public String getVip_level() {
		return this.vip_level;
	}

	public void setAd_hp_id(String ad_hp_id) {
		this.ad_hp_id = ad_hp_id;
	}

	public void setAirport_iata(String airport_iata) {
		this.airport_iata = airport_iata;
	}

	public void setAirport_icao(String airport_icao) {
		this.airport_icao = airport_icao;
	}

	public void setAirport_name(String airport_name) {
		this.airport_name = airport_name;
	}

	public void setChart_id(String chart_id) {
		this.chart_id = chart_id;
	}

	public void setChart_name(String chart_name) {
		this.chart_name = chart_name;
	}

	public void setChart_type_ex_ch(String chart_type_ex_ch) {
		this.chart_type_ex_ch = chart_type_ex_ch;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setDoc_pass(String doc_pass) {
		this.doc_pass = doc_pass;
	}

	public void setFile_path(String file_path) {
		this.file_path = file_path;
	}

	public void setFile_size(int file_size) {
		this.file_size = file_size;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsDown(int isDown) {
		this.isDown = isDown;
	}

	public void setIs_modified(String is_modified) {
		this.is_modified = is_modified;
	}

	public void setIs_sup(String is_sup) {
		this.is_sup = is_sup;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setPage_number(String page_number) {
		this.page_number = page_number;
	}

	public void setSaveNativeTime(String saveNativeTime) {
		this.saveNativeTime = saveNativeTime;
	}

	public void setSup_ref_chartid(String sup_ref_chartid) {
		this.sup_ref_chartid = sup_ref_chartid;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setValid_from(String valid_from) {
		this.valid_from = valid_from;
	}

	public void setValid_until(String valid_until) {
		this.valid_until = valid_until;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setVip_level(String vip_level) {
		this.vip_level = vip_level;
	}

    /**
     * Leaves every String field null and both file_size and isDown at 0.
     */
    public NaipRwyChart() {super();
	}

}
