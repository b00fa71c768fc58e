/*
 * Contract row of a personnel bill, held as contractSubList in EmpInfoVO and EmpPoolVO.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

/**
 * 人员信息的子表行（pid 为人员单据 id）
 */
@Data
public class ContractSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer orderNum;

    private String empForm;

    private String companyName;

    private String contractType;

    private Date startDate;

    /**
     * endDate is a String while startDate and signDate are Dates, so it cannot be formatted or
     * compared the same way they are.
     */
    private String endDate;

    private Date signDate;

    private String contractAttachment;

    private Long createDeptId;

    private Long pid;
}
