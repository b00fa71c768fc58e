/*
 * Maps a 整改通知 to ejc_costinspection_rectification_notice. Apart from BaseEntity's fields it holds
 * only its content rows, each a RectificationNoticeContentEntity whose pid is this notice's id.
 */
package com.lorlalio.business.costinspection.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改通知 with its content rows; approval copies each row's editFlag back to its source.
 */
@Data
@TableName("ejc_costinspection_rectification_notice")
public class RectificationNoticeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Not a column; SubEntity ties the list to the rectificationNoticeContentService bean through
     * each row's pid, and the list starts empty rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rectificationNoticeContentService", pidName = "pid")
    private List<RectificationNoticeContentEntity> rectificationNoticeContentList = new ArrayList<>();
}
