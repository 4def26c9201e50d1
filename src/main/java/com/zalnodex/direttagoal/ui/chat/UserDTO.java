/*
 * Holds one user's profile as a plain mutable bean whose twelve annotated fields map to JSON keys
 * of the same names through Gson's @SerializedName. The same twelve fields drive equals, hashCode
 * and toString, so those three agree with each other, and the extra fromAdapter flag is kept out
 * of all three. Every field starts as null, or false for the flag, and a JSON key that is absent
 * leaves its field that way.
 */
package com.zalnodex.direttagoal.ui.chat;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

public class UserDTO {

    /**
     * Only a setter is exposed for this field, yet it still takes part in equals, hashCode and
     * toString.
     */
    @SerializedName("assumptionDate")
    private Date assumptionDate = null;

    @SerializedName("birthday")
    private String birthday = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("gender")
    private String gender = null;

    @SerializedName("greetingNotify")
    private Long greetingNotify = null;

    @SerializedName("lastname")
    private String lastname = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("nickname")
    private String nickname = null;

    @SerializedName("office")
    private Long office = null;

    @SerializedName("phone")
    private String phone = null;

    @SerializedName("sub")
    private String sub = null;

    @SerializedName("welcomeKit")
    private Integer welcomeKit = null;

    private boolean fromAdapter;

    public boolean isFromAdapter() {
        return fromAdapter;
    }

    public void setFromAdapter(boolean fromAdapter) {
        this.fromAdapter = fromAdapter;
    }

    public void setAssumptionDate(Date assumptionDate) {
        this.assumptionDate = assumptionDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Long getGreetingNotify() {
        return greetingNotify;
    }

    public void setGreetingNotify(Long greetingNotify) {
        this.greetingNotify = greetingNotify;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Long getOffice() {
        return office;
    }

    public void setOffice(Long office) {
        this.office = office;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public Integer getWelcomeKit() {
        return welcomeKit;
    }

    public void setWelcomeKit(Integer welcomeKit) {
        this.welcomeKit = welcomeKit;
    }


    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain UserDTO.
     * Objects.equals treats two nulls as equal and does not throw on a null field.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserDTO userDTO = (UserDTO) o;
        return Objects.equals(this.assumptionDate, userDTO.assumptionDate) &&
                Objects.equals(this.birthday, userDTO.birthday) &&
                Objects.equals(this.email, userDTO.email) &&
                Objects.equals(this.gender, userDTO.gender) &&
                Objects.equals(this.greetingNotify, userDTO.greetingNotify) &&
                Objects.equals(this.lastname, userDTO.lastname) &&
                Objects.equals(this.name, userDTO.name) &&
                Objects.equals(this.nickname, userDTO.nickname) &&
                Objects.equals(this.office, userDTO.office) &&
                Objects.equals(this.phone, userDTO.phone) &&
                Objects.equals(this.sub, userDTO.sub) &&
                Objects.equals(this.welcomeKit, userDTO.welcomeKit);
    }

    /**
     * Starts at 17 and folds in each of the same twelve fields as result = 31 * result + h, with h
     * = 0 for a null field, which keeps it consistent with equals. For example, a user whose
     * fields are all null except welcomeKit = 5 hashes to 17·31^12 + 5, reduced by int overflow;
     * the arithmetic wraps silently and the result may be negative.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (assumptionDate == null ? 0 : assumptionDate.hashCode());
        result = 31 * result + (birthday == null ? 0 : birthday.hashCode());
        result = 31 * result + (email == null ? 0 : email.hashCode());
        result = 31 * result + (gender == null ? 0 : gender.hashCode());
        result = 31 * result + (greetingNotify == null ? 0 : greetingNotify.hashCode());
        result = 31 * result + (lastname == null ? 0 : lastname.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (nickname == null ? 0 : nickname.hashCode());
        result = 31 * result + (office == null ? 0 : office.hashCode());
        result = 31 * result + (phone == null ? 0 : phone.hashCode());
        result = 31 * result + (sub == null ? 0 : sub.hashCode());
        result = 31 * result + (welcomeKit == null ? 0 : welcomeKit.hashCode());
        return result;
    }

    /**
     * Prints one "name: value" line per serialized field inside a "class UserDTO { }" block. A
     * null field prints as the text null, because StringBuilder.append(Object) does so, and the
     * fromAdapter flag is not printed.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserDTO {\n");

        sb.append("  assumptionDate: ").append(assumptionDate).append("\n");
        sb.append("  birthday: ").append(birthday).append("\n");
        sb.append("  email: ").append(email).append("\n");
        sb.append("  gender: ").append(gender).append("\n");
        sb.append("  greetingNotify: ").append(greetingNotify).append("\n");
        sb.append("  lastname: ").append(lastname).append("\n");
        sb.append("  name: ").append(name).append("\n");
        sb.append("  nickname: ").append(nickname).append("\n");
        sb.append("  office: ").append(office).append("\n");
        sb.append("  phone: ").append(phone).append("\n");
        sb.append("  sub: ").append(sub).append("\n");
        sb.append("  welcomeKit: ").append(welcomeKit).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
