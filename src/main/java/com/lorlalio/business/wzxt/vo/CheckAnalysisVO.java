/*
 * Empty view object that adds only a serialVersionUID to BaseVO.
 */
package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class CheckAnalysisVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
