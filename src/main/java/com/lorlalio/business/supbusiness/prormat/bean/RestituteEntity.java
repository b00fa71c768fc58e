/*
 * Maps a restitute bill header to table ejc_prormat_restitute and carries three child lists,
 * detail lines, maintain rows and scrap rows; each list is kept out of the table and each is tied
 * to the header by the pidName restituteId.
 */
package com.lorlalio.business.supbusiness.prormat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@TableName("ejc_prormat_restitute")
public class RestituteEntity extends BaseEntity {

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
     * The detail lines come through prormatRestituteDetailService, and RestituteDetailEntity
     * declares restituteId.
     */
    @SubEntity(serviceName = "prormatRestituteDetailService", pidName = "restituteId")
    @TableField(exist = false)
    private List<RestituteDetailEntity> restituteDetailList;

    /**
     * The maintain rows come through prormatRestituteMaintainService; their maintainNum is a
     * separate column from the maintainNum on the detail lines, and nothing here keeps the two in
     * step.
     */
    @SubEntity(serviceName = "prormatRestituteMaintainService", pidName = "restituteId")
    @TableField(exist = false)
    private List<RestituteMaintainEntity> maintainList;

    /**
     * The scrap rows come through prormatRestituteScrapService; their scrapNum, too, is separate
     * from the detail lines' scrapNum.
     */
    @SubEntity(serviceName = "prormatRestituteScrapService", pidName = "restituteId")
    @TableField(exist = false)
    private List<RestituteScrapEntity> scrapList;
}
