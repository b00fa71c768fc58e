/*
 * Has no @Data and no fields, so all state comes from BaseVO.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 保证金退回（下浮）
 */
public class BondDownBackVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
