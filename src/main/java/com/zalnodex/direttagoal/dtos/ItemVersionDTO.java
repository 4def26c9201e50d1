/*
 * Maps a build record with three properties ("build", "lastAccepted", "version") through Jackson,
 * in that declared output order. The fields use wrapper types, so a property missing from the
 * input stays null rather than becoming 0 or false. NON_NULL then leaves it out when writing.
 */
package com.zalnodex.direttagoal.dtos;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "build",
        "lastAccepted",
        "version"
})
public class ItemVersionDTO {

    @JsonProperty("build")
    private Integer build;
    @JsonProperty("lastAccepted")
    private Boolean lastAccepted;
    @JsonProperty("version")
    private String version;

    // Prints every field, with null for unset ones. For example, build 7, lastAccepted true and
    // version 1.2 give ItemVersionDTO{build=7, lastAccepted=true, version='1.2'}.
    @Override
    public String toString() {
        return "ItemVersionDTO{" +
                "build=" + build +
                ", lastAccepted=" + lastAccepted +
                ", version='" + version + '\'' +
                '}';
    }

    public ItemVersionDTO() {
    }

    // Sets all three fields at once. Any of them may be null.
    public ItemVersionDTO(Integer build, Boolean lastAccepted, String version) {
        this.build = build;
        this.lastAccepted = lastAccepted;
        this.version = version;
    }

    /**
     * @return The build
     */
    public Integer getBuild() {
        return build;
    }

    /**
     * @param build The build
     */
    public void setBuild(Integer build) {
        this.build = build;
    }

    /**
     * @return The lastAccepted
     */
    public Boolean getLastAccepted() {
        // Returns a Boolean that may be null, so unboxing it into a boolean directly can throw a
        // NullPointerException.
        return lastAccepted;
    }

    /**
     * @param lastAccepted The lastAccepted
     */
    public void setLastAccepted(Boolean lastAccepted) {
        this.lastAccepted = lastAccepted;
    }

    /**
     * @return The version
     */
    public String getVersion() {
        return version;
    }

    /**
     * @param version The version
     */
    public void setVersion(String version) {
        this.version = version;
    }

}
