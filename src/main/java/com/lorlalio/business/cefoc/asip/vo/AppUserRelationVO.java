/*
 * Transfer object with no fields of its own beyond those of BaseVO.
 */
package com.lorlalio.business.cefoc.asip.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class AppUserRelationVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
