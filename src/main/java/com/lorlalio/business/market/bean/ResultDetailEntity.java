/*
 * Maps one row of ejc_market_result_detail, tied to its parent record by resultId, with a supplier
 * name, two bid amounts, an outcome code, a remark and a ratio. Every getter and setter is plain
 * field access with no validation and no derived values.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * MyBatis-Plus resolves this class to the table named here for all of its generic mapper calls.
 */
@TableName("ejc_market_result_detail")
public class ResultDetailEntity extends BaseEntity {

    /**
     * Has effect only if BaseEntity makes the class Serializable; altering it breaks
     * deserialization of older forms.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 开标结果单id
     */
    @TableField("result_id")
    private Long resultId;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    private String supplierName;

    /**
     * 投标金额(含税)
     */
    @TableField("bidding_tax_mny")
    private BigDecimal biddingTaxMny;

    /**
     * 投标结果标识0，废除标，1，流标，2第二中标候选人，3：第一中标侯选人
     */
    @TableField("is_win")
    private Integer isWin;

    /**
     * 第一投标金额
     */
    @TableField("bidding_sub_tax_mny")
    private BigDecimal biddingSubTaxMny;

    /**
     * 备注
     */
    @TableField("demo")
    private String demo;

    /**
     * 公司投标邀请函比例
     */
    @TableField("detail_invite_scale")
    private BigDecimal detailInviteScale;
    public Long getResultId() {
        return resultId;
    }

    public void setResultId(Long resultId) {
        this.resultId = resultId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * Amounts are BigDecimal, so compare them with compareTo, not equals: 100.0 and 100.00 are
     * equal by compareTo but not by equals, because their scales differ.
     */
    public BigDecimal getBiddingTaxMny() {
        return biddingTaxMny;
    }

    public void setBiddingTaxMny(BigDecimal biddingTaxMny) {
        this.biddingTaxMny = biddingTaxMny;
    }

    public Integer getIsWin() {
        return isWin;
    }

    /**
     * Accepts any Integer or null; nothing limits it to the four codes listed on the field, so
     * readers must handle null and unknown values.
     */
    public void setIsWin(Integer isWin) {
        this.isWin = isWin;
    }

    public BigDecimal getBiddingSubTaxMny() {
        return biddingSubTaxMny;
    }

    public void setBiddingSubTaxMny(BigDecimal biddingSubTaxMny) {
        this.biddingSubTaxMny = biddingSubTaxMny;
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }

    public BigDecimal getDetailInviteScale() {
        return detailInviteScale;
    }

    /**
     * Stored as given, with no scale or range applied; dividing by this value needs an explicit
     * rounding mode, since BigDecimal.divide without one throws on results that do not terminate,
     * such as 1 divided by 3.
     */
    public void setDetailInviteScale(BigDecimal detailInviteScale) {
        this.detailInviteScale = detailInviteScale;
    }
}
