package com.zalnodex.direttagoal.dtos.livesubscriberesult;

import com.zalnodex.direttagoal.dtos.responses.LiveStatisiticSubscribeResponseDTO;

/**
 * The "event" data of a push message: payload and metadata, as in the statistics subscription.
 */
public class LiveEventSubscribeResponseDTO extends LiveStatisiticSubscribeResponseDTO {
}
