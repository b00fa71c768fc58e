/*
 * Each of the three constants is built with its own name as statusName, so getStatusName() returns
 * the same text as name(). For example, 总计划 gives 总计划.
 */
package com.lorlalio.business.worklog.enums;

/**
 * 工作日志所推动的计划来源（WorkPlanLog.sourceType 存其名称）
 */
public enum PlanSourceTypeEnum {

    个人计划("个人计划"),
    总计划("总计划"),
    临时任务("临时任务");

    private final String statusName;

    PlanSourceTypeEnum(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusName() {
        return statusName;
    }
}
