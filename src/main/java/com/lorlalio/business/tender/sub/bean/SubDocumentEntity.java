/*
 * Maps ejc_tender_sub_document through MyBatis-Plus; StuffDocumentVO carries these same fields
 * plus project name and code and organization data, which no column here supplies.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 分包招标文件: the columns the win notice reads (its invitation and the person in charge), its name, project and
 * offer deadline.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_sub_document")
public class SubDocumentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    /**
     * employeeName and employeeMobile are separate columns kept beside employeeId, not looked up
     * from it.
     */
    @TableField(value = "employee_id")
    private Long employeeId;

    @TableField(value = "employee_name")
    private String employeeName;

    @TableField(value = "employee_mobile")
    private String employeeMobile;

    @TableField(value = "document_name")
    private String documentName;

    @TableField(value = "project_id")
    private Long projectId;

    /**
     * offerEndTime is a mutable Date, and the Lombok getter returns the stored object itself.
     */
    @TableField(value = "offer_end_time")
    private Date offerEndTime;
}
