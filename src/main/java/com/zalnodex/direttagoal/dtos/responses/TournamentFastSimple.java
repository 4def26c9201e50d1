/*
 * Holds a tournament's id, name, category, sort order, season and matches as a flat list, filled
 * field by field or copied from a TournamentFast that keeps its matches in a keyed map. numMatch
 * is only ever set through its setter, and neither constructor fills it.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.zalnodex.direttagoal.dtos.liveresult.Category;

import java.util.ArrayList;
import java.util.List;

public class TournamentFastSimple {
	
	private int numMatch;
	private String id;
	private String name;
	private Category categoryFast;
	private int orderBy;
	
	public List<ResultFast> getPartite() {
		return partite;
	}

	public void setPartite(List<ResultFast> partite) {
		this.partite = partite;
	}

	private List<ResultFast> partite;
	private SeasonFast season;
	
	public TournamentFastSimple() {
		
	}
	
	/**
	 * Stores the match list reference as passed rather than a copy, so the caller's later changes
	 * show here. numMatch stays at its default of 0.
	 */
	public TournamentFastSimple(SeasonFast season, String id, String name, Category categoryFast, int orderBy,
			List<ResultFast> partite) {
		this.id = id;
		this.name = name;
		this.categoryFast = categoryFast;
		this.orderBy = orderBy;
		this.partite = partite;
		this.season = season;
	}
	
	public TournamentFastSimple(TournamentFast t) {
		this.id = t.getId();
		this.name = t.getName();
		this.categoryFast = t.getCategoryFast();
		this.orderBy = t.getOrderBy();
		this.partite = new ArrayList<ResultFast>();
		// Flattens the keyed map into a list by looking up each key's value, so the list follows
		// the map's key iteration order. A null map from t makes this loop throw
		// NullPointerException.
		for(String s : t.getPartite().keySet())
			this.partite.add(t.getPartite().get(s));
		this.season = t.getSeason();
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
