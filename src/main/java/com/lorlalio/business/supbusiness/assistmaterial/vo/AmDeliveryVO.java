/*
 * Carries a delivery in and out: each field matches AmDeliveryEntity by name and type, lines
 * included as entities, plus billStateName, which has no counterpart there.
 */
package com.lorlalio.business.supbusiness.assistmaterial.vo;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A delivery as callers send and read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AmDeliveryVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String acceptanceState;
    private String disableState;
    private Long linkId;
    private Long orderId;
    private String sourceId;
    private Long sourceSystemId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long supplierId;
    private String billCode;
    private Long orgId;
    private Long parentOrgId;
    private String projectName;
    private String contractName;
    private String firstPartyName;
    private Integer billState;
    private String orderSourceSystemId;
    private Long contractId;
    private Long projectId;
    private String supplierName;
    private String linkName;
    private List<AmDeliveryDetailEntity> deliveryDetailList = new ArrayList<>();
    /**
     * Has no counterpart on AmDeliveryEntity, so nothing copied from an entity fills it.
     */
    private String billStateName;
}
