package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * A project report (项目报备) of the market service, saved through IProjectPartApi.
 */
public class ProjectPartVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
