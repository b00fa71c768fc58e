/*
 * Maps one row of ejc_keyan_project through MyBatis-Plus, binding each field to its snake_case
 * column with @TableField. Lombok @Data generates accessors and toString, and callSuper equality
 * compares BaseEntity's fields as well as these. The start and end dates are exchanged with
 * clients as yyyy-MM-dd in GMT+8, so any time of day is dropped from the JSON. Budget and funding
 * amounts are BigDecimal to keep exact decimals. billState and changeState are Integer codes and
 * projectStatus and whetherAppropriation are String codes; this class does not define their
 * values.
 */
package com.lorlalio.business.sq.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 科研项目
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_keyan_project")
public class KeyanProjectEntity extends BaseEntity {

    /**
     * Pinned so that adding a field does not by itself fail the serial version check; removing or
     * retyping a field can still break old serialised forms.
     */
    private static final long serialVersionUID = 1L;

    /** 单据状态 */
    @TableField("bill_state")
    private Integer billState;

    /** 单据编码 */
    @TableField("bill_code")
    private String billCode;

    /** 承担单位 */
    @TableField("bear_unit_id")
    private Long bearUnitId;

    /** 承担单位名称 */
    @TableField("bear_unit_name")
    private String bearUnitName;

    /** 项目名称 */
    @TableField("project_name")
    private String projectName;

    /** 所属板块 */
    @TableField("belonging_sector")
    private String belongingSector;

    /** 立项单位 */
    @TableField("project_approval_unit")
    private String projectApprovalUnit;

    /** 项目级别 */
    @TableField("project_level")
    private String projectLevel;

    /** 项目开始时间 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("project_start_date")
    private Date projectStartDate;

    /** 项目结束时间 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("project_end_date")
    private Date projectEndDate;

    /** 预算总额 */
    @TableField("budget_amount")
    private BigDecimal budgetAmount;

    /** 是否拨款 */
    @TableField("whether_appropriation")
    private String whetherAppropriation;

    /** 拨款金额 */
    @TableField("funding_amount")
    private BigDecimal fundingAmount;

    /** 负责人 */
    @TableField("project_leader_id")
    private Long projectLeaderId;

    /** 负责人姓名 */
    @TableField("project_leader_name")
    private String projectLeaderName;

    /** 负责人电话 */
    @TableField("project_leader_phone")
    private String projectLeaderPhone;

    /** 项目状态 */
    @TableField("project_status")
    private String projectStatus;

    /** 主要内容 */
    @TableField("main_content")
    private String mainContent;

    /** 创新点 */
    @TableField("innovation_point")
    private String innovationPoint;

    /** 备注 */
    @TableField("remarks")
    private String remarks;

    /** 变更状态 */
    @TableField("change_state")
    private Integer changeState;
}
