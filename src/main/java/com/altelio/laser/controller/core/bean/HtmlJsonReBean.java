/*
 * The repositories build one reply per call through these constructors and never change it
 * afterwards: the no-argument form is the success reply, and failures carry ERRORCODE with a short
 * reason.
 */
package com.altelio.laser.controller.core.bean;

/**
 * 接口应答：errorCode 为空表示成功
 */
public class HtmlJsonReBean {

    public static final String ERRORCODE = "error";

    private String errorCode;
    private String msg;

    public HtmlJsonReBean() {
        this("", "success");
    }

    public HtmlJsonReBean(String errorCode) {
        // Only the code is set here, so msg stays null.
        this(errorCode, null);
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
