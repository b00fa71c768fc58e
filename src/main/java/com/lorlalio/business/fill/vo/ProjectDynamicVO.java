package com.lorlalio.business.fill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 项目动态 of a project (IProjectLightService.projectDynamic); no part reads its members.
 */
public class ProjectDynamicVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
