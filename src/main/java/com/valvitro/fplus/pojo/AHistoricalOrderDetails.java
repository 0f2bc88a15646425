/*
 * Holds the header fields of one past order as plain strings: order number, date, status, store
 * id, telephone and address, total price and a note. Values enter only through the setters, since
 * the class has no constructor of its own, and the getters hand the same references back. Nothing
 * is parsed, checked or derived here. Unlike the other classes in this package, its fields carry
 * no SerializedName annotations.
 */
package com.valvitro.fplus.pojo;

public class AHistoricalOrderDetails {

	private String historical_order_details_order_no;
	/**
	 * The date is kept as text in whatever format the caller supplies. No format is enforced, so
	 * any sorting or comparison has to parse it elsewhere.
	 */
	private String historical_order_details_order_date; 
	private String historical_order_details_order_status;
	private String historical_order_details_store_id;
	private String historical_order_details_store_tel;
	private String historical_order_details_store_address;
	/**
	 * The total price is text. This class does no numeric conversion or validation, so a value
	 * such as "12.50" must be parsed by whoever needs the number.
	 */
	private String historical_order_details_total_price;
	private String historical_order_details_note;
	
	/**
	 * Each getter returns null until its matching setter has run, because only the implicit
	 * no-argument constructor exists.
	 */
	public String getHistorical_order_details_order_no() {
		return historical_order_details_order_no;
	}
	public void setHistorical_order_details_order_no(
			String historical_order_details_order_no) {
		this.historical_order_details_order_no = historical_order_details_order_no;
	}
	public String getHistorical_order_details_order_date() {
		return historical_order_details_order_date;
	}
	public void setHistorical_order_details_order_date(
			String historical_order_details_order_date) {
		this.historical_order_details_order_date = historical_order_details_order_date;
	}
	public String getHistorical_order_details_order_status() {
		return historical_order_details_order_status;
	}
	public void setHistorical_order_details_order_status(
			String historical_order_details_order_status) {
		this.historical_order_details_order_status = historical_order_details_order_status;
	}
	public String getHistorical_order_details_store_id() {
		return historical_order_details_store_id;
	}
	public void setHistorical_order_details_store_id(
			String historical_order_details_store_id) {
		this.historical_order_details_store_id = historical_order_details_store_id;
	}
	public String getHistorical_order_details_store_tel() {
		return historical_order_details_store_tel;
	}
	public void setHistorical_order_details_store_tel(
			String historical_order_details_store_tel) {
		this.historical_order_details_store_tel = historical_order_details_store_tel;
	}
	public String getHistorical_order_details_store_address() {
		return historical_order_details_store_address;
	}
	public void setHistorical_order_details_store_address(
			String historical_order_details_store_address) {
		this.historical_order_details_store_address = historical_order_details_store_address;
	}
	public String getHistorical_order_details_total_price() {
		return historical_order_details_total_price;
	}
	public void setHistorical_order_details_total_price(
			String historical_order_details_total_price) {
		this.historical_order_details_total_price = historical_order_details_total_price;
	}
	public String getHistorical_order_details_note() {
		return historical_order_details_note;
	}
	public void setHistorical_order_details_note(
			String historical_order_details_note) {
		this.historical_order_details_note = historical_order_details_note;
	}
	
 
}
