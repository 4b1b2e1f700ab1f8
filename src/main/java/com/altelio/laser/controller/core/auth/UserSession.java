/*
 * Holds the signed-in user's userCode, userPcode and userName as a plain mutable bean with no
 * checks or logic, so whichever code fills it decides which fields are set.
 */
package com.altelio.laser.controller.core.auth;

/**
 * 登录用户会话
 */
public class UserSession {

    private String userCode;
    private String userPcode;
    private String userName;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
