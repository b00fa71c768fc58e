/*
 * Carries only a personal diary's header fields and none of PersonEntity's child lists.
 * informantDate travels as a GMT+8 day without time. gatherFlag is a Boolean wrapper, so it may
 * arrive as null rather than false. Lombok generates the accessors and an equality that includes
 * BaseVO's fields.
 */
package com.lorlalio.business.probuilddiary.person.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A personal diary as the personal log service reads and saves it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PersonVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private Long projectId;
    private String projectName;
    private Long informantId;
    private String informantName;
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date informantDate;
    private String logTemplate;
    private Boolean gatherFlag;
}
