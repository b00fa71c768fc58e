package com.lorlalio.business.procurement.plan.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;

/**
 * 答疑回复：made from an approved answer (sourceAnswerId); replyStatus 1 not replied, 2 replied.
 */
@Data
@TableName("ejc_procurement_purchase_reply")
public class ReplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private Integer replyStatus;

    private Long sourceAnswerId;
}
