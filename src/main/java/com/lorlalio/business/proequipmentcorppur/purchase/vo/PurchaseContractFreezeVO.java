package com.lorlalio.business.proequipmentcorppur.purchase.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The freeze or unfreeze bill of a purchase contract as callers see it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PurchaseContractFreezeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long contractId;
    private Long orgId;
    private Integer performanceStatus;
    private Date effectiveDate;
    private Date commitDate;
    private String commitUserCode;
    private String commitUserName;
}
