package com.lorlalio.business.zdsmaterial.pick.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包材料, with planNum (the control plan sum row's quantity) and outNum (what the subcontract has taken out
 * and accepted) filled by the list.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubsetMaterialVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractorId;
    private Long contractId;
    private Long projectId;
    private Long orgId;
    private Long planDetailId;
    private Long materialId;
    private String materialCode;
    private String materialName;
    private Long materialTypeId;
    private String materialTypeCode;
    private String materialTypeName;
    private String propertyValue;
    private Long unitId;
    private String unitName;
    private BigDecimal num;
    private BigDecimal planNum;
    private BigDecimal outNum;
    private String memo;
}
