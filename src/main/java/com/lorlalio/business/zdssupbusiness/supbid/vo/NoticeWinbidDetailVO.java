/*
 * Holds one line of a winning supplier's awarded list: links to its award record, notice, inviteId
 * and supplier, then the item's name, spec and unit, with quantity, prices and amounts before and
 * after tax.
 */
package com.lorlalio.business.zdssupbusiness.supbid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * A line of a winning supplier's awarded list.
 */
public class NoticeWinbidDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * Parent id of the line; like every field here it is a nullable wrapper that this class never
     * fills or checks.
     */
    private Long winbidId;

    private Long noticeId;

    private Long inviteId;

    /**
     * The supplier's tenant id and the supplier id are both kept, and nothing here keeps the two
     * consistent.
     */
    private Long supplierTenantId;

    private Long supplierId;

    private String detailName;

    private String detailSpec;

    private String detailUnit;

    /**
     * Quantity as BigDecimal, so fractional quantities keep their exact decimal digits.
     */
    private BigDecimal num;

    /**
     * Prices and amounts before and after tax are set independently: nothing here derives money
     * from num and price, or a taxed value from taxRate.
     */
    private BigDecimal price;

    private BigDecimal priceTax;

    private BigDecimal money;

    private BigDecimal moneyTax;

    /**
     * Stored as given; this class does not fix its scale.
     */
    private BigDecimal taxRate;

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
