/*
 * Holds one shortlisted supplier of a bid notice as a MyBatis-Plus row of table
 * ejc_supbid_notice_winbid: notice and invitation ids, supplier, contact and user identifiers, a
 * rank, and a tax rate with untaxed, taxed and output tax amounts. Every column field has a plain
 * getter and setter that stores or returns the reference as given, with no checks and no derived
 * values. The detail list is the only field not mapped to a column (exist = false); it carries a
 * sub-entity marker naming a service and a parent id property.
 */
package com.lorlalio.business.zdssupbusiness.supbid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 招标-入围通知
 * @Title: NoticeWinbidEntity
 * @Description: 招标-入围通知
 */
@TableName("ejc_supbid_notice_winbid")
public class NoticeWinbidEntity extends BaseEntity {

    /**
     * The fixed value keeps the serialized class identity stable across recompiles, so data
     * serialized before a field is added still reads back, with the new field left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 招标通知id
     */
    @TableField(value = "notice_id")
    private Long noticeId;
    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;
    /**
     * 对应租户id
     */
    @TableField(value = "supplier_tenant_id")
    private Long supplierTenantId;
    /**
     * 供应商id
     */
    @TableField(value = "supplier_id")
    private Long supplierId;
    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    private String supplierName;
    /**
     * 联系人姓名
     */
    @TableField(value = "link_name")
    private String linkName;
    /**
     * 联系人手机
     */
    @TableField(value = "link_mobile")
    private String linkMobile;
    /**
     * 供应商联系人id
     */
    @TableField(value = "supplier_link_id")
    private Long supplierLinkId;
    /**
     * 联系人名称
     */
    @TableField(value = "supplier_link_name")
    private String supplierLinkName;
    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    private String supplierCode;
    /**
     * 联系人手机
     */
    @TableField(value = "supplier_link_phone")
    private String supplierLinkPhone;
    /**
     * 联系人邮箱
     */
    @TableField(value = "supplier_link_email")
    private String supplierLinkEmail;
    /**
     * 供应商用户id
     */
    @TableField(value = "sup_user_id")
    private Long supUserId;
    /**
     * 排序
     */
    @TableField(value = "rank_num")
    private Integer rankNum;
    /**
     * 税率
     */
    @TableField(value = "tax_rate")
    private BigDecimal taxRate;
    /**
     * 不含税总价
     */
    @TableField(value = "money")
    private BigDecimal money;
    /**
     * 总报价
     */
    @TableField(value = "money_tax")
    private BigDecimal moneyTax;
    /**
     * 销项税
     */
    @TableField(value = "sell_tax")
    private BigDecimal sellTax;
    /**
     * 邀请函id
     */
    @TableField(value = "invite_id")
    private Long inviteId;

    /**
     * 清单列表
     */
    @SubEntity(serviceName = "noticeWinbidDetailService", pidName = "winbidId")
    @TableField(exist = false)
    private List<NoticeWinbidDetailEntity> noticeWinbidDetailList = new ArrayList<NoticeWinbidDetailEntity>();
    /**
     * From here on, each accessor stores or returns its value unchanged, and a null id, rank or
     * amount stays null.
     */
    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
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

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getLinkName() {
        return linkName;
    }

    /**
     * linkName and linkMobile are columns separate from supplierLinkName and supplierLinkPhone;
     * setting one pair leaves the other pair as it was.
     */
    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public Long getSupplierLinkId() {
        return supplierLinkId;
    }

    public void setSupplierLinkId(Long supplierLinkId) {
        this.supplierLinkId = supplierLinkId;
    }

    public String getSupplierLinkName() {
        return supplierLinkName;
    }

    public void setSupplierLinkName(String supplierLinkName) {
        this.supplierLinkName = supplierLinkName;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierLinkPhone() {
        return supplierLinkPhone;
    }

    public void setSupplierLinkPhone(String supplierLinkPhone) {
        this.supplierLinkPhone = supplierLinkPhone;
    }

    public String getSupplierLinkEmail() {
        return supplierLinkEmail;
    }

    public void setSupplierLinkEmail(String supplierLinkEmail) {
        this.supplierLinkEmail = supplierLinkEmail;
    }

    public Long getSupUserId() {
        return supUserId;
    }

    public void setSupUserId(Long supUserId) {
        this.supUserId = supUserId;
    }

    /**
     * rankNum is an Integer, so it can be null; nothing here checks its range or keeps it unique
     * among the rows of a notice.
     */
    public Integer getRankNum() {
        return rankNum;
    }

    public void setRankNum(Integer rankNum) {
        this.rankNum = rankNum;
    }

    /**
     * taxRate, money, moneyTax and sellTax are stored independently, and nothing here computes one
     * from another. Setting money to 100, for example, leaves moneyTax and sellTax as they were,
     * so any relation between them is only what the caller sets.
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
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

    public BigDecimal getSellTax() {
        return sellTax;
    }

    public void setSellTax(BigDecimal sellTax) {
        this.sellTax = sellTax;
    }

    /**
     * inviteId is a plain Long, and no link to the invitation is loaded or checked here.
     */
    public Long getInviteId() {
        return inviteId;
    }

    public void setInviteId(Long inviteId) {
        this.inviteId = inviteId;
    }

    /**
     * Returns the held list itself, so adding to it changes this entity. The list starts as an
     * empty ArrayList and is null only after a setter call passes null.
     */
    public List<NoticeWinbidDetailEntity> getNoticeWinbidDetailList() {
        return noticeWinbidDetailList;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show
     * through this entity.
     */
    public void setNoticeWinbidDetailList(List<NoticeWinbidDetailEntity> noticeWinbidDetailList) {
        this.noticeWinbidDetailList = noticeWinbidDetailList;
    }
}
