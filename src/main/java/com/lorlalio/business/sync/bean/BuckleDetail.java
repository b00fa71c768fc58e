/*
 * Maps rows of the schema-qualified table HN_JIEKOU.WJHN_BUCKLEDETAIL to a bean that MyBatis-Plus
 * reads and writes through its accessors, with pkBuckleDetail as the only @TableId. Most fields
 * name their column explicitly, while ts and the three settle amounts have no annotation, so
 * MyBatis-Plus derives their columns from the field names. toString renders the instance fields as
 * JSON-style text. Two fields, dDeductDate and vSettleCostItem, each have two getter/setter pairs
 * that read and write the same field.
 */
package com.lorlalio.business.sync.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@TableName("HN_JIEKOU.WJHN_BUCKLEDETAIL")
public class BuckleDetail {

    /**
     * ReflectionToStringBuilder skips static fields by default, so this constant does not appear
     * in toString output.
     */
    private static final long serialVersionUID = 1L;

    @TableId("PK_BUCKLEDETAIL")
    private String pkBuckleDetail;

    /**
     * The deduct date is a String, so no parsing or format check happens here; whatever text is
     * set is the value MyBatis-Plus binds.
     */
    @TableField("DDEDUCTDATE")
    private String dDeductDate;

    @TableField("BISSETTLE")
    private String bisSettle;
    //设置流程编号
    @TableField("CSRCID")
    private String csrcId;
    //设置流程billitemid
    @TableField("CSRCBID")
    private String csrcbId;

    @TableField("PK_CORP")
    private String pkCorp;

    @TableField("PK_PROJECT")
    private String pkProject;

    //付款合同
    @TableField("PK_CONTRACTA")
    private String pkContractA;

    private String ts;

    //结算数量
    private BigDecimal nsettlesum;

    //结算单价
    private BigDecimal nsettleprice;

    //结算计数
    private BigDecimal nsettlecount;

    /**
     * Explicit column name, so the mixed-case field name vSettleCostItem does not decide which
     * column is used.
     */
    @TableField("VSETTLECOSTITEM")
    private String vSettleCostItem;

    //原子表字段 单据流程生成该字段
    @TableField("reporter")
    private String reporter;

    //原子表字段 单据流程生成该字段
    @TableField("dmakedate")
    private String dmakedate;

    //原子表字段 单据流程生成该字段
    @TableField("PK_CONTRACT_B")
    private String pkContractB;

    //原子表字段 单据流程生成该字段
    @TableField("DETAIL_CODE")
    private String detailCode;

    //原子表字段 单据流程生成该字段
    @TableField("DETAIL_NAME")
    private String detailName;

    //清单项id
    @TableField("PK_SUBLIST")
    private String pkSublist;

    //费用结算编号
    @TableField("VBILLNO")
    private String vbillno;

    /**
     * Reads every non-static, non-transient field reflectively, so a field added later shows up in
     * the output without editing this method, and null fields print as null.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this, ToStringStyle.JSON_STYLE);
    }

    public String getPkBuckleDetail() {
        return pkBuckleDetail;
    }

    public void setPkBuckleDetail(String pkBuckleDetail) {
        this.pkBuckleDetail = pkBuckleDetail;
    }

    /**
     * Under JavaBeans rules a name whose first two letters are capitals is not decapitalized, so
     * this pair exposes the property DDeductDate, while the pair at getdDeductDate exposes
     * dDeductDate; both touch the same field, so either property name reaches it.
     */
    public String getDDeductDate() {
        return dDeductDate;
    }

    public void setDDeductDate(String dDeductDate) {
        this.dDeductDate = dDeductDate;
    }

    public String getBisSettle() {
        return bisSettle;
    }

    public void setBisSettle(String bisSettle) {
        this.bisSettle = bisSettle;
    }

    public String getCsrcId() {
        return csrcId;
    }

    public void setCsrcId(String csrcId) {
        this.csrcId = csrcId;
    }

    public String getCsrcbId() {
        return csrcbId;
    }

    public void setCsrcbId(String csrcbId) {
        this.csrcbId = csrcbId;
    }

    public String getPkCorp() {
        return pkCorp;
    }

    public void setPkCorp(String pkCorp) {
        this.pkCorp = pkCorp;
    }

    public String getPkProject() {
        return pkProject;
    }

    public void setPkProject(String pkProject) {
        this.pkProject = pkProject;
    }

    public String getPkContractA() {
        return pkContractA;
    }

    public void setPkContractA(String pkContractA) {
        this.pkContractA = pkContractA;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    /**
     * Settle quantity, price and count are separate BigDecimal values; the class does not compute
     * any one of them from the others, so each must be set on its own.
     */
    public BigDecimal getNsettlesum() {
        return nsettlesum;
    }

    public void setNsettlesum(BigDecimal nsettlesum) {
        this.nsettlesum = nsettlesum;
    }

    public BigDecimal getNsettleprice() {
        return nsettleprice;
    }

    public void setNsettleprice(BigDecimal nsettleprice) {
        this.nsettleprice = nsettleprice;
    }

    public BigDecimal getNsettlecount() {
        return nsettlecount;
    }

    public void setNsettlecount(BigDecimal nsettlecount) {
        this.nsettlecount = nsettlecount;
    }

    public String getVSettleCostItem() {
        return vSettleCostItem;
    }

    public void setVSettleCostItem(String vSettleCostItem) {
        this.vSettleCostItem = vSettleCostItem;
    }

    public String getReporter() {
        return reporter;
    }

    public void setReporter(String reporter) {
        this.reporter = reporter;
    }

    public String getDmakedate() {
        return dmakedate;
    }

    public void setDmakedate(String dmakedate) {
        this.dmakedate = dmakedate;
    }

    public String getPkContractB() {
        return pkContractB;
    }

    public void setPkContractB(String pkContractB) {
        this.pkContractB = pkContractB;
    }

    public String getDetailCode() {
        return detailCode;
    }

    public void setDetailCode(String detailCode) {
        this.detailCode = detailCode;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    /**
     * Second accessor pair for the same field, matching the property name dDeductDate; a value set
     * through either pair is seen by both getters.
     */
    public String getdDeductDate() {
        return dDeductDate;
    }

    public void setdDeductDate(String dDeductDate) {
        this.dDeductDate = dDeductDate;
    }

    /**
     * Same arrangement as dDeductDate: this pair matches the property vSettleCostItem, the earlier
     * pair matches VSettleCostItem, and both share one field.
     */
    public String getvSettleCostItem() {
        return vSettleCostItem;
    }

    public void setvSettleCostItem(String vSettleCostItem) {
        this.vSettleCostItem = vSettleCostItem;
    }

    public String getPkSublist() {
        return pkSublist;
    }

    public void setPkSublist(String pkSublist) {
        this.pkSublist = pkSublist;
    }

    public String getVbillno() {
        return vbillno;
    }

    public void setVbillno(String vbillno) {
        this.vbillno = vbillno;
    }
}
