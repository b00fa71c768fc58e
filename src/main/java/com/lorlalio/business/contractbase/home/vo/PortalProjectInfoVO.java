package com.lorlalio.business.contractbase.home.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 项目信息
 */
public class PortalProjectInfoVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
