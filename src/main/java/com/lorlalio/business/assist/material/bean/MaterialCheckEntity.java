/*
 * Maps one ejc_assistmaterial_check row linked to a contract and to a delivery through deliveryId,
 * with its lines held in checkDetailList rather than in a column. Lombok generates accessors, and
 * equality includes BaseEntity fields.
 */
package com.lorlalio.business.assist.material.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_check")
public class MaterialCheckEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("bill_state")
    private Integer billState;

    /**
     * Sent to clients as yyyy-MM-dd in GMT+8, so the time part is dropped.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("check_date")
    private Date checkDate;

    /**
     * This list is not a column. The SubEntity pidName checkId matches the field that
     * MaterialCheckDetailEntity uses to point at its check.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "materialCheckDetailService", pidName = "checkId")
    private List<MaterialCheckDetailEntity> checkDetailList;

    @TableField("check_source")
    private String checkSource;

    @TableField("contract_id")
    private Long contractId;

    @TableField("create_user_id")
    private Long createUserId;

    @TableField("delivery_id")
    private Long deliveryId;

    @TableField("settle_flag")
    private Integer settleFlag;

    @TableField("supplier_sign_status")
    private Integer supplierSignStatus;
}
