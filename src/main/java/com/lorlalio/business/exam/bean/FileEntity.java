/*
 * Maps table ejc_exam_file and declares no fields, so only BaseEntity's inherited columns are
 * mapped.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 文件
 */
@TableName("ejc_exam_file")
public class FileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
}
