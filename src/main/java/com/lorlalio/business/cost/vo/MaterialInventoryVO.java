/*
 * Carries one 材料盘点 bill: its code and state, the inventory date, the material and variety, the
 * inventoryAccount quantity, and the organisation and project department it belongs to.
 */
package com.lorlalio.business.cost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 材料盘点
 */
@Data
public class MaterialInventoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Date inventoryDate;

    private Long materialId;

    private String materialName;

    private Long materialVarietiesId;

    private String materialVarietiesName;

    private BigDecimal inventoryAccount;

    private Long orgId;

    private String orgName;

    private Long projectDepartmentId;
}
