/*
 * Carries a win notice with its picketage and invitation ids, title, project, org, owner and
 * dates, plus publish and sign flags; picketageSupplierList holds the ProsubPicketageSupplierVO
 * rows it lists.
 */
package com.lorlalio.business.tender.prosub.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The view of {@link com.lorlalio.business.tender.prosub.bean.ProsubWinnoticeEntity} with the suppliers of its picketage.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ProsubWinnoticeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Long picketageId;
    private Long inviteId;
    private String titleName;
    private Long projectId;
    private String projectName;
    private String projectCode;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private Long employeeId;
    private String employeeName;
    private String employeeMobile;
    private Date winDate;
    private Date stopDate;
    private String memo;
    private Integer publishFlag;
    private Integer signFlag;
    private List<ProsubPicketageSupplierVO> picketageSupplierList;
}
