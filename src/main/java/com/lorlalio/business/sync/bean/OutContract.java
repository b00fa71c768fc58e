/*
 * Entity for the schema-qualified table HN_JIEKOU.WJHN_OUTCONTRACT that records a deduction
 * against a contract: company, project, contract, reporter, make date, deduction date and deducted
 * amount. Besides its accessors, it overrides toString to print every instance field as JSON
 * through reflection, which makes an instance readable in logs. Unlike Imgprog, it declares no
 * child collections.
 */
package com.lorlalio.business.sync.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * The schema prefix makes the table resolve in HN_JIEKOU whatever the connection's default schema
 * is.
 */
@TableName("HN_JIEKOU.WJHN_OUTCONTRACT")
public class OutContract {

    private static final long serialVersionUID = 1L;
    @TableId("PK_OUTCONTRACT")
    private String pkOutContract;
    @TableField("BISSETTLE")
    private String bisSettle;
    @TableField("CSRCID")
    private String csrcId;
    @TableField("CSRCBID")
    private String csrcbId;
    private String ts;
    private Integer dr;
    @TableField("PK_CORP")
    private String pkCorp;
    @TableField(value = "PK_PROJECT")
    private String pkProject;
    @TableField(value = "PK_CONTRACT")
    private String pkContract;
    @TableField(value = "reporter")
    private String reporter;
    /**
     * Both dates are Strings, so their format is whatever the database or caller supplies, and
     * nothing here parses them.
     */
    @TableField(value = "dmakedate")
    private String dmakedate;
    @TableField(value = "DDEDUCTDATE")
    private String dDeductDate;
    /**
     * The deducted amount is a BigDecimal so it keeps exact decimals, and it is null when the
     * column is empty.
     */
    @TableField(value = "NDEDUCTORIGINMNY")
    private BigDecimal nDeductOriginMny;


    /**
     * ReflectionToStringBuilder reads fields reflectively and leaves static fields out by default,
     * so serialVersionUID is not printed. String values are quoted and null fields print as null,
     * for example {"pkOutContract":"a1","dr":null,...}, and any new field appears in the output
     * automatically.
     */
    @Override
    public String toString() {
        return ReflectionToStringBuilder.toString(this, ToStringStyle.JSON_STYLE);
    }

    public String getPkOutContract() {
        return pkOutContract;
    }

    public void setPkOutContract(String pkOutContract) {
        this.pkOutContract = pkOutContract;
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

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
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

    public String getPkContract() {
        return pkContract;
    }

    public void setPkContract(String pkContract) {
        this.pkContract = pkContract;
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

    public String getDDeductDate() {
        return dDeductDate;
    }

    public void setDDeductDate(String dDeductDate) {
        this.dDeductDate = dDeductDate;
    }

    public BigDecimal getNDeductOriginMny() {
        return nDeductOriginMny;
    }

    public void setNDeductOriginMny(BigDecimal nDeductOriginMny) {
        this.nDeductOriginMny = nDeductOriginMny;
    }
}
