/*
 * Mutable summary record of one contract: its key, project and company keys, code and name, the
 * parties on each side and the supplier, a numeric status with a separate status text, a type name
 * and a link to a tender file. Every accessor reads or writes its field directly, and no method
 * keeps one field in step with another.
 */
package com.lorlalio.business.dataexchange.vo;

public class CmContract{

    private static final long serialVersionUID = 1L;

    /**
     * 合同主键
     */
    private String pkContract;
    /**
     * 项目主键
     */
    private String pkProject;
    /**
     * 合同编号
     */
    private String contractcode;
    /**
     * 合同名称
     */
    private String contractname;
    /**
     * 甲方（委托单位）
     */
    private String contractA;
    /**
     * 甲方主体
     */
    private String pkFirstbase;
    /**
     * 甲方名称
     */
    private String custname;
    /**
     * 乙方（施工单位）
     */
    private String contractB;
    /**
     * 供应商主键
     */
    private String pkSupplier;
    /**
     * 供应商名称
     */
    private String suppliername;
    /**
     * 合同状态
     */
    private Integer icontstatus;
    /**
     * 合同状态值
     */
    private String contractStatus;
    /**
     * 公司主键
     */
    private String pkCorp;
    /**
     * 合同类型名称
     */
    private String billtypename;
    /**
     * 招投标文件主键
     */
    private String pkCtManage;
    /**
     * The accessors follow a different order from the field declarations, but each one still pairs
     * with the field of the same name.
     */
    public String getBilltypename() {
        return billtypename;
    }

    public void setBilltypename(String billtypename) {
        this.billtypename = billtypename;
    }

    public String getPkCorp() {
        return pkCorp;
    }

    public void setPkCorp(String pkCorp) {
        this.pkCorp = pkCorp;
    }

    /**
     * The same String key is also held by Amountlist, LeaseInfoPriceRecordVO and CmContractVO,
     * which lets their rows be joined to this record.
     */
    public String getPkContract() {
        return pkContract;
    }

    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
    }

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getContractcode() {
        return contractcode;
    }

    public void setContractcode(String contractcode) {
        this.contractcode = contractcode;
    }

    public String getContractname() {
        return contractname;
    }

    public void setContractname(String contractname) {
        this.contractname = contractname;
    }

    /**
     * contractA, pkFirstbase and custname are three independent fields; setting one leaves the
     * other two unchanged.
     */
    public String getContractA() {
        return contractA;
    }

    public void setContractA(String contractA) {
        this.contractA = contractA;
    }

    public String getPkFirstbase() {
        return pkFirstbase;
    }

    public void setPkFirstbase(String pkFirstbase) {
        this.pkFirstbase = pkFirstbase;
    }

    public String getCustname() {
        return custname;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    /**
     * contractB is kept apart from pkSupplier and suppliername, so a caller that changes the party
     * must update each field it relies on.
     */
    public String getContractB() {
        return contractB;
    }

    public void setContractB(String contractB) {
        this.contractB = contractB;
    }

    public String getPkSupplier() {
        return pkSupplier;
    }

    public void setPkSupplier(String pkSupplier) {
        this.pkSupplier = pkSupplier;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    /**
     * Integer wrapper, so unboxing an unset status into an int, as in int s = getIcontstatus(),
     * throws NullPointerException.
     */
    public Integer getIcontstatus() {
        return icontstatus;
    }

    /**
     * Writes only the numeric code; contractStatus keeps its old text, so callers that change the
     * status must set both fields to keep them in agreement.
     */
    public void setIcontstatus(Integer icontstatus) {
        this.icontstatus = icontstatus;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(String contractStatus) {
        this.contractStatus = contractStatus;
    }

    /**
     * Holds the same kind of key as pkCtManage in CmContractVO, but as a plain String with no link
     * enforced between the two.
     */
    public String getPkCtManage() {
        return pkCtManage;
    }

    public void setPkCtManage(String pkCtManage) {
        this.pkCtManage = pkCtManage;
    }
}
