package com.zalnodex.direttagoal.dtos.responses;

/**
 * A consensus odds line of the match detail. Only declared, never filled.
 */
public class Line {
}
