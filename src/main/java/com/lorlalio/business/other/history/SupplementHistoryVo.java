/*
 * Declares no fields of its own, so everything it carries comes from BaseVO.
 */
package com.lorlalio.business.other.history;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 补充协议的历史（ISupplementService.queryDetailRecord 的结果；本程序中无调用者）
 */
public class SupplementHistoryVo extends BaseVO {

    private static final long serialVersionUID = 1L;
}
