package com.lorlalio.business.promaterial.out.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * Builder uses the all-args constructor. The no-args constructor serves tools that create an empty
 * instance and then set fields. Money amounts are BigDecimal so they stay exact.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class MaterialSummaryDto {

    /**
     * 项目主键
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
     * 公司名称
     */
    private String deptName;

    /**
     * 公司Id
     */
    private Long deptId;

    /**
     * 集团公司Id
     */
    private Long parentOrgId;

    /**
     * 业务组织Id
     */
    private Long orgId;

    /**
     * 公司代码
     */
    private String deptCode;

    /**
     * 一级节点
     */
    private String firstMaterialCategory;

    /**
     * 金额
     */
    private BigDecimal money;

    /**
     * 税金
     */
    private BigDecimal taxMoney;

    /**
     * 结算经营方式
     */
    private Long invoiceTypeId;
}
