/*
 * Maps rows of ejc_train_demo_cph, adding billCode and billState to the BaseEntity fields; Lombok
 * writes the accessors.
 */
package com.lorlalio.business.train.bean.cph;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例单据（Cph）。
 */
@Data
@TableName("ejc_train_demo_cph")
public class TrainDemoCphEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;
}
