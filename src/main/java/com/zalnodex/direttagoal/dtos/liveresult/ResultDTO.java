package com.zalnodex.direttagoal.dtos.liveresult;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * The last meetings of a head-to-head feed. Nothing reads its keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResultDTO {
}
