/*
 * Carries one project's cost record for a portal view: project and organization identity
 * (including the parent organization), a bill code and state, and six cost amounts by category. It
 * holds no logic; Lombok generates accessors, constructors and a builder.
 */
package com.lorlalio.business.contractbase.project.model.vo;

import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * The all-args constructor takes fields in declaration order, so reordering fields changes its
 * signature. Builder fields left unset stay null, including the BigDecimal amounts. Lombok's
 * generated equals and hashCode compare only the fields declared here, not those inherited from
 * BaseEntity.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PortalCostVo extends BaseEntity {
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
     * 组织id
     */
    private Long orgId;

    /**
     * 组织编码
     */
    private String orgCode;

    /**
     * 组织名称
     */
    private String orgName;

    /**
     * 上级组织id
     */
    private Long parentOrgId;

    /**
     * 上级组织编码
     */
    private String parentOrgCode;

    /**
     * 上级组织名称
     */
    private String parentOrgName;

    /**
     * 单据编号
     */
    private String billCode;

    /**
     * 单据状态
     */
    private Integer billState;

    /**
     * 材料采购
     */
    private BigDecimal materialPurchaseMoney;

    /**
     * 机械费
     */
    private BigDecimal mechanicalMoney;

    /**
     * 管理费
     */
    private BigDecimal managementMoney;

    /**
     * 周转材料
     */
    private BigDecimal materialsMoney;

    /**
     * 内部分包工程费
     */
    private BigDecimal interiorSubcontractProjectMoney;

    /**
     * 外部分包工程费
     */
    private BigDecimal exteriorSubcontractProjectMoney;
}
