/*
 * Maps one row of ejc_conbase_template_signatory_rect through MyBatis-Plus. Each row ties a
 * signing position to a template by templateId and to a signing party by the text partyCode.
 */
package com.lorlalio.business.contractbase.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 合同模板签章定位
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_template_signatory_rect")
public class TemplateSignatoryRectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /** 合同模板 */
    @TableField("template_id")
    private Long templateId;

    /** 签约方编码 */
    @TableField("party_code")
    private String partyCode;
}
