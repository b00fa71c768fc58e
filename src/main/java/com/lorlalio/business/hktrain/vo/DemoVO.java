/*
 * View object that carries only the fields it inherits from BaseVO.
 */
package com.lorlalio.business.hktrain.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class DemoVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
