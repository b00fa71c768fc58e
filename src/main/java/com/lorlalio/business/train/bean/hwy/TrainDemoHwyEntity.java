/*
 * Maps rows of ejc_train_demo_hwy, adding billCode and billState to the BaseEntity fields; Lombok
 * writes the accessors.
 */
package com.lorlalio.business.train.bean.hwy;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例单据（Hwy）。
 */
@Data
@TableName("ejc_train_demo_hwy")
public class TrainDemoHwyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;
}
