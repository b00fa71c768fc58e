/*
 * Carries a measurement bill's header together with its work rows. The rows are the persistence
 * entities themselves rather than a separate view type. Lombok generates the accessors and an
 * equality that takes in BaseVO's fields and the row list.
 */
package com.lorlalio.business.supbusiness.prosub.process.vo;

import com.lorlalio.business.supbusiness.prosub.process.bean.MeasureDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A measurement bill as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MeasureVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private Integer billPushFlag;
    private Date commitDate;
    private String commitUserCode;
    private String commitUserName;
    private Date effectiveDate;
    private Integer supplierSignStatus;
    private String billCode;
    private Long supplierId;
    private String sourceSystemId;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private List<Long> attachIds;
    private String sourceId;
    private Long supOperateFileId;
    private Long createUserId;
    private Integer billState;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private String supplierName;
    private String firstPartyName;
    private String employeeName;
    /**
     * Starts as an empty list, so a bill read without rows gives an empty list rather than null,
     * unless a setter later puts null in its place.
     */
    private List<MeasureDetailEntity> measureDetailList = new ArrayList<>();
}
