package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Maps to the tcx_project table: the BaseEntity columns, the business status (see
 * ProjectBusinessStatusEnum) and the bid project the register came from.
 */
@TableName("tcx_project")
public class ProjectRegisterEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String status;

	private Long bidProjectId;

	/**
	* 项目编码 (not stored on this entity)
	*/
	public void setCode(String code) {
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getBidProjectId() {
		return bidProjectId;
	}

	public void setBidProjectId(Long bidProjectId) {
		this.bidProjectId = bidProjectId;
	}
}
