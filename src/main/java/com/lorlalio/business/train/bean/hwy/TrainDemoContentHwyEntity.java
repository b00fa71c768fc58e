/*
 * Maps rows of ejc_train_demo_content_hwy, adding only billState to what BaseEntity holds; Lombok
 * writes its accessors.
 */
package com.lorlalio.business.train.bean.hwy;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例内容（Hwy）。
 */
@Data
@TableName("ejc_train_demo_content_hwy")
public class TrainDemoContentHwyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;
}
