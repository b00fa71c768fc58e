/*
 * Transfer object that declares no fields beyond those of BaseVO.
 */
package com.lorlalio.business.ecard.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class NewsVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
