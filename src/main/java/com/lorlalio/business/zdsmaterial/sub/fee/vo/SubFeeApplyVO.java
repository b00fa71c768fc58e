/*
 * Carries a subcontract fee application with its lines, as the suppliers' side sends it. It
 * mirrors SubFeeApplyEntity except that it has no createUserId, and its lines are
 * SubFeeApplyDetailVO objects.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包费用申请单 (工程量审核): the bill as the suppliers' side sends it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubFeeApplyVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String supBillCode;
    private Long sourceId;
    private Integer sourceType;
    private String systemId;
    private Long contractId;
    private String contractName;
    private BigDecimal contractMoney;
    private BigDecimal fuJiaMoney;
    private BigDecimal settleSumMoney;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long supplierId;
    private String supplierName;
    private Long partyContactsId;
    private String applyType;
    private BigDecimal applyMny;
    private BigDecimal approveMny;
    private BigDecimal sumApplyMny;
    private BigDecimal sumApplyMnyEndThis;
    private Long auditWorkerId;
    private String auditWorkerName;
    private Long compileId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;

    /**
     * The list starts empty, so a bill sent with no lines still has a list to iterate.
     */
    private List<SubFeeApplyDetailVO> detailList = new ArrayList<>();
}
