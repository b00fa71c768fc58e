package com.lorlalio.business.contractbase.project.model.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * ejc_conbase_project_portal_cost项目经营成本暂估入账
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_conbase_project_portal_cost")
public class PortalCostEntity extends BaseEntity {

	/**
	 * 项目ID
	 */
	@TableField("project_id")
	private Long projectId;

	/**
	 * 项目编码
	 */
	@TableField("project_code")
	private String projectCode;

	/**
	 * 项目名称
	 */
	@TableField("project_name")
	private String projectName;

	/**
	 * 组织机构id
	 */
	@TableField("org_id")
	private Long orgId;

	/**
	 * 组织机构编码
	 */
	@TableField("org_code")
	private String orgCode;

	/**
	 * 组织机构名称
	 */
	@TableField("org_name")
	private String orgName;

	/**
	 * 上级组织机构id
	 */
	@TableField("parent_org_id")
	private Long parentOrgId;

	/**
	 * 上级组织机构编码
	 */
	@TableField("parent_org_code")
	private String parentOrgCode;

	/**
	 * 上级组织机构名称
	 */
	@TableField("parent_org_name")
	private String parentOrgName;

	/**
	 * 单据编号
	 */
	@TableField("bill_code")
	private String billCode;

	/**
	 * 单据状态
	 */
	@TableField("bill_state")
	private Integer billState;
	/**
	 * 材料购销含税金额
	 */
	@TableField("material_purchase_money")
	private BigDecimal materialPurchaseMoney;
	
	
	/**
	 * 机械组织生产含税金额
	 */
	@TableField("mechanical_money")
	private BigDecimal mechanicalMoney;
	
	
	/**
	 * 工程管理含税金额
	 */
	@TableField("management_money")
	private BigDecimal managementMoney;
	
	/**
	 * 租赁含税金额
	 */
	@TableField("materials_money")
	private BigDecimal materialsMoney;
	
	
	/**
	 * 内部分包项目含税金额
	 */
	@TableField("interior_subcontract_project_money")
	private BigDecimal interiorSubcontractProjectMoney;
	
	
	/**
	 * 外部分包项目含税金额
	 */
	@TableField("exterior_subcontract_project_money")
	private BigDecimal exteriorSubcontractProjectMoney;
	
	
}
