/*
 * Data carrier for an Addsup bill of a talk. It holds the inquiry and document ids, the bill code
 * and state, the project, org and package identity, the person in charge, and its supplier rows.
 * Lombok generates the accessors, and equals and hashCode include BaseVO's fields.
 */
package com.lorlalio.business.zdstender.talk.vo;

import java.util.List;
import java.util.ArrayList;
import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AddsupVO extends BaseVO {

    private static final long serialVersionUID = 1L;
    private Long inviteId;
    private Long documentId;
    private String billCode;
    private Integer billState;
    private Long projectId;
    private String projectName;
    private String projectCode;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgName;
    private String packageName;
    private String packageCode;
    private Integer purchaseCategory;
    private Long employeeId;
    private String employeeName;
    private String employeeMobile;
    private String memo;
    private Integer talkNum;
    private String branchId;
    private String branchName;
    /**
     * Starts as an empty ArrayList, so it reads as empty rather than null until a setter replaces
     * it.
     */
    private List<AddsupSupplierVO> addsupSupplierList = new ArrayList<>();
}
