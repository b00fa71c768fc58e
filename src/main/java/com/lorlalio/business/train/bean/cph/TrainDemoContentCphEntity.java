/*
 * Maps rows of ejc_train_demo_content_cph, adding only billState to what BaseEntity holds; Lombok
 * writes its accessors.
 */
package com.lorlalio.business.train.bean.cph;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例内容（Cph）。
 */
@Data
@TableName("ejc_train_demo_content_cph")
public class TrainDemoContentCphEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;
}
