/*
 * Maps rows of ejc_train_demo_content, adding a billState field to what BaseEntity holds, with
 * Lombok accessors.
 */
package com.lorlalio.business.train.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例内容（工作流回调 trainDemoContent）。
 */
@Data
@TableName("ejc_train_demo_content")
public class TrainDemoContentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;
}
