package com.lorlalio.business.scheme.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A scheme plan, the parent (p_id) of its ejc_scheme_plan_detail rows; finishCount counts its
 * finished details.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_scheme_plan")
public class SchemePlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("finish_count")
    private Integer finishCount;
}
