/*
 * Carries one research project record as JSON, with Lombok getters, setters and field-by-field
 * equality that also calls BaseVO's equals; start and end dates travel as yyyy-MM-dd in GMT+8 and
 * money fields as BigDecimal, so amounts keep exact decimals.
 */
package com.lorlalio.business.sq.keyan.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 科研项目
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class KeyanProjectVO extends BaseVO {

    /**
     * An explicit serialVersionUID stops Java serialization from computing a new one whenever
     * fields change, so adding a field does not by itself make older serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 单据状态 */
    private Integer billState;

    /** 单据编码 */
    private String billCode;

    /** 承担单位 */
    private Long bearUnitId;

    /** 承担单位名称 */
    private String bearUnitName;

    /** 项目名称 */
    private String projectName;

    /** 所属板块 */
    private String belongingSector;

    /** 立项单位 */
    private String projectApprovalUnit;

    /** 项目级别 */
    private String projectLevel;

    /** 项目开始时间 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date projectStartDate;

    /** 项目结束时间 */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date projectEndDate;

    /** 预算总额 */
    private BigDecimal budgetAmount;

    /** 是否拨款 */
    private String whetherAppropriation;

    /** 拨款金额 */
    private BigDecimal fundingAmount;

    /** 负责人 */
    private Long projectLeaderId;

    /** 负责人姓名 */
    private String projectLeaderName;

    /** 负责人电话 */
    private String projectLeaderPhone;

    /** 项目状态 */
    private String projectStatus;

    /** 主要内容 */
    private String mainContent;

    /** 创新点 */
    private String innovationPoint;

    /** 备注 */
    private String remarks;

    /** 变更状态 */
    private Integer changeState;
}
