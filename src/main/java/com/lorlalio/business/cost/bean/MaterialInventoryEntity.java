/*
 * Entity for ejc_material_inventory, with one counted quantity per material per row.
 * MaterialInventorySummaryServiceImpl works from its VO to derive the book stock and the
 * difference.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 材料盘点：一种材料在盘点日的实盘数量
 */
@Data
@TableName("ejc_material_inventory")
public class MaterialInventoryEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    /**
     * Upper bound for the dynamic inventory lookup. When it is null, the summary takes the
     * material's latest row with no date limit.
     */
    private Date inventoryDate;

    private Long materialId;

    private String materialName;

    private Long materialVarietiesId;

    private String materialVarietiesName;

    /** 实盘数量 */
    private BigDecimal inventoryAccount;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;
}
