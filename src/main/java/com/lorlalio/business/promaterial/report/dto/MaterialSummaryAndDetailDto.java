/*
 * Holds one flat row that joins a summary record (project, organization, reporting period) with
 * one department's detail amounts. Lombok generates getters, setters, equals, hashCode, toString,
 * a no-argument constructor and an all-arguments constructor.
 */
package com.lorlalio.business.promaterial.report.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @ClassName: MaterialSummaryAndDetailDto
 * @Package: com.lorlalio.business.promaterial.report.dto
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MaterialSummaryAndDetailDto {

    /**
     * 主表id
     */
    private Long id;

    /**
     * 列表页主表id
     */
    private Long summaryId;

    /**
     * 项目id
     */
    private Long projectId;

    /**
     * 项目编码
     */
    private String projectCode;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 开始时间
     */
    private Date startTabDate;

    /**
     * 结束时间
     */
    private Date endTabDate;

    /**
     * 上报日期
     */
    private String monthlyDate;

    /**
     * 所属公司id
     */
    private Long parentOrgId;

    /**
     * 子组织id
     */
    private Long orgId;

    /**
     * 从表id
     */
    private Long detailId;

    /**
     * 部门id
     */
    private Long deptId;

    /**
     * 部门名称
     */
    private String deptName;

    /**
     * 部门编码
     */
    private String deptCode;

    /**
     * 当前部门金额累计
     */
    private BigDecimal accumulatedAmount;

    /**
     * The all-arguments constructor takes fields in declaration order, so adding, removing or
     * reordering fields shifts its parameters for every caller. These ten amounts share the
     * BigDecimal type, so two swapped fields would still compile.
     */
    private BigDecimal zzxclAmount;

    private BigDecimal xhxclAmount;

    private BigDecimal grlbAmount;

    private BigDecimal xxjgjAmount;

    private BigDecimal xmcdxhxclAmount;

    private BigDecimal bgsypAmount;

    private BigDecimal whpAmount;

    private BigDecimal lbypAmount;

    private BigDecimal sbAmount;

    /**
     * Like every BigDecimal field here, this is null rather than zero after the no-argument
     * constructor, so code that sums amounts must handle null.
     */
    private BigDecimal zhouzxclAmount;

    /**
     * 其他金额
     */
    private BigDecimal otherAmount;

    /**
     * 上个累计数
     */
    private BigDecimal lastAccumulatedAmount;

}
