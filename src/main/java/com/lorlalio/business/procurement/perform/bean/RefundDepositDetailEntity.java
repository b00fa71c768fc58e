/*
 * Records one supplier's deposit line under a parent record (pid) in
 * ejc_procurement_refund_deposit_detail. It holds the amounts payable and paid, the amounts to
 * refund and refunded, and the supplier's bank details for the refund. MyBatis-Plus fills and
 * persists the fields through the @TableField column names. The four amounts are stored
 * independently and none is derived from another, so any relation between them must be set by the
 * caller.
 */
package com.lorlalio.business.procurement.perform.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_procurement_refund_deposit_detail")
public class RefundDepositDetailEntity extends BaseEntity {

    /**
     * Java serialization compares this constant when reading an instance back, so changing it
     * stops previously serialized objects of this class from loading.
     */
    private static final long serialVersionUID = 1L;

    //应付保证金
    @TableField(value = "should_pay_mny")
    private BigDecimal shouldPayMny;
    //实付保证金
    @TableField(value = "acture_pay_mny")
    private BigDecimal acturePayMny;
    //应退款
    @TableField(value = "should_return_mny")
    private BigDecimal shouldReturnMny;
    //实退款
    @TableField(value = "acture_return_mny")
    private BigDecimal actureReturnMny;
    //供应商名称
    @TableField(value = "supplier_name")
    private String supplierName;
    //统一社会信用代码
    @TableField(value = "soc_code")
    private String socCode;
    //银行名称
    @TableField(value = "bank_name")
    private String bankName;
    //银行编码
    @TableField(value = "bank_code")
    private String bankCode;
    //收款账号
    @TableField(value = "receive_account")
    private String receiveAccount;
    //备注
    @TableField(value = "memo")
    private String memo;
    //父表id
    @TableField(value = "pid")
    private Long pid;
    //供应商Id
    @TableField(value = "supplier_id")
    private Long supplierId;

    public BigDecimal getShouldPayMny() {
        return shouldPayMny;
    }

    public void setShouldPayMny(BigDecimal shouldPayMny) {
        this.shouldPayMny = shouldPayMny;
    }

    /**
     * Each amount is a separate BigDecimal. For example, paid 1000.00 against payable 1000.00 with
     * 1000.00 to refund needs all three values set explicitly, because nothing here copies one
     * into another.
     */
    public BigDecimal getActurePayMny() {
        return acturePayMny;
    }

    public void setActurePayMny(BigDecimal acturePayMny) {
        this.acturePayMny = acturePayMny;
    }

    public BigDecimal getShouldReturnMny() {
        return shouldReturnMny;
    }

    public void setShouldReturnMny(BigDecimal shouldReturnMny) {
        this.shouldReturnMny = shouldReturnMny;
    }

    public BigDecimal getActureReturnMny() {
        return actureReturnMny;
    }

    public void setActureReturnMny(BigDecimal actureReturnMny) {
        this.actureReturnMny = actureReturnMny;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSocCode() {
        return socCode;
    }

    public void setSocCode(String socCode) {
        this.socCode = socCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getReceiveAccount() {
        return receiveAccount;
    }

    public void setReceiveAccount(String receiveAccount) {
        this.receiveAccount = receiveAccount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }
}
