/*
 * Maps one operation record of a base price import bill in ejc_material_base_price_opr: which bill
 * it belongs to (basepriceId), the operation type as free text, when it happened and who did it.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 基准价格库导入单的操作记录
 */
@Data
@TableName("ejc_material_base_price_opr")
public class MaterialBasePriceOprEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //基准价格库导入单id
    @TableField("baseprice_id")
    private Long basepriceId;

    //操作类型
    @TableField("opr_type")
    private String oprType;

    //操作时间
    @TableField("opr_date")
    private Date oprDate;

    //操作人
    @TableField("opr_user_id")
    private Long oprUserId;

    /**
     * Code and name of the operating user, stored beside oprUserId.
     */
    @TableField("opr_user_code")
    private String oprUserCode;

    @TableField("opr_user_name")
    private String oprUserName;
}
