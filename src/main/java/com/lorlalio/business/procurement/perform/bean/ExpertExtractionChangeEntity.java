/*
 * Maps a change bill for an expert extraction in table ejc_procurement_expert_extraction_change.
 * It declares the same set of scalar fields as ExpertExtractionEntity and
 * ExpertExtractionRecordEntity, so a field added to one of the three needs adding to the others to
 * keep them alike. The member and supervise lists are not columns; their @SubEntity annotations
 * name the change-table services rather than the ones the live extraction uses.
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
@TableName("ejc_procurement_expert_extraction_change")
public class ExpertExtractionChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String businessType;

    private Date effectiveDate;

    private Long sourcePlanId;

    private String billCode;

    private String changeReason;

    /**
     * An Integer version number, which sits beside changeState and the curChangingPlanId and
     * curChangingPlanCode pair below.
     */
    private Integer changeVersion;

    private String memo;

    private Date startDate;

    private Date expertDate;

    private String place;

    /**
     * Day counts are stored as text, not as numbers, so no numeric check or sum comes from the
     * type.
     */
    private String planDays;

    private String actualDays;

    private Long expertTypeId;

    private String expertTypeName;



    private Integer billState;

    /**
     * Kept out of the table's SQL and started empty; the rows belong to
     * expertExtractionMemberChangeService, not to the live member service.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "expertExtractionMemberChangeService")
    private List<ExpertExtractionMemberChangeEntity> memberList = new ArrayList<>();

    /**
     * Same treatment as memberList, bound to the supervise change service.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "expertExtractionSuperviseChangeService")
    private List<ExpertExtractionSuperviseChangeEntity> superviseList = new ArrayList<>();

    private String curChangingPlanCode;

    private Long orgId;

    private String orgName;

    private Long employeeId;

    private String employeeName;

    private Integer permissionType;

    private Long purchaseProjectId;

    private String purchaseProjectCode;

    private String purchaseProjectName;

    private Long executePlanId;

    private String executePlanCode;

    private Integer nobidMethod;

    private Integer resultFlag;

    private Long curChangingPlanId;

    private Integer changeState;

    private Integer feeFlag;








}
