/*
 * Carries one business qualification bill between layers and out as JSON: its code and state, the
 * owning org, the qualification names joined in one string, a memo and its detail rows.
 */
package com.lorlalio.business.honesty.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class BusinessQualificationVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private String qualificationNames;

    private String memo;

    private List<BusinessQualificationDetailVO> businessQualificationDetailList;
}
