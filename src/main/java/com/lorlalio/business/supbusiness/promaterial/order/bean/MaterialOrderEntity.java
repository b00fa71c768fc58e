/*
 * Maps a material order header to table ejc_promaterial_order through MyBatis-Plus, with receive
 * and delivery state fields; its rows link back by orderId and are not a column.
 */
package com.lorlalio.business.supbusiness.promaterial.order.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 材料订单 (suppliers' side): the columns its callers use.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_promaterial_order")
public class MaterialOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long sourceId;
    private String systemId;
    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgName;
    private Long projectId;
    private String projectName;
    private Long contractId;
    private String contractName;
    private Long supplierId;
    private String supplierName;
    private String memo;
    private Integer receiveState;
    private String receiveReason;
    /**
     * saveCommitAfter sets full or part delivered, but never moves an order away from full.
     */
    private Integer deliverState;
    /**
     * A delivery commit is refused when this equals CloseFlagEnum.CLOSE's code, 1.
     */
    private Integer orderFlag;

    @TableField(exist = false)
    @SubEntity(serviceName = "materialOrderDetailService", pidName = "orderId")
    private List<MaterialOrderDetailEntity> materialOrderDetailList;
}
