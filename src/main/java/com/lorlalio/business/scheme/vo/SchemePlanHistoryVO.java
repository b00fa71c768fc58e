package com.lorlalio.business.scheme.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * SchemePlanHistoryEntity as callers see it.
 */
public class SchemePlanHistoryVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
