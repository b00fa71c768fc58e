/*
 * Mapped outstore bill head. Its lines sit in outStoreSubEntities and are handled through
 * outStoreSubService by outStoreId.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 材料出库单：类别（MaterialStoreType）、组织、项目与仓库，调拨出库的调入方、自动入库与接收、接收提醒人，直接出库的直接入库单（straightInId）
 * 与供应商，材料、金额、数量，成本关联标志；出库明细
 */
@Data
@TableName("ejc_zypms_material_outstore")
public class OutStoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer storeType;

    private Date outDate;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Long storeId;

    private String storeName;

    /**
     * The in* fields describe the receiving side that transfer outstores use.
     */
    private Long inOrgId;

    private String inOrgName;

    private Long inProjectId;

    private String inProjectName;

    private Integer inBelongToProject;

    private Long inStoreId;

    private String inStoreName;

    /**
     * A Boolean wrapper, so null is possible besides true and false.
     */
    private Boolean autoStoreFlag;

    private Integer receiveState;

    private String receivePerson;

    private Long noticeToReceive;

    private String creatorName;

    /**
     * Set for direct outstores, pairing this bill with its direct instore bill.
     */
    private Long straightInId;

    private Long supplierId;

    private String supplierName;

    private String materialNames;

    private BigDecimal outMoney;

    private BigDecimal outNum;

    private String memo;

    private String relationFlag;

    /**
     * Unlike InstoreEntity's list, this one has no initializer, so it stays null until filled.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "outStoreSubService", pidName = "outStoreId")
    private List<OutStoreSubEntity> outStoreSubEntities;
}
