/*
 * Maps a record snapshot of an expert extraction in table
 * ejc_procurement_expert_extraction_record. Its scalar fields are the same set declared by the
 * live and change entities, including effectiveDate and sourcePlanId. Its member and supervise
 * lists are bound to the record-table services rather than the live ones. It is a separate table,
 * so updates to the live bill do not alter a stored record row through this class.
 */
package com.lorlalio.business.procurement.perform.bean;

import java.util.ArrayList;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.List;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

@Data
@TableName("ejc_procurement_expert_extraction_record")
public class ExpertExtractionRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Date effectiveDate;



    private Long sourcePlanId;

    /**
     * Not a column; it starts empty and is bound to expertExtractionMemberRecordService.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "expertExtractionMemberRecordService")
    private List<ExpertExtractionMemberRecordEntity> memberList = new ArrayList<>();

    /**
     * Not a column; it starts empty and is bound to expertExtractionSuperviseRecordService.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "expertExtractionSuperviseRecordService")
    private List<ExpertExtractionSuperviseRecordEntity> superviseList = new ArrayList<>();

    private String curChangingPlanCode;

    private String changeReason;

    private String billCode;

    private Integer changeVersion;

    private Long curChangingPlanId;

    private Integer changeState;

    private String memo;

    private Date startDate;

    private Date expertDate;

    private String place;

    /**
     * Text, not a number, as in the live and change entities.
     */
    private String planDays;

    private String actualDays;

    private Long expertTypeId;

    private String expertTypeName;

    private Long purchaseProjectId;

    private Integer resultFlag;

    private Integer feeFlag;

    private Integer billState;

    private Long orgId;

    private String businessType;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Integer permissionType;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private Long executePlanId;

    private String executePlanCode;

    private Integer nobidMethod;








}
