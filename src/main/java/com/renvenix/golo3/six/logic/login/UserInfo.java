/*
 * Holds a signed-in user's profile as public fields, with setters and a few getters for some of
 * them, and builds display text from those fields. getShowName and getShowRegion each return the
 * first non-empty value from a fixed fallback chain. getShowAge and getShowDrivingAge add a unit
 * suffix. getShowArea joins the location fields into one string.
 */
package com.renvenix.golo3.six.logic.login;

import com.renvenix.golo3.tools.StringUtils;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Kept as text. getShowName falls back to it when both names are empty.
     */
    public String user_id;
    public int sex;
    public String user_name;
    public String nick_name;
    public String mobile;
    public String is_bind_mobile;
    public String email;
    public String is_bind_email;
    public String signature;
    /**
     * Boxed, so it can be null, and toString then prints "null" for it.
     */
    public Long set_face_time;
    public int roles;
    public int reg_zone;
    public int reg_source;
    public int is_agree_clause;
    public String pub_id;
    public String face_url;
    public boolean is_365;
    public int tech_status;
    public String country;
    public String province;
    public String city;
    public String nation_id;
    public int is_perfect_info;
    public String age;
    public String driving_age;
    public int is_pwd;
    public String is_authentication;
    public String driving_score;
    public String credit_score;

    /**
     * 获取真实的显示昵称，返回数据依次为昵称->用户名->用户id
     */
    public String getShowName() {
        // A nick name wins. With nick_name empty and user_name "tom", the result is "tom". With
        // both empty, it is user_id.
        if (StringUtils.isEmpty(nick_name)) {
            if (StringUtils.isEmpty(user_name))
                return String.valueOf(user_id);
            return user_name;
        }

        return nick_name;
    }

    public String getShowRegion() {
        // Picks the most specific place that is set: city, then province, then country. For city
        // "" and province "Ontario", it returns "Ontario".
        if (StringUtils.isEmpty(city)) {
            if (StringUtils.isEmpty(province)) {
                if (StringUtils.isEmpty(country))
                    return "未设置";
                else
                    return country;
            } else
                return province;
        } else
            return city;
    }

    public String getShowAge() {
        // Appends the suffix to whatever text age holds, with no numeric check. For age "25", the
        // result is "25岁". For an empty age, it is "0岁".
        return StringUtils.isEmpty(age) ? "0岁" : age + "岁";
    }

    public String getShowArea() {
        // Returns "" when all three location fields are empty.
        StringBuffer sb = new StringBuffer();
        // The unbraced if has only the inner if/else as its body. A country equal to "中国" adds
        // nothing, so that country is left out of the area text.
        if (!StringUtils.isEmpty(country))
            if(country.equals("中国")){
                sb.append("");
            }else{
                sb.append(country);
            }

        // Parts are joined with no separator. For country "France", empty province and city
        // "Paris", the result is "FranceParis".
        if (!StringUtils.isEmpty(province))
            sb.append(province);
        if (!StringUtils.isEmpty(city))
            sb.append(city);

        return sb.toString();
    }

    public String getShowDrivingAge() {
        // Same suffix rule as getShowAge. For driving_age "3", the result is "3年".
        return StringUtils.isEmpty(driving_age) ? "0年" : driving_age + "年";
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setIs_bind_mobile(String is_bind_mobile) {
        this.is_bind_mobile = is_bind_mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIs_bind_email(String is_bind_email) {
        this.is_bind_email = is_bind_email;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSet_face_time(Long set_face_time) {
        this.set_face_time = set_face_time;
    }

    public void setRoles(int roles) {
        this.roles = roles;
    }

    public void setReg_zone(int reg_zone) {
        this.reg_zone = reg_zone;
    }

    public void setReg_source(int reg_source) {
        this.reg_source = reg_source;
    }

    public void setIs_agree_clause(int is_agree_clause) {
        this.is_agree_clause = is_agree_clause;
    }

    public void setPub_id(String pub_id) {
        this.pub_id = pub_id;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public String getFace_url() {
        return this.face_url;
    }

    public void setIs_365(boolean is_365) {
        this.is_365 = is_365;
    }

    public void setTech_status(int tech_status) {
        this.tech_status = tech_status;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNation_id(String nation_id) {
        this.nation_id = nation_id;
    }

    public void setIs_perfect_info(int is_perfect_info) {
        this.is_perfect_info = is_perfect_info;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDriving_age(String driving_age) {
        this.driving_age = driving_age;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIs_pwd(int is_pwd) {
        this.is_pwd = is_pwd;
    }

    public String getIs_authentication() {
        return is_authentication;
    }

    public void setIs_authentication(String is_authentication) {
        this.is_authentication = is_authentication;
    }

    /**
     * Both this getter and its setter use the name driving_license_score but read and write the
     * driving_score field. toString also prints that field under driving_license_score.
     */
    public String getDriving_license_score() {
        return driving_score;
    }

    public void setDriving_license_score(String driving_score) {
        this.driving_score = driving_score;
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "user_id='" + user_id + '\'' +
                ", sex=" + sex +
                ", user_name='" + user_name + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", is_bind_mobile='" + is_bind_mobile + '\'' +
                ", email='" + email + '\'' +
                ", is_bind_email='" + is_bind_email + '\'' +
                ", signature='" + signature + '\'' +
                ", set_face_time=" + set_face_time +
                ", roles=" + roles +
                ", reg_zone=" + reg_zone +
                ", reg_source=" + reg_source +
                ", is_agree_clause=" + is_agree_clause +
                ", pub_id='" + pub_id + '\'' +
                ", face_url='" + face_url + '\'' +
                ", is_365=" + is_365 +
                ", tech_status=" + tech_status +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", nation_id='" + nation_id + '\'' +
                ", is_perfect_info=" + is_perfect_info +
                ", age='" + age + '\'' +
                ", driving_age='" + driving_age + '\'' +
                ", is_pwd=" + is_pwd +
                ", is_authentication='" + is_authentication + '\'' +
                ", driving_license_score='" + driving_score + '\'' +
                ", credit_score='" + credit_score + '\'' +
                '}';
    }
}
