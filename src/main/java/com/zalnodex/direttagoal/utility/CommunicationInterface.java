/*
 * Callback through which a component passes on a selected player's id.
 */
package com.zalnodex.direttagoal.utility;

public interface CommunicationInterface {
    void onClickOnPlayer(String playerId);
}
