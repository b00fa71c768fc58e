/*
 * Maps one row of the contract invoice info table for MyBatis-Plus, with each field bound to an
 * upper-case column by @TableField. The class holds data only, through plain getters and setters,
 * and extends no base class. Every column is kept as a String, including amount, tax, rate and
 * date, so any arithmetic or date handling needs parsing by the caller.
 */
package com.lorlalio.business.contractbase.df.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

@TableName("ods_ztpc_cw_querydata_contractinvoiceinfo_df")
public class CwQuerydataContractinvoiceinfoDfEntity {
    /**
     * kpdwname	开票单位名称
     */
    @TableField(value = "KPDWNAME")
    private String kpdwname;
    /**
     * mxid	唯一标志
     */
    @TableField(value = "MXID")
    private String mxid;
    /**
     * fpdm	发票代码
     */
    @TableField(value = "FPDM")
    private String fpdm;
    /**
     * kename	科室(部门）名称
     */
    @TableField(value = "KENAME")
    private String ksname;
    /**
     * htcode	合同代码
     */
    @TableField(value = "HTCODE")
    private String htcode;
    /**
     * xmcode	项目代码
     */
    @TableField(value = "XMCODE")
    private String xmcode;
    /**
     * htname	合同名称
     */
    @TableField(value = "HTNAME")
    private String htname;
    /**
     * xmname	项目名称
     */
    @TableField(value = "XMNAME")
    private String xmname;
    /**
     * fphm	发票号码
     */
    @TableField(value = "FPHM")
    private String fphm;
    /**
     * fpje	发票金额
     */
    @TableField(value = "FPJE")
    private String fpje;
    /**
     * se	税额
     */
    @TableField(value = "SE")
    private String se;
    /**
     * sl	税率（%）
     */
    @TableField(value = "SL")
    private String sl;
    /**
     * fprq	开票日期
     */
    @TableField(value = "FPRQ")
    private String fprq;

    /**
     * Each getter and setter below reads or writes one field unchanged.
     */
    public String getKpdwname() {
        return kpdwname;
    }

    public void setKpdwname(String kpdwname) {
        this.kpdwname = kpdwname;
    }

    public String getMxid() {
        return mxid;
    }

    public void setMxid(String mxid) {
        this.mxid = mxid;
    }

    public String getFpdm() {
        return fpdm;
    }

    public void setFpdm(String fpdm) {
        this.fpdm = fpdm;
    }

    /**
     * The field is named ksname but is bound to column KENAME. Column-based query conditions must
     * use KENAME, while Java code uses getKsname.
     */
    public String getKsname() {
        return ksname;
    }

    public void setKsname(String ksname) {
        this.ksname = ksname;
    }

    public String getHtcode() {
        return htcode;
    }

    public void setHtcode(String htcode) {
        this.htcode = htcode;
    }

    public String getXmcode() {
        return xmcode;
    }

    public void setXmcode(String xmcode) {
        this.xmcode = xmcode;
    }

    public String getHtname() {
        return htname;
    }

    public void setHtname(String htname) {
        this.htname = htname;
    }

    public String getXmname() {
        return xmname;
    }

    public void setXmname(String xmname) {
        this.xmname = xmname;
    }

    public String getFphm() {
        return fphm;
    }

    public void setFphm(String fphm) {
        this.fphm = fphm;
    }

    /**
     * The invoice amount stays as text; no number format is checked when it is set.
     */
    public String getFpje() {
        return fpje;
    }

    public void setFpje(String fpje) {
        this.fpje = fpje;
    }

    public String getSe() {
        return se;
    }

    public void setSe(String se) {
        this.se = se;
    }

    /**
     * The field comment says the rate is in percent, held as text, so a value such as "13" needs
     * dividing by 100 before use as a fraction.
     */
    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    /**
     * The invoice date is a raw String, and its format is whatever the column holds.
     */
    public String getFprq() {
        return fprq;
    }

    public void setFprq(String fprq) {
        this.fprq = fprq;
    }
}
