/*
 * Bank card record read from JSON, plus a mapping from bankCode to a local icon resource.
 * getDrawable picks the icon and also stores it in drawable, which carries no @Expose annotation.
 */
package com.calmeria.androidapp.data.entities;

import com.calmeria.androidapp.R;
import com.google.gson.annotations.Expose;

public class Bank {

	@Expose
	public String bankCode;
	@Expose
	public String bankName;
	@Expose
	public String bankCardNum;
	@Expose
	public int status;

	public int drawable;

	/**
	 * bankCode must be non-null. Matching is exact and case-sensitive, so "CMBCHINA" gives
	 * bank_icon_cmb, while "cmbc" or any unlisted code falls through to bank_icon_spdb.
	 */
	public int getDrawable() {
		if (bankCode.equals("ABC")) {
			drawable = R.mipmap.bank_icon_abc;
		} else if (bankCode.equals("BOC")) {
			drawable = R.mipmap.bank_icon_boc;
		} else if (bankCode.equals("BOCO")) {
			drawable = R.mipmap.bank_icon_boco;
		} else if (bankCode.equals("CCB")) {
			drawable = R.mipmap.bank_icon_ccb;
		} else if (bankCode.equals("CEB")) {
			drawable = R.mipmap.bank_icon_ceb;
		} else if (bankCode.equals("CIB")) {
			drawable = R.mipmap.bank_icon_cib;
		} else if (bankCode.equals("CMBCHINA")) {
			drawable = R.mipmap.bank_icon_cmb;
		} else if (bankCode.equals("CMBC")) {
			drawable = R.mipmap.bank_icon_cmbc;
		} else if (bankCode.equals("ECITIC")) {
			drawable = R.mipmap.bank_icon_ecitic;
		} else if (bankCode.equals("GDB")) {
			drawable = R.mipmap.bank_icon_gdb;
		} else if (bankCode.equals("HXB")) {
			drawable = R.mipmap.bank_icon_hxb;
		} else if (bankCode.equals("ICBC")) {
			drawable = R.mipmap.bank_icon_icbc;
		} else {
			drawable = R.mipmap.bank_icon_spdb;
		}
		return drawable;
	}
}
