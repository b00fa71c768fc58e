package com.lorlalio.business.assist.material.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_assistmaterial_order")
public class MaterialOrderEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_code")
    private String billCode;

    @TableField("deliver_state")
    private String deliverState;

    @TableField("disable_state")
    private String disableState;

    @TableField(exist = false)
    @SubEntity(serviceName = "materialOrderDetailService", pidName = "orderId")
    private List<MaterialOrderDetailEntity> orderDetailList;

    @TableField("receive_state")
    private String receiveState;

    @TableField("supplier_id")
    private Long supplierId;
}
