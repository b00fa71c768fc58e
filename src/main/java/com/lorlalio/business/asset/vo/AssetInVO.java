/*
 * Holds a fixed-asset transfer-in bill for JSON transport, with Lombok generating its accessors.
 * Ids and state codes travel beside their display names, such as orgId with orgName and billState
 * with billStateName, and the out-prefixed fields describe the sending organization and project.
 */
package com.lorlalio.business.asset.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

/**
 * 固定资产调入单
 */
@Data
public class AssetInVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private String billStateName;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long outId;

    private Long outOrgId;

    private String outOrgName;

    private Long outProjectId;

    private String outProjectName;

    private String receiveState;

    private String receiveStateName;

    private Long receivePersonId;

    private String receivePersonName;

    /**
     * Serialized to JSON as yyyy-MM-dd in GMT+8, so any time of day is dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date receiveDate;

    private String pickReturnPerson;

    private String pickReturnReason;
}
