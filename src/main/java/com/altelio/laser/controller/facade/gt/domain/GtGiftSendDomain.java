/*
 * Describes one send of a gift: its id and code, the gift it sends, three counts, the company and
 * two member parties, three state numbers, the card's start and end dates, the user fields, an
 * editFlag and the list of receivers. GtGiftSendServiceRepository takes this type as input and
 * stores the subclass GtGiftSendReDomain. On save, and on update when editFlag is "1", it reads
 * giftSendCode and tenantCode from the stored row and the receiver list from this object. The
 * other fields pass through the table unchanged by any logic in this class.
 */
package com.altelio.laser.controller.facade.gt.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 礼包发放
 */
public class GtGiftSendDomain {

    /**
     * Key used by getGiftSend, deleteGiftSend and updateGiftSendState, and used by updateGiftSend
     * to re-read the stored row.
     */
    private Integer giftSendId;
    /**
     * With tenantCode, forms the owner key of the receiver rows; a null value makes Map.of throw
     * in saveList.
     */
    private String giftSendCode;
    private String giftSendName;
    private String giftCode;
    private String giftName;
    /**
     * The three counts are separate BigDecimal fields, and nothing here keeps giftSendAllnum
     * consistent with the other two.
     */
    private BigDecimal giftSendNum;
    private BigDecimal employeeNum;
    private BigDecimal giftSendAllnum;
    private String companyCode;
    private String companyShortname;
    private String memberCode;
    private String memberName;
    private String memberScode;
    private String memberSname;
    /**
     * sendState, dataState and verifyState are independent numbers; updateGiftSendState is the
     * only method here that takes a state argument.
     */
    private Integer sendState;
    private Integer dataState;
    private Integer verifyState;
    /**
     * Date is mutable, and the getter returns the same instance, so a caller that changes the
     * returned date changes this object too.
     */
    private Date giftCardSdate;
    private Date giftCardEnddate;
    private String userAucode;
    private String userAuname;
    /**
     * Read only by updateGiftSend: "1" makes it replace the receivers as well, while any other
     * value, null included, leaves them as they were.
     */
    private String editFlag;
    /**
     * Must be set on save, because a null value here makes Map.of throw before any receiver is
     * written.
     */
    private String tenantCode;
    /**
     * Receivers taken from the request and handed to the receiver table's replace call.
     */
    private List<GtGiftSendlistReDomain> gtGiftSendlistDomain;

    public Integer getGiftSendId() {
        return giftSendId;
    }

    public void setGiftSendId(Integer giftSendId) {
        this.giftSendId = giftSendId;
    }

    public String getGiftSendCode() {
        return giftSendCode;
    }

    public void setGiftSendCode(String giftSendCode) {
        this.giftSendCode = giftSendCode;
    }

    public String getGiftSendName() {
        return giftSendName;
    }

    public void setGiftSendName(String giftSendName) {
        this.giftSendName = giftSendName;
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

    public BigDecimal getGiftSendNum() {
        return giftSendNum;
    }

    public void setGiftSendNum(BigDecimal giftSendNum) {
        this.giftSendNum = giftSendNum;
    }

    public BigDecimal getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(BigDecimal employeeNum) {
        this.employeeNum = employeeNum;
    }

    public BigDecimal getGiftSendAllnum() {
        return giftSendAllnum;
    }

    public void setGiftSendAllnum(BigDecimal giftSendAllnum) {
        this.giftSendAllnum = giftSendAllnum;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberScode() {
        return memberScode;
    }

    public void setMemberScode(String memberScode) {
        this.memberScode = memberScode;
    }

    public String getMemberSname() {
        return memberSname;
    }

    public void setMemberSname(String memberSname) {
        this.memberSname = memberSname;
    }

    public Integer getSendState() {
        return sendState;
    }

    public void setSendState(Integer sendState) {
        this.sendState = sendState;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Integer getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(Integer verifyState) {
        this.verifyState = verifyState;
    }

    public Date getGiftCardSdate() {
        return giftCardSdate;
    }

    public void setGiftCardSdate(Date giftCardSdate) {
        this.giftCardSdate = giftCardSdate;
    }

    public Date getGiftCardEnddate() {
        return giftCardEnddate;
    }

    public void setGiftCardEnddate(Date giftCardEnddate) {
        this.giftCardEnddate = giftCardEnddate;
    }

    public String getUserAucode() {
        return userAucode;
    }

    public void setUserAucode(String userAucode) {
        this.userAucode = userAucode;
    }

    public String getUserAuname() {
        return userAuname;
    }

    public void setUserAuname(String userAuname) {
        this.userAuname = userAuname;
    }

    public String getEditFlag() {
        return editFlag;
    }

    public void setEditFlag(String editFlag) {
        this.editFlag = editFlag;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<GtGiftSendlistReDomain> getGtGiftSendlistDomain() {
        return gtGiftSendlistDomain;
    }

    public void setGtGiftSendlistDomain(List<GtGiftSendlistReDomain> gtGiftSendlistDomain) {
        this.gtGiftSendlistDomain = gtGiftSendlistDomain;
    }
}
