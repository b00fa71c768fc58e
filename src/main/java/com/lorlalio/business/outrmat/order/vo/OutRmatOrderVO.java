/*
 * Carries an order header and its rows between callers and the order service, mirroring
 * OutRmatOrderEntity's fields.
 */
package com.lorlalio.business.outrmat.order.vo;

import java.util.Date;
import java.util.List;
import com.lorlalio.framework.skeleton.template.BaseVO;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OutRmatOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String denialReason;

    /**
     * Rows are held as OutRmatOrderDetailVO here, where the entity holds OutRmatOrderDetailEntity.
     */
    private List<OutRmatOrderDetailVO> orderDetailList;

    private String receiveState;

    /**
     * This and sourceFileType have no counterpart in OutRmatOrderEntity, so they have no column to
     * go to.
     */
    private String sourceBillCode;

    private String sourceFileType;

    /**
     * Same yyyy-MM-dd GMT+8 JSON format as the entity's supOperateTime.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Integer billState;

    private Long contractId;

    private String deliverState;

    private String disableState;

    private String orgCode;

    private Long orgId;

    private String orgName;

    private String parentOrgCode;

    private Long parentOrgId;

    private String parentOrgName;

    private String projectDeptCode;

    private Long projectDeptId;

    private String projectDeptName;

    private String projectOrgCode;

    private Long projectOrgId;

    private String projectOrgName;
}
