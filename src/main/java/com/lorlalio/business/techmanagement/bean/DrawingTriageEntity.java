/*
 * A MyBatis-Plus entity mapped to ejc_techmanagement_drawing_triage with no columns beyond
 * BaseEntity's.
 */
package com.lorlalio.business.techmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 图纸会审
 */
@TableName("ejc_techmanagement_drawing_triage")
public class DrawingTriageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
