/*
 * Maps rows of ejc_train_demo_content_zjh, adding only orgId to the BaseEntity fields; Lombok
 * writes the accessors.
 */
package com.lorlalio.business.train.bean.zjh;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例内容（Zjh），按组织导出。
 */
@Data
@TableName("ejc_train_demo_content_zjh")
public class TrainDemoContentZjhEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;
}
