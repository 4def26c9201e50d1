/*
 * Mutable holder of feedback fields, with public access and no mapping annotations.
 */
package com.zalnodex.direttagoal.dtos;

public class FeedbackDTO {

    public String user;
    public String email;
    public String data;
    public String video;
    public String version;
    public String so;
    public String commento;
}
