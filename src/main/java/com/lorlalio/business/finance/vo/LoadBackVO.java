/*
 * Has no @Data and no fields, so all state comes from BaseVO.
 */
package com.lorlalio.business.finance.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 借款现金回款
 */
public class LoadBackVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
