/*
 * Declares no JSON properties; its only member is the serialVersionUID that Java serialization
 * checks.
 */
package com.zalnodex.direttagoal.dtos.formers;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * Lineups of a formations feed. Nothing reads its keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Lineup implements Serializable {

    private static final long serialVersionUID = 1L;
}
