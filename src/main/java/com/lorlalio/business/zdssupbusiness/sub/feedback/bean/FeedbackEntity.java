/*
 * Maps a subcontract feedback bill: its code, push flag, the supplier id of its creator, a Long
 * source id, and the reply. The reply is stored as replyContent text beside an Integer replyFlag.
 * They are separate columns, and nothing here sets the flag when the content is filled.
 */
package com.lorlalio.business.zdssupbusiness.sub.feedback.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_supbusiness_sub_feedback, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_feedback")
public class FeedbackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_push_flag")
    private String billPushFlag;

    @TableField("creator_sup_id")
    private Long creatorSupId;

    @TableField("reply_content")
    private String replyContent;

    @TableField("reply_flag")
    private Integer replyFlag;

    @TableField("source_id")
    private Long sourceId;
}
