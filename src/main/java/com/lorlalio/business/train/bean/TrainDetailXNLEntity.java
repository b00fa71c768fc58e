/*
 * Maps rows of ejc_train_detail_xnl, whose pid is the column that the parent's SubEntity
 * annotation names as the link.
 */
package com.lorlalio.business.train.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 培训示例单据（XNL）的明细，pid 为单据 id。
 */
@Data
@TableName("ejc_train_detail_xnl")
public class TrainDetailXNLEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;
}
