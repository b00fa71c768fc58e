package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 定标参照: a winner of a rent picketage (or of an invitation established by its result) that a
 * contract refers to, with the state of its signing.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rent_picketage_refsupplier")
public class RentPicketageRefsupplierEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "picketage_id")
    private Long picketageId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "occupy_flag")
    private Integer occupyFlag;

    @TableField(value = "sign_status")
    private Integer signStatus;
}
