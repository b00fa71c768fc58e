/*
 * Holds one row of the ejc_promaterial_contract_record_fee table for MyBatis-Plus. @TableName
 * binds the class to the table, and each @TableField binds a field to its column. A row links a
 * contract, a progress record and a contract fee, and can point back to a change-order and its
 * detail line through the src_supplement fields. It also carries the confirmed quantity, prices,
 * amount and tax figures. Every getter and setter only reads or assigns its field, so no value is
 * checked, defaulted or derived here.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Money and quantity fields use BigDecimal so amounts keep exact decimal digits, which a value
 * like 0.1 would not have as a double.
 */
@TableName("ejc_promaterial_contract_record_fee")
public class PromaterialContractRecordFeeEntity extends BaseEntity {
    /**
     * If instances are serialized, keep this version id fixed while the field layout stays
     * compatible, since a different value rejects instances written under the old one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同id
     */
    @TableField("contract_id")
    private Long contractId;

    /**
     * 进度记录id
     */
    @TableField("record_id")
    private Long recordId;

    /**
     * 费用id
     */
    @TableField("contract_fee_id")
    private Long contractFeeId;

    /**
     * 费用名称
     */
    @TableField("fee_name")
    private String feeName;

    /**
     * 是否为变更单产生
     */
    @TableField("src_supplement_flag")
    private Integer srcSupplementFlag;

    /**
     * 来源变更单id
     */
    @TableField("src_supplement_id")
    private Long srcSupplementId;

    /**
     * 来源变更单明细id
     */
    @TableField("src_supplement_detail_id")
    private Long srcSupplementDetailId;

    /**
     * 本次确认量
     */
    @TableField("free_num")
    private BigDecimal freeNum;

    /**
     * 合同主材综合单价(不含税)
     */
    @TableField("free_price")
    private BigDecimal freePrice;

    /**
     * 本次确认工程量价款
     */
    @TableField("free_money")
    private BigDecimal freeMoney;

    /**
     * 备注
     */
    @TableField("free_memo")
    private String freeMemo;

    /**
     * 税率（%）
     */
    @TableField("free_tax_rate")
    private BigDecimal freeTaxRate;

    /**
     * 增值税(元)
     */
    @TableField("free_tax")
    private BigDecimal freeTax;

    /**
     * 含税工程量价款(元)
     */
    @TableField("free_tax_mny")
    private BigDecimal freeTaxMny;

    /**
     * 含税单价（元）
     */
    @TableField("free_tax_price")
    private BigDecimal freeTaxPrice;

    /**
     * 变更id
     */
    @TableField("change_id")
    private Long changeId;

    /**
     * 变更bid
     */
    @TableField("change_bid")
    private Long changeBid;

    /**
     * 变更类型
     */
    @TableField("change_type")
    private String changeType;

    //源表id
    @TableField("src_tbl_id")
    private Long srcTblId;

    /**
     * srcTblId is the one mapped field with a line comment instead of Javadoc; like the others,
     * its accessors pass the Long through unchanged, so it stays null until set.
     */
    public Long getSrcTblId() {
        return srcTblId;
    }

    public void setSrcTblId(Long srcTblId) {
        this.srcTblId = srcTblId;
    }

    public Long getContractId() {
        return contractId;
    }

    public void setContractId(Long contractId) {
        this.contractId = contractId;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Long getContractFeeId() {
        return contractFeeId;
    }

    public void setContractFeeId(Long contractFeeId) {
        this.contractFeeId = contractFeeId;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    /**
     * The flag is an Integer, not a boolean, so it can be null as well as any number, and this
     * class gives no particular value a meaning.
     */
    public Integer getSrcSupplementFlag() {
        return srcSupplementFlag;
    }

    public void setSrcSupplementFlag(Integer srcSupplementFlag) {
        this.srcSupplementFlag = srcSupplementFlag;
    }

    public Long getSrcSupplementId() {
        return srcSupplementId;
    }

    public void setSrcSupplementId(Long srcSupplementId) {
        this.srcSupplementId = srcSupplementId;
    }

    public Long getSrcSupplementDetailId() {
        return srcSupplementDetailId;
    }

    public void setSrcSupplementDetailId(Long srcSupplementDetailId) {
        this.srcSupplementDetailId = srcSupplementDetailId;
    }

    public BigDecimal getFreeNum() {
        return freeNum;
    }

    /**
     * Setting the quantity does not touch freePrice or freeMoney: a quantity of 10 at a price of
     * 2.5 leaves freeMoney as it was rather than making it 25, so callers keep the three in step.
     */
    public void setFreeNum(BigDecimal freeNum) {
        this.freeNum = freeNum;
    }

    public BigDecimal getFreePrice() {
        return freePrice;
    }

    public void setFreePrice(BigDecimal freePrice) {
        this.freePrice = freePrice;
    }

    public BigDecimal getFreeMoney() {
        return freeMoney;
    }

    public void setFreeMoney(BigDecimal freeMoney) {
        this.freeMoney = freeMoney;
    }

    public String getFreeMemo() {
        return freeMemo;
    }

    public void setFreeMemo(String freeMemo) {
        this.freeMemo = freeMemo;
    }

    public BigDecimal getFreeTaxRate() {
        return freeTaxRate;
    }

    /**
     * The tax rate and the three tax-side figures, freeTax, freeTaxMny and freeTaxPrice, are each
     * set on their own; none is computed here from another or from freeMoney.
     */
    public void setFreeTaxRate(BigDecimal freeTaxRate) {
        this.freeTaxRate = freeTaxRate;
    }

    public BigDecimal getFreeTax() {
        return freeTax;
    }

    public void setFreeTax(BigDecimal freeTax) {
        this.freeTax = freeTax;
    }

    public BigDecimal getFreeTaxMny() {
        return freeTaxMny;
    }

    public void setFreeTaxMny(BigDecimal freeTaxMny) {
        this.freeTaxMny = freeTaxMny;
    }

    public BigDecimal getFreeTaxPrice() {
        return freeTaxPrice;
    }

    public void setFreeTaxPrice(BigDecimal freeTaxPrice) {
        this.freeTaxPrice = freeTaxPrice;
    }

    public Long getChangeId() {
        return changeId;
    }

    /**
     * changeId and changeBid are stored as two separate Longs, and nothing here requires one when
     * the other is set.
     */
    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

    public Long getChangeBid() {
        return changeBid;
    }

    public void setChangeBid(Long changeBid) {
        this.changeBid = changeBid;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }
}
