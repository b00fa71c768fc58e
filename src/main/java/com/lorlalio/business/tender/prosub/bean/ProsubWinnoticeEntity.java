/*
 * Maps one win notice row. It carries the picketage and invitation it belongs to, and the same
 * project, organisation and handler columns the tender document holds, so they can be shown
 * without joining. It also holds a title, two dates, a memo and two Integer flags, all null until
 * set.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专业分包中标公告：由一次定标生成，publishFlag 1 未发布、0 已发布，signFlag 为签章状态
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_prosub_winnotice")
public class ProsubWinnoticeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_code")
    private String billCode;

    /**
     * Back-link to the picketage, whose winnoticeId points the other way.
     */
    @TableField(value = "picketage_id")
    private Long picketageId;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "title_name")
    private String titleName;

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

    @TableField(value = "win_date")
    private Date winDate;

    @TableField(value = "stop_date")
    private Date stopDate;

    @TableField(value = "memo")
    private String memo;

    @TableField(value = "publish_flag")
    private Integer publishFlag;

    @TableField(value = "sign_flag")
    private Integer signFlag;
}
