/*
 * Value object that adds nothing to BaseVO except its own fixed serialVersionUID.
 */
package com.lorlalio.business.constructor.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 支援单位.
 */
public class SjyzzVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
