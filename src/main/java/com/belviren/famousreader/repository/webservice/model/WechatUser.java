/*
 * Gson model of a WeChat login's data, of which only the nickname is mapped.
 */
package com.belviren.famousreader.repository.webservice.model;

/**
 * 微信登录的用户
 */
public class WechatUser {

    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
