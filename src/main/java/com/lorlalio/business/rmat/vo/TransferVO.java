/*
 * Holds a transfer bill's header, with its out and in sides as id-and-name pairs and its rows as
 * TransferDetailEntity beans. Equality skips BaseVO's fields.
 */
package com.lorlalio.business.rmat.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.lorlalio.business.rmat.bean.TransferDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * A transfer bill with its material rows, as the pages send and read it.
 */
@Data
public class TransferVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Date transferDate;
    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long orgId;
    private String orgCode;
    private String orgName;
    private Long parentOrgId;
    private String parentOrgCode;
    private String parentOrgName;
    private Long employeeId;
    private String employeeName;
    private Long allotOutId;
    private String allotOutName;
    private Long allotInId;
    private String allotInName;
    /**
     * detailList starts as an empty list, so a new bill can take rows at once. setDetailList(null)
     * still makes it null.
     */
    private List<TransferDetailEntity> detailList = new ArrayList<>();
}
