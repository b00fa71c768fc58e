/*
 * Maps the ejc_jlprogress_material_purchase table with no fields of its own, so createTime and
 * every other column come from BaseEntity.
 */
package com.lorlalio.business.jlprogress.labor.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 大宗物资设备申请表
 */
@TableName("ejc_jlprogress_material_purchase")
public class MaterialPurchaseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
