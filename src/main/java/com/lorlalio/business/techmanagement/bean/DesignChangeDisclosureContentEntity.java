/*
 * A MyBatis-Plus entity mapped to ejc_techmanagement_design_change_disclosure_content that
 * declares no columns beyond BaseEntity's.
 */
package com.lorlalio.business.techmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 设计变更交底内容
 */
@TableName("ejc_techmanagement_design_change_disclosure_content")
public class DesignChangeDisclosureContentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
