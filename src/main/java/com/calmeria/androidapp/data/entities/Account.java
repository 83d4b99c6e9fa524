/*
 * Account summary read from JSON: message and welfare counts as ints and five amounts as doubles.
 */
package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class Account {

	@Expose
	public int messageCount;
	@Expose
	public double accountTotal;
	@Expose
	public double accountBalance;
	@Expose
	public double stayCorpus;
	@Expose
	public double yesIncome;
	@Expose
	public double incomeTotal;
	@Expose
	public int welfareCount;
	
}
