/*
 * Pairs one picketage (picketageId) with one supplier and keeps two Integer flags for that pair.
 * Both flags are null until set, which is distinct from 0.
 */
package com.lorlalio.business.tender.prosub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 专业分包定标的中标单位对照：被合同占用（occupyFlag）与合同签订状态（signFlag 1 已签订，0 未签订）
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_prosub_picketage_refsupplier")
public class ProsubPicketageRefsupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "picketage_id")
    private Long picketageId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "occupy_flag")
    private Integer occupyFlag;

    @TableField(value = "sign_flag")
    private Integer signFlag;
}
