/*
 * Holds one chat message as plain strings with a getter and a setter for each. Firebase's object
 * mapping can therefore read and write every property. The no-argument setTimestamp_sent fills
 * timestamp_sent and time from one clock reading, while the one-argument setters take stored
 * values as they are.
 */
package com.zalnodex.direttagoal.ui.chat;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A chat message as stored in Firebase: every property has a getter and a setter. key is the
 * push key of the message. timestamp_sent ("dd/MM/yyyy HH:mm") and time ("HH:mm") are set
 * together when the message is sent.
 */
public class ChatMessage implements Serializable {

    /**
     * All seven are plain Strings with no checks. A message read back may have any of them null,
     * including key, which holds the push key.
     */
    private String key, senderId, text, photoURL, teamId, time, timestamp_sent;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPhotoURL() {
        return photoURL;
    }

    public void setPhotoURL(String photoURL) {
        this.photoURL = photoURL;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestamp_sent() {
        return timestamp_sent;
    }

    public void setTimestamp_sent(String timestamp_sent) {
        this.timestamp_sent = timestamp_sent;
    }

    // Stamps the current time, in the format ChatRoomAdapter parses.
    public void setTimestamp_sent() {
        // One Date feeds both formats, so time always matches the minute in timestamp_sent. At
        // 21:07, for example, time is "21:07" and timestamp_sent ends in " 21:07".
        Date now = new Date();
        // A new SimpleDateFormat per call avoids sharing one, since the class is not thread-safe.
        // The device's default time zone sets the stamped hour.
        timestamp_sent = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(now);
        time = new SimpleDateFormat("HH:mm").format(now);
    }
}
