package com.zalnodex.direttagoal.dtos.responses;

import com.zalnodex.direttagoal.dtos.liveresult.Competitor;

/**
 * A team of the daily list: id, name and abbreviation, as in Competitor.
 */
public class CompetitorFast extends Competitor {
}
