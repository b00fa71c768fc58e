/*
 * Maps one row of ejc_tender_rent_invite_detail_record, linked to its invitation by inviteId and
 * to a plan by planId; RentInviteEntity declares a list of these rows as rentDetailRecord, and
 * equals includes BaseEntity's fields.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 租赁邀标清单
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rent_invite_detail_record")
public class RentInviteDetailRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "plan_id")
    private Long planId;

    @TableField(value = "rate")
    private BigDecimal rate;

    @TableField(value = "money_tax")
    private BigDecimal moneyTax;
}
