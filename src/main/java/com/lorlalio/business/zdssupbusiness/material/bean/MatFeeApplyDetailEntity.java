/*
 * Maps one row of the ejc_supbusiness_mat_fee_apply_detail table, a detail line of a material fee
 * application, to an entity; each field is bound to its column by @TableField and the common
 * columns come from the base entity. It is a plain holder: getters and setters store and return
 * values without checks, defaults or conversion, so amounts, ratios and type codes are only as
 * consistent as the code that fills them.
 */
package com.lorlalio.business.zdssupbusiness.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description: 物资-费用申请单据详情实体类
 */
@TableName("ejc_supbusiness_mat_fee_apply_detail")
public class MatFeeApplyDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * The apply_id column; the attachment detail entity carries a column with the same name and
     * type.
     */
    @TableField(value = "apply_id")
    private Long applyId;

    /**
     * This source type and the price, contract and payment type fields are stored as raw integer
     * codes, with no enum or range check applied here.
     */
    @TableField(value = "source_type")
    private Integer sourceType;

    @TableField(value = "detail_contract_id")
    private Long detailContractId;

    @TableField(value = "detail_contract_code")
    private String detailContractCode;

    @TableField(value = "detail_order_code")
    private String detailOrderCode;

    @TableField(value = "detail_price_type")
    private Integer detailPriceType;

    @TableField(value = "contract_type")
    private Integer contractType;

    @TableField(value = "detail_contract_name")
    private String detailContractName;

    /**
     * Contract, already and balance amounts are separate columns; nothing in this class derives
     * the balance from the other two, so any relation between them holds only if the code that
     * sets them keeps it.
     */
    @TableField(value = "contract_mny")
    private BigDecimal contractMny;

    @TableField(value = "already_mny")
    private BigDecimal alreadyMny;

    @TableField(value = "contract_balance_mny")
    private BigDecimal contractBalanceMny;

    @TableField(value = "payment_type_id")
    private Integer paymentTypeId;

    @TableField(value = "apply_mny")
    private BigDecimal applyMny;

    /**
     * Stored as given; the class neither says whether the scale is a fraction or a percentage nor
     * ties it to apply_mny.
     */
    @TableField(value = "apply_scale")
    private BigDecimal applyScale;

    /**
     * Holds a source bill id as a plain Long, with no check here that such a bill exists.
     */
    @TableField(value = "source_bill_id")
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

    public void setApplyScale(BigDecimal applyScale) {
        this.applyScale = applyScale;
    }
}
