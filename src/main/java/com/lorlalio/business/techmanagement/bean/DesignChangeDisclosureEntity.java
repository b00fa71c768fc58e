/*
 * A MyBatis-Plus entity mapped to ejc_techmanagement_design_change_disclosure that adds no columns
 * beyond BaseEntity's.
 */
package com.lorlalio.business.techmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 设计变更交底
 */
@TableName("ejc_techmanagement_design_change_disclosure")
public class DesignChangeDisclosureEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
