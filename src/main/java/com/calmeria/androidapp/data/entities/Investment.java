/*
 * Investment order entry read from JSON: payMoney is an int, income and rate are doubles, and the
 * other fields are strings.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class Investment {

	@Expose
	public String productNo;
	@Expose
	public String orderNo;
	@Expose
	public String productName;
	@Expose
	public int payMoney;
	@Expose
	public double income;
	@Expose
	public String dealDate;
	@Expose
	public double rate;
	@Expose
	public String hkJindu;
	@Expose
	public String statusStr;
	
}
