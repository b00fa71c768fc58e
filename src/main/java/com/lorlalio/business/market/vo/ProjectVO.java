package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 项目VO, answered by IZjkjProjectApi. Its callers read only the fields inherited from BaseVO.
 */
public class ProjectVO extends BaseVO {

	private static final long serialVersionUID = 1L;

}
