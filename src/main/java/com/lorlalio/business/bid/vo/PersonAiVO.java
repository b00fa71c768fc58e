/*
 * Value object for a person AI recognition record. It holds the file and its uploader, the isMatch
 * and isUsed flags, the ryId/ryName, ssdw, gwId/gw, operator and id card fields, and a remark.
 * Lombok generates accessors, and equals/hashCode include BaseVO's fields.
 */
package com.lorlalio.business.bid.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 人员AI识别记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PersonAiVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Long orgId;

    private Long fileId;

    private Long uploadUserId;

    private Integer isMatch;

    private Integer isUsed;

    private Long ryId;

    private String ryName;

    private String ssdw;

    private String operatorName;

    private String constructorIdCard;

    private Long gwId;

    private String gw;

    private String remark;
}
