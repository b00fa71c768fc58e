/*
 * Mapped instore bill head. Its lines live in instoreMaterialList and are loaded and saved through
 * instoreMaterialService by instoreId.
 */
package com.lorlalio.business.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 材料入库单：类别（MaterialStoreType）、组织、项目与仓库，调拨入库的调出方（outId 调拨出库单）与接收，供应商（劳务队），
 * 材料、金额、数量，成本关联标志（relationFlag "1" 已推成本），所依的材料合同，零星付款支付标志（paymentFlag 1 已付）；入库明细
 */
@Data
@TableName("ejc_zypms_material_instore")
public class InstoreEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Integer instoreType;

    private Date instoreDate;

    private Long orgId;

    private String orgName;

    private Long projectId;

    private String projectName;

    private Integer projectFlag;

    private Long storeId;

    private String storeName;

    /**
     * Set for transfer instores only; it names the outstore bill the goods came from, and the out*
     * fields beside it describe that side.
     */
    private Long outId;

    private Long outOrgId;

    private String outOrgName;

    private Long outProjectId;

    private String outProjectName;

    private Long outStoreId;

    private String outStoreName;

    private Integer receiveState;

    private String receivePerson;

    private Date receiveDate;

    private Long labourArmyId;

    private String labourArmy;

    private String materialName;

    private BigDecimal totalAmount;

    private BigDecimal totalCount;

    private String note;

    /**
     * A string flag, so compare it with "1" rather than a number.
     */
    private String relationFlag;

    /**
     * Material contract the instore is based on.
     */
    private Long contractId;

    /**
     * Written by InstoreApi.updatePayment: 1 when a sporadic payment uses the bill, 0 when the
     * payment releases it.
     */
    private Integer paymentFlag;

    @TableField(exist = false)
    @SubEntity(serviceName = "instoreMaterialService", pidName = "instoreId")
    private List<InstoreMaterialEntity> instoreMaterialList = new ArrayList<>();
}
