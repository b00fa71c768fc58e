/*
 * Maps table ejc_exam_credit_record and declares no fields, so only BaseEntity's inherited columns
 * are mapped.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 学分记录
 */
@TableName("ejc_exam_credit_record")
public class CreditRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
