/*
 * Mutable bean for one spec value attached to a resource goods record: eight String fields, all
 * starting null, held as set with plain getters and setters and no checks.
 */
package com.altelio.laser.controller.facade.rs.domain;

/**
 * 资源商品规格值
 */
public class RsSpecValueDomain {

    private String specCode;
    private String specName;
    private String specGroupCode;
    /**
     * GiftConTest expects the spec value on a shelved gift's goods row to carry the gift code
     * here, which links the spec value back to its source gift.
     */
    private String specValueBillno;
    private String specValueFlag;
    private String specValueType;
    private String specValueValue;
    private String tenantCode;

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecValueBillno() {
        return specValueBillno;
    }

    public void setSpecValueBillno(String specValueBillno) {
        this.specValueBillno = specValueBillno;
    }

    public String getSpecValueFlag() {
        return specValueFlag;
    }

    public void setSpecValueFlag(String specValueFlag) {
        this.specValueFlag = specValueFlag;
    }

    public String getSpecValueType() {
        return specValueType;
    }

    public void setSpecValueType(String specValueType) {
        this.specValueType = specValueType;
    }

    public String getSpecValueValue() {
        return specValueValue;
    }

    public void setSpecValueValue(String specValueValue) {
        this.specValueValue = specValueValue;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
