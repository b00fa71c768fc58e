/*
 * MyBatis-Plus entity for table ejc_invest_earlier_progress_detail, the progress of one work item
 * per row, mapped by the default underscore naming.
 */
package com.lorlalio.business.earlier.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

/**
 * 前期进度明细：一项手续的进度
 */
@Data
@TableName("ejc_invest_earlier_progress_detail")
public class EarlierProgressDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the parent record this detail belongs to; nothing in this class checks that it exists.
     */
    private Long pid;

    private Long workListId;

    private Integer billState;

    private String progress;

    private Date lastTrackDate;

    private Date actualFinishDate;

    private String description;
}
