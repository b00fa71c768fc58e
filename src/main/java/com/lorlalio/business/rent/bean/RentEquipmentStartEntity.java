/*
 * Maps one table row for MyBatis-Plus, holding supplier, contract, bill state, supplier-operator
 * and sign-status columns. Lombok generates the accessors, and equality also compares the
 * BaseEntity fields.
 */
package com.lorlalio.business.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.business.promaterial.utils.SupSigned;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipment_rent_equipment_start, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipment_rent_equipment_start")
public class RentEquipmentStartEntity extends BaseEntity implements SupSigned {

    private static final long serialVersionUID = 1L;

    @TableField("bill_push_flag")
    private Integer billPushFlag;

    @TableField("entrance_rent_flag")
    private Integer entranceRentFlag;

    /**
     * This field is not a column (exist = false). SubEntity names the service bean and the
     * parent-id field that link child rows to this row. The list starts empty rather than null.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "rentEquipmentStartSubService", pidName = "pid")
    private List<RentEquipmentStartSubEntity> rentEquipmentStartSubList = new ArrayList<>();

    @TableField("supplier_id")
    private Long supplierId;

    @TableField("rent_type")
    private String rentType;

    @TableField("contract_id")
    private Long contractId;

    /**
     * billState is an Integer, so rows where the column is unset hold null here rather than zero.
     */
    @TableField("bill_state")
    private Integer billState;

    @TableField("sup_operate_time")
    private Date supOperateTime;

    @TableField("sup_operator_name")
    private String supOperatorName;

    @TableField("sup_operator_phone")
    private String supOperatorPhone;

    @TableField("sup_operator_user_code")
    private String supOperatorUserCode;

    @TableField("sign_status")
    private Integer signStatus;
}
