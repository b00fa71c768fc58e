package com.lorlalio.business.fbxt.odd.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A row of the odd bills' detail list and redirect queries (OddMapper's, which have no SQL and no caller).
 */
public class OddDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
