package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 项目VO, answered by IZjkjProjectApi. The fill warning run reads
 * its name.
 */
public class ProjectVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/** 项目名称 */
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
