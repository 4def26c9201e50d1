/*
 * Groups a tournament's identity, category, season, sort position and its results, keyed by string
 * in the partite map, into a plain bean with no Jackson annotations.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.zalnodex.direttagoal.dtos.liveresult.Category;

import java.util.HashMap;

public class TournamentFast {
	
	/**
	 * The full constructor does not set this, so it stays 0 until setNumMatch is called; nothing
	 * here keeps it in step with the size of partite.
	 */
	private int numMatch;
	private String id;
	private String name;
	private Category categoryFast;
	private int orderBy;
	private HashMap<String, ResultFast> partite;
	private SeasonFast season;
	

	
	
	public HashMap<String, ResultFast> getPartite() {
		return partite;
	}


	public void setPartite(HashMap<String, ResultFast> partite) {
		this.partite = partite;
	}


	public TournamentFast() {
	}


	/**
	 * The partite map is stored by reference, so entries the caller adds to it afterwards also
	 * appear here.
	 */
	public TournamentFast(SeasonFast season, String id, String name, Category categoryFast, int orderBy,
			HashMap<String, ResultFast> partite) {
		super();
		this.id = id;
		this.name = name;
		this.categoryFast = categoryFast;
		this.orderBy = orderBy;
		this.partite = partite;
		this.season = season;
	}


	
	public SeasonFast getSeason() {
		return season;
	}


	public void setSeason(SeasonFast season) {
		this.season = season;
	}


	public int getOrderBy() {
		return orderBy;
	}


	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}


	public String getId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public Category getCategoryFast() {
		return categoryFast;
	}


	public void setCategoryFast(Category categoryFast) {
		this.categoryFast = categoryFast;
	}


	public int getNumMatch() {
		return numMatch;
	}


	public void setNumMatch(int numMatch) {
		this.numMatch = numMatch;
	}
	
}
