/*
 * Milestone detail row carried as a VO on top of BaseVO. It holds a parent id and a milestone name
 * through plain getters and setters.
 */
package com.lorlalio.business.sq.keyan.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * @Description 科研项目立项--里程碑明细 tab VO类
 */

public class KeyanMilestoneDetailsVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**父id*/
	private Long pid;

	/**里程碑名称*/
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
