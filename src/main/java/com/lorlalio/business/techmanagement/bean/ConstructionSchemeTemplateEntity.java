/*
 * A MyBatis-Plus entity mapped to ejc_techmanagement_construction_scheme_template that declares no
 * columns beyond BaseEntity's.
 */
package com.lorlalio.business.techmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 施工方案模板
 */
@TableName("ejc_techmanagement_construction_scheme_template")
public class ConstructionSchemeTemplateEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
