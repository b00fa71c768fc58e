/*
 * Adds only pid to BaseVO; listed as educationSubList in EmpInfoVO and EmpPoolVO.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 教育经历：人员单据（pid）的子表行
 */
@Data
public class EducationSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;
}
