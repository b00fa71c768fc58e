/*
 * MyBatis-Plus entity for table ejc_invest_earlier_problem, one work item of one project per row.
 * It has no @TableField, so columns follow the default underscore mapping, e.g. lastTrackDate to
 * last_track_date. Without callSuper, equals and hashCode compare only this class's fields.
 */
package com.lorlalio.business.earlier.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;

/**
 * 前期问题：一个项目的一项手续一条，跟踪单审批后回写进度
 */
@Data
@TableName("ejc_invest_earlier_problem")
public class EarlierProblemEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    /**
     * The work item is kept as id plus name, and both have to be written together.
     */
    private Long workListId;

    private String workListName;

    private String description;

    private String progress;

    private Date lastTrackDate;

    private Date actualFinishDate;
}
