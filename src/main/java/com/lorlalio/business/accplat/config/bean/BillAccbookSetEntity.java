/*
 * Links a bill type code and source organisation to an account book, keeping the book's id, code
 * and name side by side so reads need no lookup in AccbookEntity; nothing here keeps code and name
 * in step with that entity.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 会计平台设置-账簿映射
 */
@Data
@TableName("ejc_accplat_bill_accbook_set")
public class BillAccbookSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_type_code")
    private String billTypeCode;

    @TableField(value = "source_org_id")
    private Long sourceOrgId;

    /**
     * Held as text; this class neither parses nor evaluates the expression.
     */
    @TableField(value = "condition_expression")
    private String conditionExpression;

    @TableField(value = "accbook_id")
    private Long accbookId;

    @TableField(value = "accbook_code")
    private String accbookCode;

    @TableField(value = "accbook_name")
    private String accbookName;
}
