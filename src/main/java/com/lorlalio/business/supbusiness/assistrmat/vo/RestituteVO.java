/*
 * Holds a Restitute bill: the common header and supplier signing fields, the employee and
 * restituteDate, and four child lists for detail, maintain, scrap and other rows. @Data generates
 * accessors and equals/hashCode over these fields, so list contents take part in equality.
 */
package com.lorlalio.business.supbusiness.assistrmat.vo;

import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteMaintainEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteOtherEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.RestituteScrapEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class RestituteVO extends BaseVO {

    /**
     * Fixed serialization id, so changing fields does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date billDate;
    private String sourceId;
    private String sourceSystemId;
    private Long supplierId;
    private String supplierName;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long contractId;
    private String contractName;
    private Date supOperateTime;
    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Long supOperateFileId;
    private Integer supplierSignStatus;
    private Long employeeId;
    private String employeeName;
    private String materialTypeNames;
    private Date restituteDate;
    /**
     * None of the four lists is initialized. Each one is null until set, so an unset list and an
     * empty list make two VOs unequal.
     */
    private List<RestituteDetailEntity> restituteDetailList;
    private List<RestituteMaintainEntity> maintainList;
    private List<RestituteScrapEntity> scrapList;
    private List<RestituteOtherEntity> otherList;
}
