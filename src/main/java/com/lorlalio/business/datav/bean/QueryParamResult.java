/*
 * One query condition of a report: its field name, display title and type, plus the options it
 * offers.
 */
package com.lorlalio.business.datav.bean;

import lombok.Data;

import java.util.List;

/**
 * 报表的一个查询条件：字段、显示名、类型及其选项
 */
@Data
public class QueryParamResult {

    private String name;

    private String title;

    private String type;

    /**
     * Holds the QueryDict options for the condition.
     */
    private List<QueryDict> dictList;
}
