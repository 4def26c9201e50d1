/*
 * Plain bean holding a build number, a version text and a last-accepted flag, with no Jackson
 * annotations of its own.
 */
package com.zalnodex.direttagoal.dtos.responses;

public class InfoVer {

    private Integer build;
    /**
     * Boxed Boolean, so it is null until set. Under bean naming the accessors expose the property
     * as lastAccepted, not isLastAccepted.
     */
    private Boolean isLastAccepted;
    private String version;

    public InfoVer(Integer build, Boolean isLastAccepted, String version) {
        this.build = build;
        this.isLastAccepted = isLastAccepted;
        this.version = version;
    }

    public InfoVer() {
    }

    public Integer getBuild() {
        return build;
    }

    public void setBuild(Integer build) {
        this.build = build;
    }

    public Boolean getLastAccepted() {
        return isLastAccepted;
    }

    public void setLastAccepted(Boolean lastAccepted) {
        isLastAccepted = lastAccepted;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
