/*
 * Maps the table ejc_tender_requirement_submit for a requirement submission. It covers commit and
 * approval data, the purchase type, material categories, money ceilings, change tracking, and
 * project and organisation links. Two child lists, details and files, are marked as not being
 * columns. callSuper makes equality include BaseEntity's fields.
 */
package com.lorlalio.business.zdstender.requirement.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_requirement_submit")
public class RequirementSubmitEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField(exist = false)
    @SubEntity(serviceName = "requirementSubmitSubService", pidName = "pid")
    private List<RequirementSubmitSubEntity> detailList = new ArrayList<>();
    private Date commitDate;
    private String commitUserName;
    private String commitUserCode;
    private Integer apprStatus;
    private String billCode;
    private Long createUserId;
    private String createUserName;
    private String apprBackReason;
    private Integer billState;
    private String sourceType;
    private Long sourceId;
    private String requirementName;
    /**
     * Several categories are held in one String each for ids and names. This class defines no
     * separator.
     */
    private String materialCategoryIds;
    private String materialCategoryNames;
    private Long centralPurTypeId;
    private String centralPurTypeCode;
    private String centralPurTypeName;
    /**
     * Both amounts are BigDecimal and may be null. This class does not check how maxMny and
     * upperMny relate.
     */
    private BigDecimal maxMny;
    private BigDecimal upperMny;
    /**
     * This list is not a column either. It uses requirementSubmitFileService with pid.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "requirementSubmitFileService", pidName = "pid")
    private List<RequirementSubmitFileEntity> fileList = new ArrayList<>();
    private String changeStatus;
    private Long changeId;
    private String parentOrgName;
    /**
     * sourceBillId is a String, while sourceId and changeId are Longs.
     */
    private String sourceBillId;
    private Long belongUnitId;
    private String belongUnit;
    private String projectCode;
    private Long projectId;
    private String projectName;
    private String orgCode;
    private Long orgId;
    private String orgName;
    private String parentOrgCode;
    private Long parentOrgId;
    private String changeBillCode;
    private String modifyUserName;
}
