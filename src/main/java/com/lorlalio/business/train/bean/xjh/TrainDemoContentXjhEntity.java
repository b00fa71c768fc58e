/*
 * Maps rows of ejc_train_demo_content_xjh and declares no fields of its own, so it holds only what
 * BaseEntity has.
 */
package com.lorlalio.business.train.bean.xjh;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例内容（Xjh）。
 */
@Data
@TableName("ejc_train_demo_content_xjh")
public class TrainDemoContentXjhEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

}
