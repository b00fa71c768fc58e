/*
 * Describes one organization entry for allotment setup: an id, a name, a parent id, a creation
 * date as text and two 0/1 flags, each exposed through a plain getter and setter. The Swagger
 * annotations only label the model and its fields in generated API documentation and add no
 * validation, so a flag can still hold null or any other integer.
 */
package com.lorlalio.business.test.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 *  调拨组织传入实体VO
 * </p>
 *
 */
@ApiModel("测试1")
public class Test1VO extends BaseVO {

    private static final long serialVersionUID = 1L;

	/**
    * 组织
    */
    @ApiModelProperty("组织")
	private Long orgId;
	
	/**
    * 组织名称
    */
    @ApiModelProperty("组织名称")
	private String orgName;
	
	/**
    * 上级组织主键
    */
    @ApiModelProperty("上级组织主键")
	private Long orgParentId;
	
	/**
    * 调拨单生成日期
    */
    @ApiModelProperty("调拨单生成日期")
	private String orgCreateDate;
	
	/**
    * 是否设置，0-未设置，1-已设置(不是状态启用字段)
    */
    @ApiModelProperty("是否设置，0-未设置，1-已设置(不是状态启用字段)")
	private Integer setState;
	
	/**
    * 是否调拨管理组织，0-否，1-是（状态是否启用字段）
    */
    @ApiModelProperty("是否调拨管理组织，0-否，1-是（状态是否启用字段）")
	private Integer orgAllotStatus;
	
	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Long getOrgParentId() {
		return orgParentId;
	}

	public void setOrgParentId(Long orgParentId) {
		this.orgParentId = orgParentId;
	}

	public String getOrgCreateDate() {
		return orgCreateDate;
	}

	public void setOrgCreateDate(String orgCreateDate) {
		this.orgCreateDate = orgCreateDate;
	}

	/**
	 * Nothing links this flag to getOrgAllotStatus; setting one to 1 leaves the other as it was,
	 * possibly null, so code reading both must check each separately.
	 */
	public Integer getSetState() {
		return setState;
	}

	public void setSetState(Integer setState) {
		this.setState = setState;
	}

	public Integer getOrgAllotStatus() {
		return orgAllotStatus;
	}

	public void setOrgAllotStatus(Integer orgAllotStatus) {
		this.orgAllotStatus = orgAllotStatus;
	}
}
