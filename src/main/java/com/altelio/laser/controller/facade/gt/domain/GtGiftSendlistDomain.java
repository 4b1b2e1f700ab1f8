/*
 * Describes one receiver of a gift send: which send and gift, how many, which employee and
 * company, and the card's end date. Rows are written by GtGiftSendServiceRepository.saveList into
 * GtGiftSendlistServiceRepository's table and read back through queryGiftSendlistPage. giftName
 * and giftSendName are copies held on the row and are not kept in step with the gift or the send.
 */
package com.altelio.laser.controller.facade.gt.domain;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 礼包发放接收人
 */
public class GtGiftSendlistDomain {

    /**
     * With tenantCode, this is the owner key saveList passes to replace, tying the row to one
     * send.
     */
    private String giftSendCode;
    private String giftCode;
    private String giftName;
    private String giftSendName;
    /**
     * Quantity for this receiver as BigDecimal, so fractions are allowed.
     */
    private BigDecimal giftNum;
    /**
     * One employee per row; nothing here prevents the same employee from appearing twice in one
     * send.
     */
    private String employeeCode;
    private String companyCode;
    private String companyShortname;
    private Integer dataState;
    /**
     * Mutable Date that the getter shares rather than copies.
     */
    private Date giftCardEnddate;
    private String tenantCode;

    public String getGiftSendCode() {
        return giftSendCode;
    }

    public void setGiftSendCode(String giftSendCode) {
        this.giftSendCode = giftSendCode;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftSendName() {
        return giftSendName;
    }

    public void setGiftSendName(String giftSendName) {
        this.giftSendName = giftSendName;
    }

    public BigDecimal getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(BigDecimal giftNum) {
        this.giftNum = giftNum;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGiftCardEnddate() {
        return giftCardEnddate;
    }

    public void setGiftCardEnddate(Date giftCardEnddate) {
        this.giftCardEnddate = giftCardEnddate;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
