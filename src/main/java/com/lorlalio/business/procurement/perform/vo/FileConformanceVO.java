/*
 * Holds one conformance review item with its secCode, levelNum, content and enabled switch, tagged
 * with businessType and performWay.
 */
package com.lorlalio.business.procurement.perform.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.List;

/**
 * 文件符合性审查项；children are the second-level items of a first-level one.
 */
@Data
public class FileConformanceVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private String secCode;

    private Integer levelNum;

    private String content;

    private String businessType;

    private String performWay;

    private Boolean enabled;

    /**
     * No initial value: it is null until set, so a leaf may carry null rather than an empty list.
     */
    private List<FileConformanceVO> children;
}
