/*
 * Carries a picking bill's header plus three row lists. Outgoing and exit rows share the
 * PicKingStoreEntity type and are told apart only by which list holds them. Totals use
 * PicKingTotalEntity. Lombok generates the accessors and an equality that covers BaseVO's fields
 * and all three lists.
 */
package com.lorlalio.business.supbusiness.prosub.process.vo;

import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingStoreEntity;
import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingTotalEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A picking bill as callers read it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PicKingVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    private List<Long> attachIds;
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
     * Each list starts empty, so its getter returns an empty list, not null, until a setter
     * replaces it.
     */
    private List<PicKingStoreEntity> outList = new ArrayList<>();
    private List<PicKingStoreEntity> exitList = new ArrayList<>();
    /**
     * Totals are kept apart from the store rows, and nothing in this class recomputes them from
     * outList or exitList.
     */
    private List<PicKingTotalEntity> totalList = new ArrayList<>();
}
