/*
 * Maps one row of ejc_probid_bid_record, with Lombok generating the accessors. The four child
 * lists are not columns. Each @SubEntity names the service bean that handles those rows and the
 * field, bidRecordId, through which each child row points back to this record.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 工程投标备案表：投标立项 projectId 下的单据，经济、资金、未尽职责、人员名单为其子表（bidRecordId）。
 */
@Data
@TableName("ejc_probid_bid_record")
public class RecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String billStateName;

    private Long projectId;

    private String projectCode;

    private String projectName;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;

    /**
     * exist = false keeps MyBatis-Plus from selecting or writing a column for this list. It stays
     * null unless something fills it from its sub-entity service, and the three lists below work
     * the same way.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "recordEcoService", pidName = "bidRecordId")
    private List<RecordEcoEntity> recordEcoList;

    @TableField(exist = false)
    @SubEntity(serviceName = "recordFundService", pidName = "bidRecordId")
    private List<RecordFundEntity> recordFundList;

    @TableField(exist = false)
    @SubEntity(serviceName = "recordRequirementService", pidName = "bidRecordId")
    private List<RecordRequirementEntity> recordRequirementList;

    @TableField(exist = false)
    @SubEntity(serviceName = "recordStaffService", pidName = "bidRecordId")
    private List<RecordStaffEntity> recordStaffList;
}
