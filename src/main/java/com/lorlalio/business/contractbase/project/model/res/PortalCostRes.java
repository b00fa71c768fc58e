/*
 * Carries one project's cost-report figures for a portal response: project and organization
 * identifiers, the parent organization, the cost bill's code and integer state, and BigDecimal
 * totals per cost category.
 */
package com.lorlalio.business.contractbase.project.model.res;

import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * Lombok generates accessors, a builder and both constructors; equals and hashCode include
 * BaseEntity's fields through callSuper, so instances with matching own fields but different
 * inherited fields are unequal.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
public class PortalCostRes extends BaseEntity {

    // 项目id
    private Long projectId;

    //项目编码
    private String projectCode;

    //项目名称
    private String projectName;

    //组织id
    private Long orgId;

    //组织code
    private String orgCode;

    //组织名称
    private String orgName;

    //上级组织id
    private Long parentOrgId;

    //上级组织code
    private String parentOrgCode;

    //上级组织名称
    private String parentOrgName;

    //费用填报单

    // 费用填报单编码
    private String billCode;

    // 费用填报单状态
    private Integer billState;

    // 进场材料费用合计
    private BigDecimal materialPurchaseMoney;

    //机械费用合计
    private BigDecimal mechanicalMoney;

    //管理费用合计
    private BigDecimal managementMoney;

    //水电材料
    private BigDecimal materialsMoney;

    //内部分包项目费用合计
    private BigDecimal interiorSubcontractProjectMoney;

    //外部分包项目费用合计
    private BigDecimal exteriorSubcontractProjectMoney;


}
