/*
 * View of a delivery header with its project, organisation, contract, supplier and detail rows.
 * queryByDetailId returns it, mapped from DeliveryEntity with BeanMapper.
 */
package com.lorlalio.business.promaterial.delivery.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发货单 of the promaterial service.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DeliveryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long contractId;
    private String contractCode;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private List<DeliveryDetailVO> deliveryDetailList;
}
