/*
 * BaseVO subtype with no own fields; IUserBApi returns pages of it.
 */
package com.lorlalio.business.bpmana.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class UserRoleVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
