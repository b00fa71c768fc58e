/*
 * Maps one row of ejc_supbid_notice_winbid_detail for MyBatis-Plus: an awarded item tied to its
 * award record, notice, invitation and supplier, with name, spec, unit, quantity, prices, amounts
 * and tax rate. The accessors only copy values; no amount is computed or checked here.
 */
package com.lorlalio.business.zdssupbusiness.supbid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * A line of a winning supplier's awarded list.
 */
@TableName("ejc_supbid_notice_winbid_detail")
public class NoticeWinbidDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("winbid_id")
    private Long winbidId;

    /**
     * noticeId and inviteId are stored again on each line and set independently of winbidId, so a
     * writer has to fill all of them; none is derived here.
     */
    @TableField("notice_id")
    private Long noticeId;

    @TableField("invite_id")
    private Long inviteId;

    /**
     * The supplier is held twice, by tenant id and by supplier id, each with its own setter.
     */
    @TableField("supplier_tenant_id")
    private Long supplierTenantId;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("detail_name")
    private String detailName;

    @TableField("detail_spec")
    private String detailSpec;

    @TableField("detail_unit")
    private String detailUnit;

    /**
     * Amounts are BigDecimal: compare them with compareTo, since equals also weighs scale, so 2.0
     * and 2.00 are equal by compareTo but not by equals.
     */
    @TableField("num")
    private BigDecimal num;

    /**
     * price and priceTax sit beside taxRate with no link in code: setting one never updates the
     * others, and the same holds for money and moneyTax.
     */
    @TableField("price")
    private BigDecimal price;

    @TableField("price_tax")
    private BigDecimal priceTax;

    /**
     * money is not computed from num and price here; each is stored as set.
     */
    @TableField("money")
    private BigDecimal money;

    @TableField("money_tax")
    private BigDecimal moneyTax;

    @TableField("tax_rate")
    private BigDecimal taxRate;

    @TableField("memo")
    private String memo;

    public Long getWinbidId() {
        return winbidId;
    }

    public void setWinbidId(Long winbidId) {
        this.winbidId = winbidId;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    public Long getSupplierTenantId() {
        return supplierTenantId;
    }

    public void setSupplierTenantId(Long supplierTenantId) {
        this.supplierTenantId = supplierTenantId;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getDetailName() {
        return detailName;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public String getDetailSpec() {
        return detailSpec;
    }

    public void setDetailSpec(String detailSpec) {
        this.detailSpec = detailSpec;
    }

    public String getDetailUnit() {
        return detailUnit;
    }

    public void setDetailUnit(String detailUnit) {
        this.detailUnit = detailUnit;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPriceTax() {
        return priceTax;
    }

    public void setPriceTax(BigDecimal priceTax) {
        this.priceTax = priceTax;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public BigDecimal getMoneyTax() {
        return moneyTax;
    }

    public void setMoneyTax(BigDecimal moneyTax) {
        this.moneyTax = moneyTax;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
