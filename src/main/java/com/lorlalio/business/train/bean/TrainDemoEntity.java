/*
 * Maps rows of ejc_train_demo, adding billCode and billState to the BaseEntity fields; Lombok
 * writes the accessors.
 */
package com.lorlalio.business.train.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例单据（工作流回调 trainDemo）。
 */
@Data
@TableName("ejc_train_demo")
public class TrainDemoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;
}
