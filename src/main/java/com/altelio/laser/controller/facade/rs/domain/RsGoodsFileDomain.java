/*
 * Describes one picture of a goods resource: its file name, URL, sort number, type and sort name,
 * with an app code and a tenant. It has the same shape as GtGiftFileReDomain under goodsFile
 * names, but it has no field that names an owning goods code.
 */
package com.altelio.laser.controller.facade.rs.domain;

/**
 * 资源商品图片
 */
public class RsGoodsFileDomain {

    private String goodsFileName;
    private String appmanageIcode;
    /**
     * Integer rather than int, so the sort number may be absent.
     */
    private Integer goodsFileSort;
    private String goodsFileType;
    private String goodsFilesortName;
    /**
     * Stored as plain text with no check of its format.
     */
    private String goodsFileUrl;
    private String tenantCode;

    public String getGoodsFileName() {
        return goodsFileName;
    }

    public void setGoodsFileName(String goodsFileName) {
        this.goodsFileName = goodsFileName;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public Integer getGoodsFileSort() {
        return goodsFileSort;
    }

    public void setGoodsFileSort(Integer goodsFileSort) {
        this.goodsFileSort = goodsFileSort;
    }

    public String getGoodsFileType() {
        return goodsFileType;
    }

    public void setGoodsFileType(String goodsFileType) {
        this.goodsFileType = goodsFileType;
    }

    public String getGoodsFilesortName() {
        return goodsFilesortName;
    }

    public void setGoodsFilesortName(String goodsFilesortName) {
        this.goodsFilesortName = goodsFilesortName;
    }

    public String getGoodsFileUrl() {
        return goodsFileUrl;
    }

    public void setGoodsFileUrl(String goodsFileUrl) {
        this.goodsFileUrl = goodsFileUrl;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
