package com.zalnodex.direttagoal.dtos;

/**
 *
 * Classe DTO temporanea utilizzata per permettere all'utente di inserire il nickname e il team preferito
 */
public class NicknameAndTeamDTO {

    public String nickname;
    public String password;
    /**
     * The id and the name are set independently; nothing here keeps them matching.
     */
    public String squadraId;
    public String squadraName;

}
