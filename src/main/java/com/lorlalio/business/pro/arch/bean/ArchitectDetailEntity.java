/*
 * Maps one row of table ejc_income_architect_detail, which ties a registered architect
 * (architectId) to a project: the organization, project name, in-construction status, area, two
 * start dates and a memo. Each field is bound to its column by @TableField, and the entity
 * inherits the rest of its state, such as createTime, from BaseEntity.
 */
package com.lorlalio.business.pro.arch.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * Queries on this entity, such as the controller's QueryWrapper filters on architect_id and dr,
 * use the column names given here, not the Java field names.
 */
@TableName("ejc_income_architect_detail")
public class ArchitectDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 项目id
     */
    @TableField("project_id")
    private Long projectId;

    /**
     * 注册建造师id
     */
    @TableField("architect_id")
    private Long architectId;

    /**
     * 所在企业
     */
    @TableField("organization_name")
    private String organizationName;

    /**
     * 工程名称
     */
    @TableField("project_name")
    private String projectName;

    /**
     * 在建情况（在建、竣工、退场）
     */
    @TableField("use_status")
    private String useStatus;

    /**
     * 面积
     */
    @TableField("area")
    private String area;

    /**
     * 开始使用时间
     */
    @TableField("use_start_date")
    private Date useStartDate;

    /**
     * 开始服务时间
     */
    @TableField("use_begin_date")
    private Date useBeginDate;

    /**
     * 备注
     */
    @TableField("memo")
    private String memo;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }



    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    /**
     * The controller groups detail rows by this value to match them with architects in a list
     * page, so rows with the same architectId land in one group.
     */
    public Long getArchitectId() {
        return architectId;
    }

    public void setArchitectId(Long architectId) {
        this.architectId = architectId;
    }


    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }


    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }


    /**
     * The raw status code is stored as text, and readers turn it into a display name through
     * UseStatusEnum.getEnumByStatus.
     */
    public String getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }


    /**
     * Area is kept as a free-form string, so it holds no unit or number check.
     */
    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }


    /**
     * The start-of-use date and the start-of-service date are separate columns that are set and
     * read on their own.
     */
    public Date getUseStartDate() {
        return useStartDate;
    }

    public void setUseStartDate(Date useStartDate) {
        this.useStartDate = useStartDate;
    }


    public Date getUseBeginDate() {
        return useBeginDate;
    }

    public void setUseBeginDate(Date useBeginDate) {
        this.useBeginDate = useBeginDate;
    }

}
