/*
 * Declares no JSON properties; it carries only the serialVersionUID that Java serialization
 * compares.
 */
package com.zalnodex.direttagoal.dtos.liveresultV4;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Totals of a match statistics feed. Nothing reads its keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Totals implements Serializable {

    private static final long serialVersionUID = 1L;
}
