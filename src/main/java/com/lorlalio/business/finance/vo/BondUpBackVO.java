/*
 * Has no @Data and no fields, so all state comes from BaseVO.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 保证金退回（上浮）
 */
public class BondUpBackVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
