/*
 * Transfer shape for a dictionary row, which DataDictionaryServiceImpl maps to and from
 * DataDictionaryEntity with BeanMapper. Its line field is the one that service sorts its queries
 * on.
 */
package com.lorlalio.business.pub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;

/**
 * 数据字典附表
 */
@Data
public class DataDictionaryVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long categoryId;
    private String categoryCode;
    private String code;
    private String name;
    private String level;
    private Integer line;
    private Long orgId;
    private String orgCode;
}
