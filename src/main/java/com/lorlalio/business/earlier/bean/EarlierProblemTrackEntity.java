/*
 * MyBatis-Plus entity for table ejc_invest_earlier_problem_track, one tracking entry per row,
 * mapped by the default underscore naming since no @TableField is present.
 */
package com.lorlalio.business.earlier.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

/**
 * 前期问题跟踪（pid 为问题 id）
 */
@Data
@TableName("ejc_invest_earlier_problem_track")
public class EarlierProblemTrackEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the EarlierProblemEntity row this entry tracks.
     */
    private Long pid;

    private String billCode;

    private Integer billState;

    private String progress;

    private Date actualFinishDate;

    private String description;
}
