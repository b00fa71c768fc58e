package com.lorlalio.business.contractbase.home.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 对外接口的项目信息
 */
public class ProjectInfoApiVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
