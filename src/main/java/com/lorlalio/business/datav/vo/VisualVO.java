/*
 * Value object for a screen or report design. category is a Long id, not a key string, and
 * dataSourceId and dataSourceName identify its data source.
 */
package com.lorlalio.business.datav.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 大屏/报表设计
 */
@Data
public class VisualVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String title;

    private String backgroundUrl;

    private Long category;

    private String password;

    private Integer status;

    private String dataType;

    private String dataSourceName;

    private Long dataSourceId;
}
