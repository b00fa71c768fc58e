/*
 * Maps one row of ejc_tender_rent_document_detail through MyBatis-Plus, tied to its document by
 * documentId; RentNoticeDetailEntity has the same fields keyed by noticeId instead.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 招标文件明细: one rent of a tender document, with its quantity, rate and amounts.
 */
@Data
@TableName("ejc_tender_rent_document_detail")
public class RentDocumentDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "document_id")
    private Long documentId;
    @TableField(value = "material_id")
    private Long materialId;
    @TableField(value = "material_type_id")
    private Long materialTypeId;
    @TableField(value = "num")
    private BigDecimal num;
    @TableField(value = "rate")
    private BigDecimal rate;
    @TableField(value = "calculate_type")
    private Integer calculateType;
    @TableField(value = "money")
    private BigDecimal money;
    /**
     * money and moneyTax are stored as given; nothing in this class keeps them consistent with num
     * and rate.
     */
    @TableField(value = "money_tax")
    private BigDecimal moneyTax;
}
