package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * Maps to the tcx_project table. Any persisted columns come from BaseEntity, since no fields are
 * declared here.
 */
@TableName("tcx_project")
public class ProjectRegisterEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;


	/**
	* 项目编码 (not stored on this entity)
	*/
	public void setCode(String code) {
	}


}
