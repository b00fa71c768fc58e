/*
 * Mapped use apply bill, exposing only its purchase flag beyond BaseEntity's fields.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 用料申请：是否已转采购（purchaseFlag，撤回后为 0）
 */
@Data
@TableName("ejc_zypms_material_use_apply")
public class UseApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer purchaseFlag;
}
