/*
 * MyBatis-Plus entity for one query condition of a report, linked to its report by reportId.
 */
package com.lorlalio.business.datav.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 报表查询条件：queryProperty 为字段，queryType 为 enum/defdoc 等，queryValue 为枚举 JSON 或档案 id
 */
@Data
@TableName("ejc_visual_report_query_param")
public class ReportQueryParamEntity extends BaseEntity {

    /**
     * Fixed serial version for the serializable entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Matches ReportEntity's id, and IReportQueryParamService queries and deletes by this value.
     */
    private Long reportId;

    private String queryProperty;

    private String queryType;

    private String queryValue;

    private String queryName;
}
