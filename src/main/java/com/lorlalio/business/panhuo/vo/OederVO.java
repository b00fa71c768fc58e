/*
 * Transfer form for the oeder bill, declaring nothing beyond BaseVO.
 */
package com.lorlalio.business.panhuo.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class OederVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
