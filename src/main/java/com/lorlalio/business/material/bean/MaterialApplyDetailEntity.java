/*
 * Mapped row of ejc_prosub_material_apply_detail; it declares no fields beyond those BaseEntity
 * gives.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_prosub_material_apply_detail")
public class MaterialApplyDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
