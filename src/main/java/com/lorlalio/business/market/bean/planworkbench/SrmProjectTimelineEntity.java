/*
 * Maps one event row of a project's timeline as a Lombok data class whose equality includes the
 * BaseEntity fields.
 */
package com.lorlalio.business.market.bean.planworkbench;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 项目时间轴上的一条事件：类型、标题、内容与操作人
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_market_srm_project_timeline")
public class SrmProjectTimelineEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("project_id")
    private Long projectId;

    @TableField("event_type")
    private String eventType;

    @TableField("event_title")
    private String eventTitle;

    @TableField("event_content")
    private String eventContent;

    /**
     * Both the operator's id and name are stored, so the event can show a name without looking the
     * id up.
     */
    @TableField("operator_id")
    private Long operatorId;

    @TableField("operator_name")
    private String operatorName;
}
