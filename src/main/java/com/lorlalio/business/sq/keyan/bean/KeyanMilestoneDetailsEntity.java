/*
 * Maps rows of ejc_keyan_milestone_details for MyBatis-Plus to just a pid and a milestone name
 * beyond what BaseEntity holds; each accessor passes its value straight through with no check on
 * either value.
 */
package com.lorlalio.business.sq.keyan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_keyan_milestone_details")
public class KeyanMilestoneDetailsEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;

	@TableField(value="pid")
	private Long pid;
	@TableField(value="milestone_name")
	private String milestoneName;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getMilestoneName() {
		return milestoneName;
	}

	public void setMilestoneName(String milestoneName) {
		this.milestoneName = milestoneName;
	}
}
