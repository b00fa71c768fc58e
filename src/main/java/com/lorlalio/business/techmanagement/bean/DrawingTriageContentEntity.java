/*
 * A MyBatis-Plus entity mapped to ejc_techmanagement_drawing_triage_content that adds no columns
 * beyond BaseEntity's.
 */
package com.lorlalio.business.techmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 图纸会审内容
 */
@TableName("ejc_techmanagement_drawing_triage_content")
public class DrawingTriageContentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
