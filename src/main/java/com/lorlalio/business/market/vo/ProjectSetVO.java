package com.lorlalio.business.market.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 项目设置: a project of the market's project set (ejc_promarket_project_set).
 */
public class ProjectSetVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
