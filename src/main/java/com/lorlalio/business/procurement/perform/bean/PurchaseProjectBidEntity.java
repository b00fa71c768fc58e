/*
 * Holds one bid-lot row of ejc_procurement_purchase_project_bid as mapped by MyBatis-Plus: money
 * columns and a lot number, tied to a parent record through pid. Values pass in and out only
 * through plain getters and setters. The class computes nothing, so any totals or comparisons
 * among the amounts are left to its callers.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_procurement_purchase_project_bid")
public class PurchaseProjectBidEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //父表Id
    @TableField(value = "pid")
    private Long pid;
    //履约保证金
    @TableField(value = "performance_tax_mny")
    private String performanceTaxMny;
    //投标保证金
    @TableField(value = "bond_tax_mny")
    private BigDecimal bondTaxMny;
    //文件费
    @TableField(value = "doc_tax_mny")
    private BigDecimal docTaxMny;
    //标段价款
    @TableField(value = "bid_tax_mny")
    private BigDecimal bidTaxMny;
    //预算价款
    @TableField(value = "pre_tax_mny")
    private BigDecimal preTaxMny;
    //控制价
    @TableField(value = "ctrl_tax_mny")
    private BigDecimal ctrlTaxMny;
    //标段
    @TableField(value = "lot")
    private Integer lot;

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    /**
     * Unlike the other amounts here, this one is a String, so callers must parse it before
     * comparing or summing it with the BigDecimal fields.
     */
    public String getPerformanceTaxMny() {
        return performanceTaxMny;
    }

    public void setPerformanceTaxMny(String performanceTaxMny) {
        this.performanceTaxMny = performanceTaxMny;
    }

    /**
     * BigDecimal keeps decimal amounts exact: 0.1 plus 0.2 gives 0.3, where double arithmetic
     * would give 0.30000000000000004.
     */
    public BigDecimal getBondTaxMny() {
        return bondTaxMny;
    }

    public void setBondTaxMny(BigDecimal bondTaxMny) {
        this.bondTaxMny = bondTaxMny;
    }

    public BigDecimal getDocTaxMny() {
        return docTaxMny;
    }

    public void setDocTaxMny(BigDecimal docTaxMny) {
        this.docTaxMny = docTaxMny;
    }

    public BigDecimal getBidTaxMny() {
        return bidTaxMny;
    }

    public void setBidTaxMny(BigDecimal bidTaxMny) {
        this.bidTaxMny = bidTaxMny;
    }

    public BigDecimal getPreTaxMny() {
        return preTaxMny;
    }

    public void setPreTaxMny(BigDecimal preTaxMny) {
        this.preTaxMny = preTaxMny;
    }

    public BigDecimal getCtrlTaxMny() {
        return ctrlTaxMny;
    }

    public void setCtrlTaxMny(BigDecimal ctrlTaxMny) {
        this.ctrlTaxMny = ctrlTaxMny;
    }

    /**
     * The lot number is an Integer wrapper, so null can mean unset, which an int could not
     * express.
     */
    public Integer getLot() {
        return lot;
    }

    public void setLot(Integer lot) {
        this.lot = lot;
    }
}
