/*
 * Holds a material delivery header for callers, and is what saveCommitAfter returns. It has no row
 * list, so that result carries no rows.
 */
package com.lorlalio.business.supbusiness.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料送货单 (suppliers' side): the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialDeliveryVO extends BaseVO {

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
    private Long orderId;
    private String orderBillCode;
    private Integer checkStatus;
    private Integer closeFlag;
    /**
     * MaterialDeliveryEntity has no such field, so mapping from the entity leaves it unset.
     */
    private String billStateName;
}
