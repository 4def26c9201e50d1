/*
 * Declares no properties and no any-setter, so it carries no data; only its serialVersionUID is
 * fixed.
 */
package com.zalnodex.direttagoal.dtos.responses;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * A team of a statistics feed. Nothing reads its keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Team implements Serializable {

    private static final long serialVersionUID = 1L;
}
