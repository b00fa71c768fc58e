/*
 * Mirrors SubFeeApplyEntity field by field. Its two child lists are typed as SubFeeApplyDeductVO
 * and SubFeeApplyDetailVO instead of entities, so the lines need converting apart from the header
 * fields when moving between this VO and the entity.
 */
package com.lorlalio.business.zdssupbusiness.sub.fee.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The page's and the far side's view of SubFeeApplyEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubFeeApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal applyMny;

    private String applyType;

    private BigDecimal approveMny;

    private String billCode;

    private String billPushFlag;

    /**
     * Uses the same codes as the entity; 1 and 3 are the states that getApproveDetail4Code counts
     * as approved.
     */
    private Integer billState;

    private Long contractId;

    /** The subcontract's project, subcontractor and name, and the project's audit worker who reviews the bill. */
    private String contractName;

    private Long projectId;

    private String projectName;

    private Long supplierId;

    private String supplierName;

    private Long auditWorkerId;

    private String auditWorkerName;

    /**
     * Both child lists default to null until they are set.
     */
    private List<SubFeeApplyDeductVO> deductList;

    private List<SubFeeApplyDetailVO> detailList;

    private Long sourceId;

    private Integer sourceType;

    private BigDecimal sumApplyMny;

    private BigDecimal sumApplyMnyEndThis;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;
}
