package com.zalnodex.direttagoal.dtos.responses;

/**
 * Same shape as the live subscription event.
 */
public class Event extends com.zalnodex.direttagoal.dtos.livesubscriberesult.Event {
}
