/*
 * Bundles a temporary-equipment settlement bill: header ids, names, state and supplier sign-off
 * fields, together with a detail list and a fee list. The fee rows are
 * TemporarySettlementFeeEntity, each carrying settlementId, subjectId and two BigDecimal amounts.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.vo;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.settlement.bean.TemporarySettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 临时设备结算
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TemporarySettlementVO extends BaseVO {

    private static final long serialVersionUID = 1L;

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
    private String systemId;
    private Long sourceId;
    private Integer supplierSignStatus;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private List<TemporarySettlementDetailEntity> temporarySettlementDetailList = new ArrayList<>();
    /**
     * Both lists start empty, so a loop over a bill with no fee rows runs zero times rather than
     * throwing a NullPointerException.
     */
    private List<TemporarySettlementFeeEntity> temporarySettlementFeeList = new ArrayList<>();
}
