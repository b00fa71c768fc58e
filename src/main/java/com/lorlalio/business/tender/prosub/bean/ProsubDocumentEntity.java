/*
 * Maps one ejc_tender_prosub_document row. The annotated columns hold the lot, project,
 * organisation, handler and offer deadline. The fields without @TableField carry the workflow
 * state and links that the document service reads and writes.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专业分包招标文件：所属标段、项目与组织、经办人和报价截止时间
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_prosub_document")
public class ProsubDocumentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "bill_code")
    private String billCode;

    @TableField(value = "document_name")
    private String documentName;

    @TableField(value = "project_id")
    private Long projectId;

    @TableField(value = "project_name")
    private String projectName;

    @TableField(value = "project_code")
    private String projectCode;

    @TableField(value = "org_id")
    private Long orgId;

    @TableField(value = "org_name")
    private String orgName;

    @TableField(value = "parent_org_id")
    private Long parentOrgId;

    @TableField(value = "parent_org_name")
    private String parentOrgName;

    @TableField(value = "employee_id")
    private Long employeeId;

    @TableField(value = "employee_name")
    private String employeeName;

    @TableField(value = "employee_mobile")
    private String employeeMobile;

    @TableField(value = "offer_end_time")
    private Date offerEndTime;

    /**
     * saveDocument sets this to the notice the document was made from. A later saveDocument for
     * the same notice finds this document through it instead of making a new one.
     */
    private Long noticeId;
    private Integer publishFlag;
    private Date publishTime;
    private Integer bidFlag;
    private Date bidTime;
    /**
     * publishManyDocument sets this to 1 and copies the same round number onto every bidder row.
     */
    private Integer talkNum;
    private Integer expertNum;
    private String answerFileIds;
}
