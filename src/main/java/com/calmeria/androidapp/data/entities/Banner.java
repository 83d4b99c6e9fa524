package com.calmeria.androidapp.data.entities;

import com.google.gson.annotations.Expose;

public class Banner {

	@Expose
	public String advertLink;
	@Expose
	public String advertPath;
	@Expose
	public String advertTitle;

}
