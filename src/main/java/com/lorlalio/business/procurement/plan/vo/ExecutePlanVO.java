/*
 * Lombok header bean that pairs code fields with display text (abnormalStatus with
 * abnormalStatusName, permissionType with permissionTypeName) and holds its ExecutePlanDetailVO
 * rows; nothing here keeps a code and its name in step.
 */
package com.lorlalio.business.procurement.plan.vo;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

@Data
public class ExecutePlanVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String businessType;



    private Integer abnormalStatus;

    private Integer permissionType;

    private String permissionTypeName;

    private String purchaseType;

    private String purchaseStage;

    private String billCode;

    private Integer doPurchase;

    private Integer resultFlag;

    private String abnormalStatusName;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private String memo;

    private String name;

    private String allOrgName;

    private Long planId;

    private String planCode;

    private Integer purchaseShape;

    private Integer quoteFlag;





    /**
     * Starts empty, so a new bean never returns null here, though the generated setter accepts
     * null.
     */
    private List<ExecutePlanDetailVO> executePlanDetailList = new ArrayList<>();
}
