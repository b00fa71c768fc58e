package com.lorlalio.business.quality.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 经验反馈库
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_quality_experience_feedback_bank")
public class ExpFeedbackBankEntity extends BaseEntity {
}
