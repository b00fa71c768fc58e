/*
 * Extends BaseVO and declares no fields beyond what BaseVO holds.
 */
package com.lorlalio.business.dxcheck.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class DxcheckVO extends BaseVO {

	private static final long serialVersionUID = 1L;
}
