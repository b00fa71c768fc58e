/*
 * Maps one row of ejc_tender_prosub_advice for MyBatis-Plus. Every field names its column
 * explicitly, and BaseEntity supplies the inherited ones. With callSuper = true, equals and
 * hashCode include those inherited fields.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专业分包定标后发给一家投标单位的通知书：sendFlag 1 为已发送，signFlag 为签章状态（0 未签，1 签署中，2 已签）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_prosub_advice")
public class ProsubAdviceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Links the advice to a picketage row by id only.
     */
    @TableField(value = "picketage_id")
    private Long picketageId;

    /**
     * The receiver is stored both as an id and as a name. Nothing here keeps the name in step if
     * the supplier is renamed.
     */
    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "title_name")
    private String titleName;

    /**
     * content is a plain String column, so any length limit is the one the table sets.
     */
    @TableField(value = "content")
    private String content;

    @TableField(value = "sc_flag")
    private Integer scFlag;

    @TableField(value = "send_flag")
    private Integer sendFlag;

    @TableField(value = "sign_flag")
    private Integer signFlag;
}
