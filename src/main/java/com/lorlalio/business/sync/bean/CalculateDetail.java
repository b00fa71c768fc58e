/*
 * Maps one row of HN_JIEKOU.RICHIE_MT_SETTLE_B2, a child table keyed by PK_SETTLE_ID whose pkId
 * field, mapped to PK_ID, is the property a Calculate header names when it collects these rows
 * into detailList. The fields only hold values: dates and ids are String, quantities and money are
 * BigDecimal, and status and order are Integer. No method computes or checks anything, so counts
 * such as nhiredays are stored as given and are not derived from dbegindate and denddate here.
 */
package com.lorlalio.business.sync.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

/**
 * <p>
 *  明细
 * </p>
 *
 */
@TableName("HN_JIEKOU.RICHIE_MT_SETTLE_B2")
public class CalculateDetail {

    /**
     * pkId is an ordinary column rather than the key, so this class places no uniqueness rule on
     * it.
     */
    @TableField("PK_ID")
    private String pkId;

    /**
     * PK_SETTLE_ID is the key column both here and in CalculateSettle.
     */
    @TableId("PK_SETTLE_ID")
    private String pkSettleId;

    //合同核算期
    @TableField("HTFLH")
    private String htflh;

    //停置数 -
    @TableField("NSTOPNUM")
    private BigDecimal nstopnum;

    //停置扣费日 -
    @TableField("NHIREWORKNUM")
    private BigDecimal nhireworknum;

    //粗算停置天数 -
    @TableField("NHIREDAYS")
    private BigDecimal nhiredays;

    //开始日期 -开始时间 -
    @TableField("DBEGINDATE")
    private String dbegindate;

    //结束日期 -结束时间 -
    @TableField("DENDDATE")
    private String denddate;

    /**
     * pkInvcl, like pkInvbasdoc, pkInvmandoc and the two measure-doc ids, is held as plain text
     * with no lookup or validation in this class.
     */
    @TableField("PK_INVCL")
    private String pkInvcl;

    //合同租金结算确认合计
    @TableField("NSETTLENUM")
    private BigDecimal nsettlenum;

    //合同租期租金计提
    @TableField("NINNUM")
    private BigDecimal ninnum;

    //结算小计工程对料
    @TableField("NORIGINHIREPRICE")
    private BigDecimal noriginhireprice;

    //结算小计对料平台
    @TableField("NORIGINHIREMNY")
    private BigDecimal noriginhiremny;

    //合同报废
    @TableField("NWASTENUM")
    private BigDecimal nwastenum;

    //合同退场
    @TableField("NOUTNUM")
    private BigDecimal noutnum;

    //租赁合同
    @TableField("PK_CONTRACT")
    private String pkContract;

    //付款合同
    @TableField("PK_CONTRACT_B")
    private String pkContractB;

    //主物料
    @TableField("PK_INVBASDOC")
    private String pkInvbasdoc;

    //辅物料
    @TableField("PK_INVMANDOC")
    private String pkInvmandoc;

    /**
     * pkMeasdoc and pkMeasdoc1 are separate columns; setting one does not fill the other, so each
     * must be set on its own.
     */
    @TableField("PK_MEASDOC")
    private String pkMeasdoc;

    /**
     * Begin and end dates above are Strings, so comparing them compares text, which only matches
     * date order when both share the same zero-padded format; for example "9" sorts after "10" as
     * text.
     */
    @TableField("PK_MEASDOC1")
    private String pkMeasdoc1;

    //单据流程状态
    @TableField("NFLAG")
    private Integer nflag;

    /**
     * ts maps to a lowercase column name, the same as in Calculate and CalculateSettle.
     */
    @TableField("ts")
    private String ts;

    //排序索引：sequence
    @TableField("SEQUENCE")
    private Integer sequence;

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getPkSettleId() {
        return pkSettleId;
    }

    public void setPkSettleId(String pkSettleId) {
        this.pkSettleId = pkSettleId;
    }

    public String getHtflh() {
        return htflh;
    }

    public void setHtflh(String htflh) {
        this.htflh = htflh;
    }

    /**
     * Returns the stored BigDecimal itself; it cannot be altered through the returned reference,
     * and a NULL column gives null, so callers must check before arithmetic.
     */
    public BigDecimal getNstopnum() {
        return nstopnum;
    }

    public void setNstopnum(BigDecimal nstopnum) {
        this.nstopnum = nstopnum;
    }

    public BigDecimal getNhireworknum() {
        return nhireworknum;
    }

    public void setNhireworknum(BigDecimal nhireworknum) {
        this.nhireworknum = nhireworknum;
    }

    public BigDecimal getNhiredays() {
        return nhiredays;
    }

    public void setNhiredays(BigDecimal nhiredays) {
        this.nhiredays = nhiredays;
    }

    public String getDbegindate() {
        return dbegindate;
    }

    public void setDbegindate(String dbegindate) {
        this.dbegindate = dbegindate;
    }

    public String getDenddate() {
        return denddate;
    }

    public void setDenddate(String denddate) {
        this.denddate = denddate;
    }

    public String getPkInvcl() {
        return pkInvcl;
    }

    public void setPkInvcl(String pkInvcl) {
        this.pkInvcl = pkInvcl;
    }

    public BigDecimal getNsettlenum() {
        return nsettlenum;
    }

    public void setNsettlenum(BigDecimal nsettlenum) {
        this.nsettlenum = nsettlenum;
    }

    public BigDecimal getNinnum() {
        return ninnum;
    }

    public void setNinnum(BigDecimal ninnum) {
        this.ninnum = ninnum;
    }

    public BigDecimal getNoriginhireprice() {
        return noriginhireprice;
    }

    public void setNoriginhireprice(BigDecimal noriginhireprice) {
        this.noriginhireprice = noriginhireprice;
    }

    public BigDecimal getNoriginhiremny() {
        return noriginhiremny;
    }

    public void setNoriginhiremny(BigDecimal noriginhiremny) {
        this.noriginhiremny = noriginhiremny;
    }

    public BigDecimal getNwastenum() {
        return nwastenum;
    }

    public void setNwastenum(BigDecimal nwastenum) {
        this.nwastenum = nwastenum;
    }

    public BigDecimal getNoutnum() {
        return noutnum;
    }

    public void setNoutnum(BigDecimal noutnum) {
        this.noutnum = noutnum;
    }

    public String getPkContract() {
        return pkContract;
    }

    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
    }

    public String getPkContractB() {
        return pkContractB;
    }

    public void setPkContractB(String pkContractB) {
        this.pkContractB = pkContractB;
    }

    public String getPkInvbasdoc() {
        return pkInvbasdoc;
    }

    public void setPkInvbasdoc(String pkInvbasdoc) {
        this.pkInvbasdoc = pkInvbasdoc;
    }

    public String getPkInvmandoc() {
        return pkInvmandoc;
    }

    public void setPkInvmandoc(String pkInvmandoc) {
        this.pkInvmandoc = pkInvmandoc;
    }

    public String getPkMeasdoc() {
        return pkMeasdoc;
    }

    public void setPkMeasdoc(String pkMeasdoc) {
        this.pkMeasdoc = pkMeasdoc;
    }

    public String getPkMeasdoc1() {
        return pkMeasdoc1;
    }

    public void setPkMeasdoc1(String pkMeasdoc1) {
        this.pkMeasdoc1 = pkMeasdoc1;
    }

    /**
     * nflag reads back as null when the column is NULL; it is never defaulted to 0 here.
     */
    public Integer getNflag() {
        return nflag;
    }

    public void setNflag(Integer nflag) {
        this.nflag = nflag;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    /**
     * sequence is an Integer, so a row without a value returns null, and any code that sorts by it
     * must decide where nulls go.
     */
    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }
}
