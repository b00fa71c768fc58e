/*
 * Holds one row of ejc_probid_business. The fields have no @TableField, so MyBatis-Plus maps them
 * by its default camel-case to underscore naming.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 商机登记：refFlag 为 1 时已被 projectId 的投标立项引用。
 */
@Data
@TableName("ejc_probid_business")
public class BusinessEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long projectId;

    private String projectCode;

    private String projectName;

    /**
     * BusinessServiceImpl.updateRefFlag writes this flag together with projectId and projectCode
     * in one update.
     */
    private Integer refFlag;
}
