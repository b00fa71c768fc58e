package com.lorlalio.business.xmwb.repair.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 问题类型, stored in ejc_xmwb_problem. A problem-list line names its type by id in use_type.
 */
@TableName("ejc_xmwb_problem")
public class ProblemEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	//问题类型名称
	@TableField(value = "name")
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
