/*
 * Maps one row of ejc_supbid_notice through MyBatis-Plus, with each field bound to its column by
 * @TableField. The local primary key comes from BaseEntity, while sourceId is the key that
 * NoticeServiceImpl uses to find, update and attach files to a notice.
 */
package com.lorlalio.business.supbid.notice.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Getter;
import lombok.Setter;

/**
 * 招标公告: a bidding notice the tender service pushes (source_id: its id there).
 */
@Getter
@Setter
@TableName("ejc_supbid_notice")
public class NoticeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * NoticeServiceImpl.bySourceId matches on this column, and it takes the first matching row.
     */
    @TableField("source_id")
    private Long sourceId;

    @TableField("notice_code")
    private String noticeCode;

    @TableField("notice_name")
    private String noticeName;

    @TableField("project_name")
    private String projectName;

    /**
     * updateTime rewrites only this field on a stored notice.
     */
    @TableField("end_time")
    private Date endTime;

    @TableField("content")
    private String content;

    @TableField("bid_state")
    private Integer bidState;
}
