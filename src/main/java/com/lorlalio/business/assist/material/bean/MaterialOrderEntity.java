/*
 * Maps one ejc_assistmaterial_order row: its bill code, supplier, state strings and sup-prefixed
 * operator fields, with its lines held in orderDetailList instead of a column.
 */
package com.lorlalio.business.assist.material.bean;

import java.util.Date;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_order")
public class MaterialOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    /**
     * deliverState, disableState and receiveState are Strings, so comparisons must use string
     * values, not Integer codes.
     */
    @TableField("deliver_state")
    private String deliverState;

    @TableField("disable_state")
    private String disableState;

    /**
     * exist = false keeps this list out of SQL; pidName orderId is the field that
     * MaterialOrderDetailEntity declares.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "materialOrderDetailService", pidName = "orderId")
    private List<MaterialOrderDetailEntity> orderDetailList;

    @TableField("receive_state")
    private String receiveState;

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("denial_reason")
    private String denialReason;

    @TableField("link_id")
    private Long linkId;

    /**
     * Serialized as yyyy-MM-dd in GMT+8, so the time part is lost in JSON.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;
}
