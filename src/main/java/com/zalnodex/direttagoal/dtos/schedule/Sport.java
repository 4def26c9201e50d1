/*
 * Declares no properties and no any-setter, so it carries no data; only its serialVersionUID is
 * fixed.
 */
package com.zalnodex.direttagoal.dtos.schedule;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Sport of a schedule feed. Nothing reads its keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Sport implements Serializable {

    private static final long serialVersionUID = 1L;
}
