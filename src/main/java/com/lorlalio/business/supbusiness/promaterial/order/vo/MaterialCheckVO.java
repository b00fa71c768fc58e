/*
 * Holds a material acceptance bill for supplier-side callers, with the same header fields as
 * MaterialCheckEntity and Lombok-generated accessors. Its rows are named materialCheckDetailList
 * as on the entity, keeping the entity's field name.
 */
package com.lorlalio.business.supbusiness.promaterial.order.vo;

import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料验收单 (suppliers' side): the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialCheckVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
    private String systemId;
    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String memo;
    private Date checkDate;
    private Integer supplierSignStatus;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date supOperateTime;
    /**
     * Null until filled, since Lombok adds no default list.
     */
    private List<MaterialCheckDetailEntity> materialCheckDetailList;
}
