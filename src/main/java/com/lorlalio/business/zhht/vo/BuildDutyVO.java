/*
 * Declares no fields beyond BaseVO's and uses no Lombok annotations.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 建造责任
 */
public class BuildDutyVO extends BaseVO {

	private static final long serialVersionUID = 1L;
}
