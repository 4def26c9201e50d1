/*
 * Plain id and name pair with no Jackson annotations; it is built through the two-argument
 * constructor and has no setters.
 */
package com.zalnodex.direttagoal.dtos.responses;

/**
 * Season of a tournament of the daily list: id and name only.
 */
public class SeasonFast {

    private String id;
    private String name;

    public SeasonFast() {
    }

    public SeasonFast(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
