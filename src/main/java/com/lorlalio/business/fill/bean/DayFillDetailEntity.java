/*
 * Extends ProgressDetailEntity with the plan, predicted, estimated and actual dates and the
 * quantities a day fill reports for one node, in table ejc_zjkjprogress_day_fill_detail.
 * @TableField names each column explicitly. Every Date field goes through Jackson as yyyy-MM-dd in
 * GMT+8, so its time of day is dropped. The two static converters hand the work to the toVo and
 * toEntity that this class reaches through ProgressDetailEntity.
 */
package com.lorlalio.business.fill.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.fill.vo.DayFillDetailVO;
import com.lorlalio.business.progress.bean.ProgressDetailEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 日进度反馈明细: a node of the execution plan as a day fill (progressId) reports it; approval
 * copies it onto the plan's node of the same structCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_zjkjprogress_day_fill_detail")
public class DayFillDetailEntity extends ProgressDetailEntity {

    /**
     * Fixed, so serialized instances stay readable while the fields keep their form.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Jackson renders the date in GMT+8: an instant at 01:00 GMT+8 on the 2nd, which is 17:00 UTC
     * on the 1st, is written as the 2nd, and a parsed value is midnight GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("plan_start")
    private Date planStart;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("plan_finish")
    private Date planFinish;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("predict_start")
    private Date predictStart;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("predict_finish")
    private Date predictFinish;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("estimate_finish")
    private Date estimateFinish;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("actual_start")
    private Date actualStart;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("actual_finish")
    private Date actualFinish;

    @TableField("duration")
    private Integer duration;

    @TableField("plan_num")
    private BigDecimal planNum;

    @TableField("diff_value")
    private BigDecimal diffValue;

    @TableField("diff_num")
    private BigDecimal diffNum;

    /** The defdoc id of the difference's reason. */
    @TableField("diff_type")
    private Long diffType;

    @TableField("diff_resson")
    private String diffResson;

    @TableField("finish_num")
    private BigDecimal finishNum;

    @TableField("finish_state")
    private Integer finishState;

    @TableField("next_plan_num")
    private BigDecimal nextPlanNum;

    @TableField("this_percent_complete")
    private BigDecimal thisPercentComplete;

    @TableField("this_plan_num")
    private BigDecimal thisPlanNum;

    @TableField("this_finish_num")
    private BigDecimal thisFinishNum;

    /**
     * Static, so it can serve as a mapping function, for example
     * stream().map(DayFillDetailEntity::convertEntityToVo).
     */
    public static DayFillDetailVO convertEntityToVo(DayFillDetailEntity entity) {
        return toVo(entity, DayFillDetailVO.class);
    }

    /**
     * The reverse of convertEntityToVo, to DayFillDetailEntity through the inherited toEntity.
     */
    public static DayFillDetailEntity convertVoToEntity(DayFillDetailVO vo) {
        return toEntity(vo, DayFillDetailEntity.class);
    }
}
