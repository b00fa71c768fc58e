/*
 * Entity for ejc_material_inventory_record that pairs a material and its variety with an
 * organisation. Its fields map to columns by MyBatis-Plus default naming.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 材料盘点档案：一个组织盘点（和计算动态库存）的材料
 */
@Data
@TableName("ejc_material_inventory_record")
public class MaterialInventoryRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long materialId;

    private String materialName;

    private Long materialVarietiesId;

    private String materialVarietiesName;

    private Long orgId;

    private String orgName;
}
