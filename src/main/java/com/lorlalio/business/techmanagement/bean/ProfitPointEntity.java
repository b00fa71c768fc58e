/*
 * A MyBatis-Plus entity for ejc_techmanagement_profit_point that adds only the project_id column
 * to BaseEntity's fields.
 */
package com.lorlalio.business.techmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 创效点策划
 */
@TableName("ejc_techmanagement_profit_point")
public class ProfitPointEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 项目id
     */
    @TableField(value = "project_id")
    private Long projectId;

    /**
     * The accessors pass projectId through as a nullable Long, with no check that the project
     * exists.
     */
    public Long getProjectId() {
        return projectId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }
}
