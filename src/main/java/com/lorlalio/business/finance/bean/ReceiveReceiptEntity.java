/*
 * Maps the ejc_finance_receive_receipt table through MyBatis-Plus. Each row holds one receipt line
 * linked to an invoice application by receiveId. Amounts and tax are held as BigDecimal, and the
 * settlement type and cash-flow item are each kept twice, as an id and as a display name or code.
 * ReceiveReceiptController uses the orgId field to limit list and export queries.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_finance_receive_receipt")
public class ReceiveReceiptEntity extends BaseEntity {

    /**
     * Every explicit column mapping sits on a field declaration, and each accessor only reads or
     * writes its own field.
     */
    private static final long serialVersionUID = 1L;

    /**
     *发票申请单id
     */
    @TableField(value = "receive_id")
    private Long receiveId;

    /**
     *结算方式id
     */
    @TableField(value = "balatype_id")
    private Long balatypeId;

    /**
     *结算方式
     */
    @TableField(value = "balatype_name")
    private String balatypeName;

    /**
     *金额
     */
    @TableField(value = "local_mny")
    private BigDecimal localMny;

    /**
     *税额
     */
    @TableField(value = "local_mny_tax")
    private BigDecimal localMnyTax;

    /**
     *银行账号
     */
    @TableField(value = "bank_account")
    private Long bankAccount;

    /**
     *银行账号编码
     */
    @TableField(value = "bank_code")
    private String bankCode;

    /**
     *现金流量
     */
    @TableField(value = "cashitem")
    private String cashitem;

    /**
     *现金流量id
     */
    @TableField(value = "cashitem_id")
    private Long cashitemId;

    /**
     *收款创建人
     */
    @TableField(value = "create_user_name")
    private String createUserName;

    public Long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    public Long getBalatypeId() {
        return balatypeId;
    }

    public void setBalatypeId(Long balatypeId) {
        this.balatypeId = balatypeId;
    }

    public String getBalatypeName() {
        return balatypeName;
    }

    public void setBalatypeName(String balatypeName) {
        this.balatypeName = balatypeName;
    }

    public BigDecimal getLocalMny() {
        return localMny;
    }

    public void setLocalMny(BigDecimal localMny) {
        this.localMny = localMny;
    }

    public BigDecimal getLocalMnyTax() {
        return localMnyTax;
    }

    public void setLocalMnyTax(BigDecimal localMnyTax) {
        this.localMnyTax = localMnyTax;
    }

    public Long getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(Long bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCashitem() {
        return cashitem;
    }

    public void setCashitem(String cashitem) {
        this.cashitem = cashitem;
    }

    public Long getCashitemId() {
        return cashitemId;
    }

    public void setCashitemId(Long cashitemId) {
        this.cashitemId = cashitemId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    /** 所属组织（列表按调用者的组织及其下级筛选） */
    private Long orgId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
