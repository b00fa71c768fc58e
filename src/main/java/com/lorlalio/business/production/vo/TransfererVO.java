/*
 * Describes one investor acting as transferee in a share transfer, attached to a main-table record
 * through pid. It holds the investor's identity, its holding before the deal, the share it takes
 * over and two prices. Each price is a BigDecimal in ten-thousand-yuan units with a separately
 * stored written form, and no method converts between them, so callers set both.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * @ClassName: TransfererVO
 * @Description: 生产性投入产出表主表-出资方(受让方)
 */
public class TransfererVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**被受让出资方名称ID*/
    private Long transfererNameId;
    /**名称*/
    private String name;
    /**统一信用代码*/
    private String unifiedSocialCreditCode;
    /**交易前持股比例%*/
    private BigDecimal holdingRatio;
    /**受让比例%*/
    private BigDecimal assignmentRatio;
    /**交易价格(万元)*/
    private BigDecimal dealPrice;
    /**交易总价大写*/
    private String dealPriceBig;
    /**备案价格(万元)*/
    private BigDecimal audit;
    /**备案价格大写*/
    private String auditBig;
    /**关联生产性投入产出表主表ID*/
    private Long pid;

    public Long getTransfererNameId() {
        return transfererNameId;
    }

    public void setTransfererNameId(Long transfererNameId) {
        this.transfererNameId = transfererNameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnifiedSocialCreditCode() {
        return unifiedSocialCreditCode;
    }

    public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
        this.unifiedSocialCreditCode = unifiedSocialCreditCode;
    }

    public BigDecimal getHoldingRatio() {
        return holdingRatio;
    }

    /**
     * A percent value as entered: 30 means 30%, not 0.30; no range check keeps it within 0 to 100.
     */
    public void setHoldingRatio(BigDecimal holdingRatio) {
        this.holdingRatio = holdingRatio;
    }

    public BigDecimal getAssignmentRatio() {
        return assignmentRatio;
    }

    /**
     * Also a percentage; no relation to holdingRatio or to 100 is checked here.
     */
    public void setAssignmentRatio(BigDecimal assignmentRatio) {
        this.assignmentRatio = assignmentRatio;
    }

    public BigDecimal getDealPrice() {
        return dealPrice;
    }

    /**
     * In units of ten thousand yuan, so a dealPrice of 250 means 2,500,000 yuan; dealPriceBig is
     * not derived from it.
     */
    public void setDealPrice(BigDecimal dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getDealPriceBig() {
        return dealPriceBig;
    }

    public void setDealPriceBig(String dealPriceBig) {
        this.dealPriceBig = dealPriceBig;
    }

    public BigDecimal getAudit() {
        return audit;
    }

    /**
     * The filed price, in the same unit as dealPrice, and likewise paired with auditBig, which is
     * set separately.
     */
    public void setAudit(BigDecimal audit) {
        this.audit = audit;
    }

    public String getAuditBig() {
        return auditBig;
    }

    public void setAuditBig(String auditBig) {
        this.auditBig = auditBig;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }
}
