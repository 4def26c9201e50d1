/*
 * Holds the same fields as TournamentFast, but the category is a CategoryCamel and the partite map
 * holds ResultFastCamel values. Like TournamentFast, it has no Jackson annotations.
 */
package com.zalnodex.direttagoal.dtos.responses;

import java.util.HashMap;

public class TournamentFastCamel {
	
	/**
	 * The full constructor does not set this, so it stays 0 until setNumMatch is called; nothing
	 * here ties it to the number of entries in partite.
	 */
	private int numMatch;
	private String id;
	private String name;
	private CategoryCamel categoryFast;
	private int orderBy;
	private HashMap<String, ResultFastCamel> partite;
	private SeasonFast season;
	

	
	
	public HashMap<String, ResultFastCamel> getPartite() {
		return partite;
	}


	public void setPartite(HashMap<String, ResultFastCamel> partite) {
		this.partite = partite;
	}


	public TournamentFastCamel() {
	}


	/**
	 * Season comes first in the argument list although it is assigned last; the partite map is
	 * kept by reference, not copied.
	 */
	public TournamentFastCamel(SeasonFast season, String id, String name, CategoryCamel categoryFast, int orderBy,
			HashMap<String, ResultFastCamel> partite) {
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


	public CategoryCamel getCategoryFast() {
		return categoryFast;
	}


	public void setCategoryFast(CategoryCamel categoryFast) {
		this.categoryFast = categoryFast;
	}


	public int getNumMatch() {
		return numMatch;
	}


	public void setNumMatch(int numMatch) {
		this.numMatch = numMatch;
	}
	
}
