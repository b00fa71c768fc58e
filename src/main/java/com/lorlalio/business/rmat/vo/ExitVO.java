/*
 * Holds an exit bill's header, its confirmation fields and its material rows in exitDetail. Each
 * of those rows in turn holds its labour-team shares.
 */
package com.lorlalio.business.rmat.vo;

import java.util.Date;
import java.util.List;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 退场单: an exit bill with its material rows and the state of the exit apply it comes from.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExitVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    /**
     * exitDate is a Date here but yyyy-MM-dd text in ExitGFVO, so moving a bill between the two
     * forms needs a conversion.
     */
    private Date exitDate;
    private String exitNote;
    private Long applyId;
    /**
     * The contract id is text, while projectId and orgId are Long.
     */
    private String contractId;
    private String contractCode;
    private String contractName;
    private Long projectId;
    private String projectSourceId;
    private String projectName;
    private Long orgId;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgSourceId;
    private Long supplierId;
    private String supplierSourceId;
    private String supplierName;
    private Long employeeId;
    private String employeeName;
    private String materialName;
    private String linkName;
    private String linkTelephone;
    private String licensePlate;
    private Integer confirmFlag;
    private Date confirmDate;
    private Long confirmerId;
    private String confirmerName;
    private String confirmNote;
    private Long commitId;
    private Integer printNum;
    /**
     * applyState comes from the exit apply named by applyId, not from this bill's own billState.
     */
    private Integer applyState;
    private List<ExitDetailVO> exitDetail;
}
