/*
 * Carries one node of a day's progress report between the service and its page as a plain Lombok
 * bean. @Data supplies the accessors, and @EqualsAndHashCode(callSuper = true) makes fields
 * inherited from BaseDetailVO count in equality. Nodes nest through children, so a whole report is
 * a single tree of these objects.
 */
package com.lorlalio.business.fill.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.business.plan.vo.BaseDetailVO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 日进度反馈明细 as the fill page shows a node: its plan, predicted and actual dates, progress,
 * difference and its reason (diffType, a defdoc), and whether the filler may report it (showState).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DayFillDetailVO extends BaseDetailVO {

    private static final long serialVersionUID = 1L;

    /**
     * Each date below is written and read as yyyy-MM-dd in GMT+8, so JSON drops the time of day;
     * an instant at 20:00 UTC is already the next day in GMT+8 and is sent as that next day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planStart;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date planFinish;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date predictStart;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date predictFinish;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date estimateFinish;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date actualStart;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date actualFinish;
    private Integer planDuration;
    /** 1 when the start is an actual one. */
    private Integer startSourceType;
    private Boolean leafFlag;
    private Integer fixedDate;
    private String planPreLink;
    private Boolean showState;
    private String parentName;
    private Integer percentComplete;
    private BigDecimal planNum;
    private BigDecimal finishNum;
    private BigDecimal lastFinishNum;
    private BigDecimal nextPlanNum;
    private BigDecimal thisPlanNum;
    private BigDecimal thisFinishNum;
    private BigDecimal thisPercentComplete;
    private Integer finishState;
    private BigDecimal diffValue;
    private BigDecimal diffNum;
    private Long diffType;
    private String diffTypeName;
    private String diffResson;
    private BigDecimal resourceNum;
    private Long employeeId;
    /**
     * Child nodes of the same type, so equals and hashCode walk the whole subtree beneath a node.
     */
    private List<DayFillDetailVO> children;
}
