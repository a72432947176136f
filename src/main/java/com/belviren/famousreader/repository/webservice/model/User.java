/*
 * Gson model of a phone login's data; LoginActivity saves the nickname and both tokens to
 * SharedPreferences after a successful login.
 */
package com.belviren.famousreader.repository.webservice.model;

/**
 * 手机号登录的用户
 */
public class User {

    private String nickname;

    private String accessToken;

    private String refreshToken;

    public String getNickname() {
        return nickname;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
