package com.lorlalio.business.proequipmentcorppur.purchase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The change bill of a purchase contract as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ChangePurchaseContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long contractId;
    private Long contractFileId;
    private String contractFilePath;
}
