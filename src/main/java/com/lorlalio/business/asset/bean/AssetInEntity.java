/*
 * Maps a transfer-in bill of fixed assets to ejc_proequipment_asset_in: the receiving org and
 * project, the transfer-out bill it came from (outId) with that bill's org and project, and who
 * received it or sent it back and why.
 */
package com.lorlalio.business.asset.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 固定资产调入单：由调出单（outId）调入本组织，接收或退回
 */
@Data
@TableName("ejc_proequipment_asset_in")
public class AssetInEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long outId;

    private Long outOrgId;

    private String outOrgName;

    private Long outProjectId;

    private String outProjectName;

    /**
     * Holds a code string such as "1", "2" or "3", not the enum itself, so compare it with a
     * ReceiveState's getCode().
     */
    private String receiveState;

    private Long receivePersonId;

    private String receivePersonName;

    private Date receiveDate;

    private String pickReturnPerson;

    private String pickReturnReason;
}
