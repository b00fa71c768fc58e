/*
 * Holds one detail line of a fund application as a row of table
 * ejc_zdsmaterial_mat_fee_apply_detail, which MyBatis-Plus reads and writes through the column
 * names given in each @TableField. A line points to its parent application by applyId and to a
 * contract by detailContractId. It carries the contract's amount, the already-applied amount, the
 * balance, and the amount and ratio requested now. Every accessor only stores or returns its
 * field, so no amount is computed, rounded or checked in this class.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_zdsmaterial_mat_fee_apply_detail")
public class MatFeeApplyDetailEntity  extends BaseEntity {
    /**
     * A fixed serialVersionUID keeps serialization compatibility from depending on a version
     * computed from the class's members.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 资金申请ID
     */
    @TableField("apply_id")
    private Long applyId;

    /**
     * 来源类型
     */
    @TableField("source_type")
    private Integer sourceType;

    /**
     * 合同支付ID
     */
    @TableField("detail_contract_id")
    private Long detailContractId;

    /**
     * 合同编码
     */
    @TableField("detail_contract_code")
    private String detailContractCode;

    /**
     * 供方订单号
     */
    @TableField("detail_order_code")
    private String detailOrderCode;

    /**
     * 单据价格类型
     */
    @TableField("detail_price_type")
    private Integer detailPriceType;

    /**
     * 合同分类
     */
    @TableField("contract_type")
    private Integer contractType;

    /**
     * 合同名称
     */
    @TableField("detail_contract_name")
    private String detailContractName;

    /**
     * 合同金额
     */
    @TableField("contract_mny")
    private BigDecimal contractMny;

    /**
     * 已申请金额
     */
    @TableField("already_mny")
    private BigDecimal alreadyMny;

    /**
     * 合同余额
     */
    @TableField("contract_balance_mny")
    private BigDecimal contractBalanceMny;

    /**
     * 付款方式
     */
    @TableField("payment_type_id")
    private Integer paymentTypeId;

    /**
     * 申请金额
     */
    @TableField("apply_mny")
    private BigDecimal applyMny;

    /**
     * 占比
     */
    @TableField("apply_scale")
    private BigDecimal applyScale;

    /**
     * Id of the bill this line was created from; like the other id fields it is a wrapper Long, so
     * it stays null unless set or loaded.
     */
    @TableField("source_bill_id")
    private Long sourceBillId;

    public Long getSourceBillId() {
        return sourceBillId;
    }

    public void setSourceBillId(Long sourceBillId) {
        this.sourceBillId = sourceBillId;
    }

    public Integer getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(Integer paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public Long getApplyId() {
        return applyId;
    }

    public void setApplyId(Long applyId) {
        this.applyId = applyId;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Long getDetailContractId() {
        return detailContractId;
    }

    public void setDetailContractId(Long detailContractId) {
        this.detailContractId = detailContractId;
    }

    public String getDetailContractCode() {
        return detailContractCode;
    }

    public void setDetailContractCode(String detailContractCode) {
        this.detailContractCode = detailContractCode;
    }

    public String getDetailOrderCode() {
        return detailOrderCode;
    }

    public void setDetailOrderCode(String detailOrderCode) {
        this.detailOrderCode = detailOrderCode;
    }

    public Integer getDetailPriceType() {
        return detailPriceType;
    }

    public void setDetailPriceType(Integer detailPriceType) {
        this.detailPriceType = detailPriceType;
    }

    public Integer getContractType() {
        return contractType;
    }

    public void setContractType(Integer contractType) {
        this.contractType = contractType;
    }

    public String getDetailContractName() {
        return detailContractName;
    }

    public void setDetailContractName(String detailContractName) {
        this.detailContractName = detailContractName;
    }

    public BigDecimal getContractMny() {
        return contractMny;
    }

    /**
     * Money fields are BigDecimal, so the scale given by the caller reaches the column unchanged;
     * compare amounts with compareTo, because equals also compares scale and treats 2.0 and 2.00
     * as different.
     */
    public void setContractMny(BigDecimal contractMny) {
        this.contractMny = contractMny;
    }

    public BigDecimal getAlreadyMny() {
        return alreadyMny;
    }

    public void setAlreadyMny(BigDecimal alreadyMny) {
        this.alreadyMny = alreadyMny;
    }

    public BigDecimal getContractBalanceMny() {
        return contractBalanceMny;
    }

    /**
     * The balance is stored, not derived from contractMny and alreadyMny, so a caller that changes
     * either of those has to set this field too if the three should agree.
     */
    public void setContractBalanceMny(BigDecimal contractBalanceMny) {
        this.contractBalanceMny = contractBalanceMny;
    }

    public BigDecimal getApplyMny() {
        return applyMny;
    }

    public void setApplyMny(BigDecimal applyMny) {
        this.applyMny = applyMny;
    }

    public BigDecimal getApplyScale() {
        return applyScale;
    }

    /**
     * The ratio is stored exactly as passed; no scale or rounding mode is applied here, so its
     * precision is whatever the caller computed.
     */
    public void setApplyScale(BigDecimal applyScale) {
        this.applyScale = applyScale;
    }
}
