/*
 * Maps an inspect template to ejc_proexpert_expert_inspect_template, with its pass standard and
 * enabled flag, and holds its item list in memory.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.lorlalio.business.proexpert.expertInspectTemplate.bean.ExpertInspectTemplateItemEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专家考核模板: the inspect template whose items evaluations score.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proexpert_expert_inspect_template")
public class ExpertInspectTemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField("pass_standard")
    private BigDecimal passStandard;

    /**
     * isEnabled is a Boolean wrapper, so Lombok names its getter getIsEnabled, and the value may
     * be null.
     */
    @TableField("is_enabled")
    private Boolean isEnabled;

    /**
     * exist = false keeps itemList out of the table's columns, and the list starts null.
     */
    @TableField(exist = false)
    private List<ExpertInspectTemplateItemEntity> itemList;

}
