package com.zalnodex.direttagoal.dtos.statistics;

import com.zalnodex.direttagoal.dtos.match.Referee;

/**
 * Same shape as a referee.
 */
public class RefereeAssistant extends Referee {
}
