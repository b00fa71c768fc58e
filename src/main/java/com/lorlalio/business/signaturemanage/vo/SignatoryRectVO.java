package com.lorlalio.business.signaturemanage.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 签章位置：where an action stamps, by coordinates or keywords (comma separated), with its time stamp
 * and cross-page seal.
 */
@Getter
@Setter
public class SignatoryRectVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Double offsetX;

    private Double offsetY;

    private Integer page;

    private String keywords;

    private Integer keywordIndex;

    private Boolean timeStampFlag;

    private String timeStampKeyWords;

    private Boolean acrossFlag;

    /** ACROSS_PAGE or ACROSS_PAGE_ODD */
    private String acrossSetting;
}
