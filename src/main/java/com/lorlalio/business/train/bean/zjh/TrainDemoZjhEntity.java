/*
 * Maps rows of ejc_train_demo_zjh, adding billCode and billState to the BaseEntity fields; Lombok
 * writes the accessors.
 */
package com.lorlalio.business.train.bean.zjh;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例单据（Zjh）。
 */
@Data
@TableName("ejc_train_demo_zjh")
public class TrainDemoZjhEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;
}
