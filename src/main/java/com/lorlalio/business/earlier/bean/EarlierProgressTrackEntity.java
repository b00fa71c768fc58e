/*
 * MyBatis-Plus entity for table ejc_invest_earlier_progress_track, one tracking entry per row,
 * mapped by the default underscore naming. It refers to a progress record and one of its detail
 * rows by id, and carries its own progress, finish date and tracker name.
 */
package com.lorlalio.business.earlier.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

/**
 * 前期进度跟踪
 */
@Data
@TableName("ejc_invest_earlier_progress_track")
public class EarlierProgressTrackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Together with workProgressDetailId, this locates the tracked record at two levels; nothing
     * here checks that the detail belongs to this progress record.
     */
    private Long workProgressId;

    private Long workProgressDetailId;

    private Long workListId;

    private String workListName;

    private String billCode;

    private Integer billState;

    private String billType;

    private String progress;

    private Date actualFinishDate;

    private String description;

    private String trackerName;
}
