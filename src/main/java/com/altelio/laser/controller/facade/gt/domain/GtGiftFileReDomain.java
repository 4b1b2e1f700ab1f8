/*
 * Describes one picture row belonging to a gift, holding its file name, URL, sort number, type and
 * sort name. Rows reach GtGiftFileServiceRepository's table when GtGiftServiceRepository.saveLists
 * passes a gift's picture list to it, and they are read back through queryGiftFilePage.
 */
package com.altelio.laser.controller.facade.gt.domain;

/**
 * 礼品图片
 */
public class GtGiftFileReDomain {

    /**
     * The owner key given to replace pairs this code with tenantCode.
     */
    private String giftCode;
    private String giftFileFilename;
    private String giftFileFileUrl;
    /**
     * Integer rather than int, so a picture may have no sort number at all.
     */
    private Integer giftFileSort;
    private String giftFileType;
    private String giftFilesortName;
    private String appmanageIcode;
    private String tenantCode;

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftFileFilename() {
        return giftFileFilename;
    }

    public void setGiftFileFilename(String giftFileFilename) {
        this.giftFileFilename = giftFileFilename;
    }

    public String getGiftFileFileUrl() {
        return giftFileFileUrl;
    }

    public void setGiftFileFileUrl(String giftFileFileUrl) {
        this.giftFileFileUrl = giftFileFileUrl;
    }

    public Integer getGiftFileSort() {
        return giftFileSort;
    }

    public void setGiftFileSort(Integer giftFileSort) {
        this.giftFileSort = giftFileSort;
    }

    public String getGiftFileType() {
        return giftFileType;
    }

    public void setGiftFileType(String giftFileType) {
        this.giftFileType = giftFileType;
    }

    public String getGiftFilesortName() {
        return giftFilesortName;
    }

    public void setGiftFilesortName(String giftFilesortName) {
        this.giftFilesortName = giftFilesortName;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
