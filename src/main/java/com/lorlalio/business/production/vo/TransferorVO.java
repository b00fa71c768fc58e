/*
 * Describes the transferor side of a share transfer for one main-table record, linked by pid:
 * identity, enterprise nature, holding before the deal, filed price and acceptance date. It is a
 * plain bean on BaseVO, and the only behavior beyond storage comes from the Jackson date format on
 * acceptanceDate.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName: TransferorVO
 * @Description: 生产性投入产出表主表-受让方(出让方)
 */
public class TransferorVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**被受让方名称*/
    private String transferorName;
    /**名称id*/
    private Long transferorNameId;
    /**统一信用代码*/
    private String unifiedSocialCreditCode;
    /**所属企业性质*/
    private String orgNature;
    /**交易前持股比例%*/
    private BigDecimal holdingRatio;
    /**交易总价大写*/
    private String dealPriceBig;
    /**备案价格(万元)*/
    private BigDecimal audit;
    /**备案价格大写*/
    private String auditBig;
    /**受理日期*/
    @JsonFormat(pattern = "yyyy-MM-dd" , timezone="GMT+8")
    private Date acceptanceDate;
    /**关联生产性投入产出表主表ID*/
    private Long pid;
    /**出让方性质*/
    private String transferorNature;

    public String getTransferorName() {
        return transferorName;
    }

    public void setTransferorName(String transferorName) {
        this.transferorName = transferorName;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    public String getOrgNature() {
        return orgNature;
    }

    public void setOrgNature(String orgNature) {
        this.orgNature = orgNature;
    }

    /**
     * Jackson writes and reads this as yyyy-MM-dd in GMT+8, so JSON loses the time part and a
     * parsed date becomes midnight GMT+8 of that day.
     */
    public Date getAcceptanceDate() {
        return acceptanceDate;
    }

    /**
     * Keeps the caller's mutable Date object, so changing that object afterwards changes what this
     * VO returns.
     */
    public void setAcceptanceDate(Date acceptanceDate) {
        this.acceptanceDate = acceptanceDate;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getTransferorNameId() {
        return transferorNameId;
    }

    public void setTransferorNameId(Long transferorNameId) {
        this.transferorNameId = transferorNameId;
    }

    /**
     * A percent as entered, for example 45 for 45%; any BigDecimal, including null or a negative
     * value, is stored unchecked.
     */
    public BigDecimal getHoldingRatio() {
        return holdingRatio;
    }

    public void setHoldingRatio(BigDecimal holdingRatio) {
        this.holdingRatio = holdingRatio;
    }

    public String getDealPriceBig() {
        return dealPriceBig;
    }

    public void setDealPriceBig(String dealPriceBig) {
        this.dealPriceBig = dealPriceBig;
    }

    /**
     * Filed price in units of ten thousand yuan, kept apart from its written form auditBig;
     * setting one does not update the other.
     */
    public BigDecimal getAudit() {
        return audit;
    }

    public void setAudit(BigDecimal audit) {
        this.audit = audit;
    }

    public String getAuditBig() {
        return auditBig;
    }

    public void setAuditBig(String auditBig) {
        this.auditBig = auditBig;
    }

    /**
     * transferorNature and orgNature are two separate strings; neither setter fills the other.
     */
    public String getTransferorNature() {
        return transferorNature;
    }

    public void setTransferorNature(String transferorNature) {
        this.transferorNature = transferorNature;
    }
}
