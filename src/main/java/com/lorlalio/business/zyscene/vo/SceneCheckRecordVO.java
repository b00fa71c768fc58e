/*
 * Carries one rectification record with Lombok accessors and equality that includes BaseVO's
 * fields; images travel twice, as imgIds and as imgUrl.
 */
package com.lorlalio.business.zyscene.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 检查项整改记录
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SceneCheckRecordVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long checkId;

    private Long pid;

    private Integer operationType;

    private String checkPerson;

    private String checkItem;

    private String rectificationPerson;

    private String rectificationDescribe;

    private String reviewPerson;

    private String reviewDescribe;

    /**
     * reviewResult and operationType are bare Integers; this class checks no allowed values.
     */
    private Integer reviewResult;

    private String imgIds;

    private String imgUrl;
}
