/*
 * Carries one delivery: its source and link ids, order, supplier, organization and parent
 * organization, plus the project, contract and first-party names used for display. It also holds
 * acceptance and disable states as strings, the supplier operator's details, and the delivery rows
 * as entities in deliveryDetailList.
 */
package com.lorlalio.business.assist.material.vo;

import com.lorlalio.business.assist.material.bean.MaterialDeliveryDetailEntity;
import java.util.Date;
import com.fasterxml.jackson.annotation.JsonFormat;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MaterialDeliveryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long sourceId;

    private Long sourceSystemId;

    private String acceptanceState;

    private List<MaterialDeliveryDetailEntity> deliveryDetailList;

    private String disableState;

    private Long linkId;

    private Long orderId;

    /**
     * Jackson keeps only the yyyy-MM-dd part in GMT+8, so the exact operation time is not carried
     * through JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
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
}
