/*
 * MyBatis-Plus entity for a report template stored against a visual, including its code, name,
 * type and a JSON design string.
 */
package com.lorlalio.business.datav.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * Excel 报表模板：一个大屏一行，jsonStr 为表格设计
 */
@Data
@TableName("ejc_visual_report")
public class ReportEntity extends BaseEntity {

    /**
     * Fixed serial version for the serializable entity.
     */
    private static final long serialVersionUID = 1L;

    private Long tableId;

    private String code;

    /**
     * Links the template to a VisualEntity row.
     */
    private Long visualId;

    /**
     * The table design is kept as one JSON string.
     */
    private String jsonStr;

    private String name;

    private String type;
}
