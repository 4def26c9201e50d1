/*
 * Holds one channel as four strings, each set through its own setter; nothing is validated, so any
 * field may stay null.
 */
package com.zalnodex.direttagoal.dtos.dailyV4;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * A TV or streaming channel of a match, built from the raw "channels" maps of a SportEvent.
 */
public class Channel {

    private String country;
    private String countryCode;
    private String name;
    private String url;

    /**
     * country has no getter, so toString is the only code here that reads it back.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    // Three-letter FIFA code
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints all four fields by name through ToStringBuilder, showing a null one as <null>.
        return new ToStringBuilder(this).append("country", country).append("countryCode", countryCode)
                .append("name", name).append("url", url).toString();
    }
}
