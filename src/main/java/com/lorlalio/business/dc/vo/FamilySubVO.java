/*
 * Family row of a personnel bill with familyConnect, name, work and phone plus the creating
 * department; held as familySubList in EmpInfoVO and EmpPoolVO.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 人员信息的子表行（pid 为人员单据 id）
 */
@Data
public class FamilySubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String familyConnect;

    private String familyName;

    private String familyWork;

    private String familyPhone;

    private Long createDeptId;

    private Long pid;
}
