package com.lorlalio.business.fill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A project with its light (IProjectLightService.getProjectInfoNotLight); no part reads its members.
 */
public class ProjectLightVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
