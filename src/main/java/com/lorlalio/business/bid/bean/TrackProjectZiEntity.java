/*
 * Maps ejc_bid_track_project_zi: child rows of a tracked project, linked by zhuId. Each row stores
 * the creator and updater names itself, alongside the BaseEntity fields.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跟踪项目子表：跟踪项目（zhuId）下的跟踪记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_bid_track_project_zi")
public class TrackProjectZiEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("org_id")
    private Long orgId;

    @TableField("zhu_id")
    private Long zhuId;

    @TableField("create_user_name")
    private String createUserName;

    @TableField("update_user_name")
    private String updateUserName;
}
