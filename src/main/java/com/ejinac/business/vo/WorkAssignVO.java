/*
 * Empty value object that carries only what BaseVO declares.
 */
package com.ejinac.business.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class WorkAssignVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
