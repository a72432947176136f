/*
 * Mutable form holding the registration inputs, whose fields match the parameters of
 * UserService.register. RetrievePassword subclasses it to reuse the same fields for password
 * changes.
 */
package com.belviren.famousreader.repository.webservice.model;

/**
 * 注册表单
 */
public class Register {

    private String phone;

    private String password;

    /**
     * The second password entry; it is sent to the server as its own field alongside password.
     */
    private String repassword;

    private String smsCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRepassword() {
        return repassword;
    }

    public void setRepassword(String repassword) {
        this.repassword = repassword;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
