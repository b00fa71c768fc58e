/*
 * VO counterpart of ProjectSubEntity with the same pid and isAddBySystem fields, held as
 * projectSubList in EmpInfoVO and EmpPoolVO.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 进场信息：人员单据（pid）的子表行
 */
@Data
public class ProjectSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long pid;

    /** 1 人员信息上新增、2 从人员池带入 */
    private Integer isAddBySystem;
}
