/*
 * Value object for a visual's config, linked to its visual by visualId. Lombok @Data generates the
 * accessors.
 */
package com.lorlalio.business.datav.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 大屏配置
 */
@Data
public class VisualConfigVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long visualId;

    private String detail;

    private String component;
}
