package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * Carries only the fields inherited from BaseVO.
 */
public class ProjectRegisterVO extends BaseVO {

	private static final long serialVersionUID = 1L;

}
