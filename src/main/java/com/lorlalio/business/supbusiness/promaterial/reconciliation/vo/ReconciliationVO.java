/*
 * Carries a reconciliation bill header with its detail and summary rows in one value object on
 * BaseVO, field for field like ReconciliationEntity but with no table mapping; Lombok generates
 * accessors and an equals/hashCode that also call BaseVO's.
 */
package com.lorlalio.business.supbusiness.promaterial.reconciliation.vo;

import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationCollectEntity;
import com.lorlalio.business.supbusiness.promaterial.reconciliation.bean.ReconciliationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 对账单 (suppliers' side): the fields its callers read and set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ReconciliationVO extends BaseVO {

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
    private Integer signStatus;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date supOperateTime;
    /**
     * Both row lists use the entity classes rather than value objects, so the generated equals
     * compares those entities element by element through List equality.
     */
    private List<ReconciliationDetailEntity> reconciliationDetailList;
    private List<ReconciliationCollectEntity> reconciliationCollectList;
}
