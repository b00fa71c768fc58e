/*
 * Maps a feedback detail file row that declares no fields of its own beyond serialVersionUID, so
 * every column it reads or writes comes from BaseEntity.
 */
package com.lorlalio.business.zdssupbusiness.sub.feedback.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_supbusiness_sub_feedback_detail_file, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_feedback_detail_file")
public class FeedbackDetailFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

}
