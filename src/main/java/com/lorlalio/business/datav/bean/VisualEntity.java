/*
 * MyBatis-Plus entity for a visual or report design. It holds the title, background, category,
 * password, status, data type and data source.
 */
package com.lorlalio.business.datav.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 大屏/报表设计：dataType 1 报表、2 打印模板、3 自定义应用，dataSourceId 为其数据源
 */
@Data
@TableName("ejc_visual")
public class VisualEntity extends BaseEntity {

    /**
     * Fixed serial version for the serializable entity.
     */
    private static final long serialVersionUID = 1L;

    private String title;

    private String backgroundUrl;

    /** 分类 id */
    private Long category;

    private String password;

    private Integer status;

    /**
     * Held as a String even though the values it distinguishes are numeric codes.
     */
    private String dataType;

    private String dataSourceName;

    /**
     * The data source id and name are stored side by side.
     */
    private Long dataSourceId;
}
