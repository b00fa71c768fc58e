/*
 * Value object carrying a report template and its display data. Lombok generates the accessors,
 * and fieldsTree and dataList are fastjson JSONObject trees rather than typed fields.
 */
package com.lorlalio.business.datav.vo;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 报表模板及其展示数据：fieldsTree 为数据字段，dataList 为各数据表的查询结果
 */
@Data
public class ReportVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long tableId;

    private String code;

    private Long visualId;

    private String jsonStr;

    private String name;

    private String type;

    private JSONObject fieldsTree;

    private JSONObject dataList;
}
