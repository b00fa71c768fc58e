/*
 * Maps one row of the countersignature detail table, tying a countersignature to the planning bill
 * that the row links.
 */
package com.lorlalio.business.busniessplan.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * A row of a countersignature: the planning bill it links (linkBillId).
 */
@Data
@TableName("ejc_businessplan_countersignaturedetail")
public class CountersignaturedetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "mid")
    private Long mid;

    @TableField(value = "link_bill_id")
    private Long linkBillId;
}
