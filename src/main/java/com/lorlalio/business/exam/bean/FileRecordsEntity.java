/*
 * Maps table ejc_exam_file_records and declares no fields, so only BaseEntity's inherited columns
 * are mapped.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 学习记录
 */
@TableName("ejc_exam_file_records")
public class FileRecordsEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
