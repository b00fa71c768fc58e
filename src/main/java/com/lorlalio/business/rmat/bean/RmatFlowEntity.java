/*
 * Maps one quantity flow row of ejc_rmat_rmat_flow: a material movement on a contract. It holds
 * quantities in three unit sets (unit, real unit and rent unit) and the bill row it came from.
 */
package com.lorlalio.business.rmat.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ejc_rmat_rmat_flow rows, with the columns their callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_rmat_rmat_flow")
public class RmatFlowEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String contractCode;

    private String contractId;

    private String contractName;

    private Date detailDate;

    /**
     * An Integer state. RmatCommonConsts.TWO marks a reverted flow as not effective.
     */
    private Integer effectiveState;

    /**
     * A String, while FlowTypeEnum keeps its codes as Integers. An enum code must be converted to
     * text before it is compared with this field or stored in it.
     */
    private String flowType;

    private String infoId;

    private String materialCode;

    private Long materialId;

    private String materialName;

    private Long materialSourceId;

    private Long materialTypeId;

    private String materialTypeName;

    private BigDecimal num;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private BigDecimal realNum;

    private BigDecimal realTransScale;

    private Long realUnitId;

    private String realUnitName;

    private BigDecimal rentNum;

    private BigDecimal rentTransScale;

    private Long rentUnitId;

    private String rentUnitName;

    private Integer signRowType;

    private String spec;

    private Long supplierId;

    private String supplierName;

    private Long unitId;

    private String unitName;

    private String useStatus;

    /**
     * With sourceId and sourceDetailId, points back to the bill and the row that wrote this flow.
     */
    private String billTypeCode;

    /** 来源单据 */
    private Long sourceId;

    private Long sourceDetailId;
}
