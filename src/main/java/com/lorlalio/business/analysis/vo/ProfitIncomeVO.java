/*
 * Value object that adds a project name, with a hand-written getter and setter, to the fields of
 * BaseVO.
 */
package com.lorlalio.business.analysis.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 利润收入统计：一个项目一行（ExcelReader 导出）。
 */
public class ProfitIncomeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
