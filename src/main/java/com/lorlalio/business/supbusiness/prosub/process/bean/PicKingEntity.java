/*
 * Maps the picking bill table through MyBatis-Plus with Lombok accessors: the bill header, push
 * and commit fields, supplier signing fields and names. Three non-column lists carry its children,
 * store rows split into an out list and a return list plus the material totals, each tied to the
 * bill through the child's pickingId.
 */
package com.lorlalio.business.supbusiness.prosub.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A material picking bill that the company pushed to its subcontractor; sourceId is the company's
 * bill id. Its store rows are out rows (returnStoreFlag 0) and return rows (1).
 */
@Data
@TableName("ejc_prosub_process_picking")
public class PicKingEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;


    private String billCode;

    private Integer billPushFlag;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Long createUserId;

    private Date effectiveDate;

    private Long employeeId;

    private String sourceSystemId;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;

    private Long supplierId;

    private Integer supplierSignStatus;

    private String sourceId;
    private Long supOperateFileId;
    private Integer billState;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private String supplierName;
    private String firstPartyName;
    private String employeeName;
    /**
     * Both store lists name the same service and the same pickingId key, so the annotations do not
     * tell them apart; each row's returnStoreFlag does, as the two queries of IPickingStoreService
     * show.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "picKingStoreService", pidName = "pickingId")
    private List<PicKingStoreEntity> outList = new ArrayList<>();
    @TableField(exist = false)
    @SubEntity(serviceName = "picKingStoreService", pidName = "pickingId")
    private List<PicKingStoreEntity> exitList = new ArrayList<>();
    /**
     * Starts empty like the other two, so a bill without totals iterates as zero rows.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "picKingTotalService", pidName = "pickingId")
    private List<PicKingTotalEntity> totalList = new ArrayList<>();
}
