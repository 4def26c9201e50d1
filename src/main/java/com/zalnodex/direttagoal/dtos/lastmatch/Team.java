package com.zalnodex.direttagoal.dtos.lastmatch;

/**
 * Same shape as the team of the responses statistics.
 */
public class Team extends com.zalnodex.direttagoal.dtos.responses.Team {
}
