/*
 * Carries an acceptance out to callers: its fields match AmCheckEntity's by name and type, while
 * the lines stay as AmCheckDetailEntity objects rather than VOs.
 */
package com.lorlalio.business.supbusiness.assistmaterial.vo;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An acceptance as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AmCheckVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date checkDate;
    private String checkSource;
    private Long contractId;
    private Long createUserId;
    private Long deliveryId;
    private Integer settleFlag;
    private Integer supplierSignStatus;
    private String sourceId;
    private String sourceSystemId;
    private Long supplierId;
    private String supplierName;
    private String contractName;
    private Long projectId;
    private String projectName;
    private String firstPartyName;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long supOperateFileId;
    /**
     * Starts empty, not null, so callers can iterate it without a check.
     */
    private List<AmCheckDetailEntity> checkDetailList = new ArrayList<>();
}
