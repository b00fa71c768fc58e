/*
 * A MyBatis-Plus entity mapped to ejc_techmanagement_drawing_registration that adds no columns
 * beyond BaseEntity's.
 */
package com.lorlalio.business.techmanagement.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 图纸登记
 */
@TableName("ejc_techmanagement_drawing_registration")
public class DrawingRegistrationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
