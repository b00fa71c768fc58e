/*
 * Certificate row of a personnel bill with id, name, issuing agency, issue and due dates and an
 * attachment; EmpInfoVO and EmpPoolVO hold it as certSubList.
 */
package com.lorlalio.business.dc.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;

/**
 * 人员信息的子表行（pid 为人员单据 id）
 */
@Data
public class CertSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer orderNum;

    private String certId;

    private String certName;

    private String issueAgency;

    private Date issueDate;

    private Date dueDate;

    private String certAttachment;

    private Long createDeptId;

    private Long pid;
}
