/*
 * Serializable header of a purchase order, covering company, version, dates, order type, project,
 * warehouses, organizations, vendor, people, tax rate, custom document references, source and
 * contract links. The combined order object pairs it with an array of line objects. Nothing here
 * checks or links the two, so the caller keeps pk_contract, htflh and sl consistent with the
 * lines. Every accessor stores or returns its value unchanged.
 */
package com.lorlalio.business.wzxt.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseOrderHeadVO implements Serializable {

    /**
     * The fixed id lets streams written before a field was added still deserialize, with defaults:
     * null for object fields and 0 for nversion.
     */
    private static final long serialVersionUID = 1L;

    // 公司主键
    private String pk_corp;

    // 版本号
    private int nversion;

    // 订单日期
    private String dbilldate;

    // 物资订单类型
    private String cbiztype;

    // 项目主键
    private String pk_project;

    // 收货仓库编码
    private String cwarehouseid;

    // 收货库存组织编码
    private String cpurorganization;

    // 供应商编码
    private String cvendormangid;

    // 收货人编码
    private String cdispatcherid;

    // 默认增值税汇总税率
    private BigDecimal ntaxrate;

    // 采购组织编号
    private String cpurorganization2;

    // 采购部门编号
    private String cdptid;

    // 业务员编号
    private String cbizid;

    // 入库仓库编码
    private String cwhsmanagerid;

    // 所属区域编号
    private String pk_defdoc5;

    // 无偿转有偿事件
    private String pk_defdoc2;

    // 废料
    private String pk_defdoc21;

    // 解析地址
    private String vmemo;

    // 制单日期时间
    private String tmaketime;

    // 创建人
    private String coperator;

    // 更新时间
    private String dauditdate;

    // 修改人
    private String cauditpsn;

    // 采购订单Id
    private String pk_transfer;

    // 推送单据来源
    private String from_source;

    // 推送系统id
    private String website;

    // 备注
    private String vbeizhu;

    // 合同主键
    private String pk_contract;

    // 合同流水号
    private String htflh;

    // 第三方订单行号
    private BigDecimal sl;

    // 合同流水号
    private String m_pk_ct_manag;

    public String getPk_corp() {
        return pk_corp;
    }

    public void setPk_corp(String pk_corp) {
        this.pk_corp = pk_corp;
    }

    /**
     * Unlike every other instance field this is a primitive int, so it reads 0 rather than null
     * when never set, and an unset version cannot be told apart from version 0.
     */
    public int getNversion() {
        return nversion;
    }

    public void setNversion(int nversion) {
        this.nversion = nversion;
    }

    public String getDbilldate() {
        return dbilldate;
    }

    /**
     * Like tmaketime and dauditdate, this is plain text with no parsing; comparing such strings
     * matches time order only if all callers use one fixed-width format.
     */
    public void setDbilldate(String dbilldate) {
        this.dbilldate = dbilldate;
    }

    public String getCbiztype() {
        return cbiztype;
    }

    public void setCbiztype(String cbiztype) {
        this.cbiztype = cbiztype;
    }

    public String getPk_project() {
        return pk_project;
    }

    public void setPk_project(String pk_project) {
        this.pk_project = pk_project;
    }

    public String getCwarehouseid() {
        return cwarehouseid;
    }

    public void setCwarehouseid(String cwarehouseid) {
        this.cwarehouseid = cwarehouseid;
    }

    public String getCpurorganization() {
        return cpurorganization;
    }

    public void setCpurorganization(String cpurorganization) {
        this.cpurorganization = cpurorganization;
    }

    public String getCvendormangid() {
        return cvendormangid;
    }

    public void setCvendormangid(String cvendormangid) {
        this.cvendormangid = cvendormangid;
    }

    public String getCdispatcherid() {
        return cdispatcherid;
    }

    public void setCdispatcherid(String cdispatcherid) {
        this.cdispatcherid = cdispatcherid;
    }

    /**
     * BigDecimal equals also compares scale, so 13 and 13.00 are not equal under equals; compare
     * rates with compareTo.
     */
    public BigDecimal getNtaxrate() {
        return ntaxrate;
    }

    public void setNtaxrate(BigDecimal ntaxrate) {
        this.ntaxrate = ntaxrate;
    }

    public String getCpurorganization2() {
        return cpurorganization2;
    }

    /**
     * Independent of cpurorganization: the two accessor pairs share no state, so setting one never
     * changes the other.
     */
    public void setCpurorganization2(String cpurorganization2) {
        this.cpurorganization2 = cpurorganization2;
    }

    public String getCdptid() {
        return cdptid;
    }

    public void setCdptid(String cdptid) {
        this.cdptid = cdptid;
    }

    public String getCbizid() {
        return cbizid;
    }

    public void setCbizid(String cbizid) {
        this.cbizid = cbizid;
    }

    public String getCwhsmanagerid() {
        return cwhsmanagerid;
    }

    public void setCwhsmanagerid(String cwhsmanagerid) {
        this.cwhsmanagerid = cwhsmanagerid;
    }

    public String getPk_defdoc5() {
        return pk_defdoc5;
    }

    public void setPk_defdoc5(String pk_defdoc5) {
        this.pk_defdoc5 = pk_defdoc5;
    }

    public String getPk_defdoc2() {
        return pk_defdoc2;
    }

    public void setPk_defdoc2(String pk_defdoc2) {
        this.pk_defdoc2 = pk_defdoc2;
    }

    public String getPk_defdoc21() {
        return pk_defdoc21;
    }

    public void setPk_defdoc21(String pk_defdoc21) {
        this.pk_defdoc21 = pk_defdoc21;
    }

    public String getVmemo() {
        return vmemo;
    }

    /**
     * Free text stored as given; nothing here parses its content.
     */
    public void setVmemo(String vmemo) {
        this.vmemo = vmemo;
    }

    public String getTmaketime() {
        return tmaketime;
    }

    public void setTmaketime(String tmaketime) {
        this.tmaketime = tmaketime;
    }

    public String getCoperator() {
        return coperator;
    }

    public void setCoperator(String coperator) {
        this.coperator = coperator;
    }

    public String getDauditdate() {
        return dauditdate;
    }

    public void setDauditdate(String dauditdate) {
        this.dauditdate = dauditdate;
    }

    public String getCauditpsn() {
        return cauditpsn;
    }

    public void setCauditpsn(String cauditpsn) {
        this.cauditpsn = cauditpsn;
    }

    public String getPk_transfer() {
        return pk_transfer;
    }

    public void setPk_transfer(String pk_transfer) {
        this.pk_transfer = pk_transfer;
    }

    public String getFrom_source() {
        return from_source;
    }

    /**
     * Like website, this is a plain string with no check on allowed values.
     */
    public void setFrom_source(String from_source) {
        this.from_source = from_source;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getVbeizhu() {
        return vbeizhu;
    }

    public void setVbeizhu(String vbeizhu) {
        this.vbeizhu = vbeizhu;
    }

    public String getPk_contract() {
        return pk_contract;
    }

    public void setPk_contract(String pk_contract) {
        this.pk_contract = pk_contract;
    }

    public String getHtflh() {
        return htflh;
    }

    /**
     * htflh and sl repeat fields of the same names on each order line, and nothing copies them
     * between head and lines.
     */
    public void setHtflh(String htflh) {
        this.htflh = htflh;
    }

    public BigDecimal getSl() {
        return sl;
    }

    public void setSl(BigDecimal sl) {
        this.sl = sl;
    }

    public String getM_pk_ct_manag() {
        return m_pk_ct_manag;
    }

    /**
     * The accessors keep the m_ prefix, so the derived bean property name also starts with it.
     */
    public void setM_pk_ct_manag(String m_pk_ct_manag) {
        this.m_pk_ct_manag = m_pk_ct_manag;
    }
}
