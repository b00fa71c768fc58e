/*
 * Carries the data of one receipt record linked by receiveId: settlement type, two local money
 * amounts, bank, cash item, creator name, row state and organisation. The settlement type id and
 * cash item id carry refer transfer annotations under the support-defdoc code on both getter and
 * setter. Their name fields are plain properties and must be filled separately.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class ReceiveReceiptVO extends BaseVO {

	private static final long serialVersionUID = 1L;

    private Long receiveId;

    private Long balatypeId;

    private String balatypeName;

    /**
     * Amounts are BigDecimal, and the setters apply no scale or rounding, so the caller's
     * precision is kept.
     */
    private BigDecimal localMny;

    private BigDecimal localMnyTax;

    /**
     * The bank account is a numeric id, unlike bankCode, which is text.
     */
    private Long bankAccount;

    private String bankCode;

    private String cashitem;

    private Long cashitemId;

    private String createUserName;

    /**
     * The row state is free text, and nothing here limits its values.
     */
    private String rowState;

    public Long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(Long receiveId) {
        this.receiveId = receiveId;
    }

    /**
     * Marks balatypeId for serial refer transfer against support-defdoc; this class does not
     * derive balatypeName from it.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getBalatypeId() {
        return balatypeId;
    }

    /**
     * Deserialization counterpart of the getter's annotation; keep the two together when renaming
     * or retyping the property.
     */
    @ReferDeserialTransfer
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

    /**
     * Same refer pairing as balatypeId, with the same support-defdoc code.
     */
    @ReferSerialTransfer(referCode = "support-defdoc")
    public Long getCashitemId() {
        return cashitemId;
    }

    @ReferDeserialTransfer
    public void setCashitemId(Long cashitemId) {
        this.cashitemId = cashitemId;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getRowState() {
        return rowState;
    }

    public void setRowState(String rowState) {
        this.rowState = rowState;
    }

    /** 所属组织（列表按调用者的组织及其下级筛选） */
    private Long orgId;

    /**
     * Unlike the two refer ids, orgId has no annotation and is handled as a plain property.
     */
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
