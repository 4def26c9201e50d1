/*
 * Holds one two-person chat room: each participant's display name and id, a key, a room type, the
 * messages, and the date of the latest message. The three lookup methods take one participant's id
 * and return either that participant's name or the other participant's name or id. compareTo
 * orders rooms by lastMessageDate, so sorting puts the newest room first.
 */
package com.zalnodex.direttagoal.ui.chat;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ChatRoom implements Serializable, Comparable<ChatRoom> {
    private String senderUtente_1, senderUtente_2, senderId_1, senderId_2, key, roomType;
    List<ChatMessage> messagges;
    private Date lastMessageDate;

    // Most recent room first
    @Override
    public int compareTo(ChatRoom o) {
        // The arguments are swapped so that later dates sort first. Both rooms need
        // lastMessageDate set, because a null date throws NullPointerException here.
        return o.lastMessageDate.compareTo(this.lastMessageDate);
    }

    public Date getLastMessageDate() {
        return lastMessageDate;
    }

    public void setLastMessageDate(Date lastMessageDate) {
        this.lastMessageDate = lastMessageDate;
    }

    /**
     * Any id other than senderId_1, including an unknown one, resolves to participant 2's name. A
     * null senderId_1 throws here.
     */
    public String getSenderByMessage(String senderId) {
        if (getSenderId_1().equals(senderId))
            return getSenderUtente_1();
        else return getSenderUtente_2();
    }

    /**
     * Returns the other participant's name; for example, passing senderId_2 gives senderUtente_1.
     */
    public String getReceiverNameByPersonalSender(String senderId) {
        if (getSenderId_1().equals(senderId))
            return getSenderUtente_2();
        else return getSenderUtente_1();
    }

    public String getReceiverByPersonalSender(String senderId) {
        if (getSenderId_1().equals(senderId))
            return getSenderId_2();
        else return getSenderId_1();
    }

    public List<ChatMessage> getMessagges() {
        return messagges;
    }

    public void setMessagges(List<ChatMessage> messagges) {
        this.messagges = messagges;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getSenderId_1() {
        return senderId_1;
    }

    public void setSenderId_1(String senderId_1) {
        this.senderId_1 = senderId_1;
    }

    public String getSenderId_2() {
        return senderId_2;
    }

    public void setSenderId_2(String senderId_2) {
        this.senderId_2 = senderId_2;
    }

    public String getSenderUtente_1() {
        return senderUtente_1;
    }

    public void setSenderUtente_1(String senderUtente_1) {
        this.senderUtente_1 = senderUtente_1;
    }

    public String getSenderUtente_2() {
        return senderUtente_2;
    }

    public void setSenderUtente_2(String senderUtente_2) {
        this.senderUtente_2 = senderUtente_2;
    }
}
