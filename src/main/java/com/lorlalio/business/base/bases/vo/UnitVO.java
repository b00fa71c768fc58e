/*
 * Element type of the list BaseApi.queryUnit returns, adding nothing to BaseVO.
 */
package com.lorlalio.business.base.bases.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class UnitVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
