/*
 * Maps one base price import bill in ejc_material_base_price, with its bill code and state, price
 * status (1 in force, 2 withdrawn) and approval time. Its price rows and operation records are not
 * columns. Each list's SubEntity annotation names the service that loads it, and basepriceId is
 * the child field that points back to this bill.
 */
package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 基准价格库导入单
 */
@Data
@TableName("ejc_material_base_price")
public class MaterialBasePriceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    //单据编码
    @TableField("bill_code")
    private String billCode;

    //单据状态
    @TableField("bill_state")
    private Integer billState;

    //价格状态：1 生效，2 撤回
    @TableField("status")
    private Integer status;

    //审批通过时间
    @TableField("approval_date")
    private Date approvalDate;

    //物资清单
    @TableField(exist = false)
    @SubEntity(serviceName = "materialBasePriceContentService", pidName = "basepriceId")
    private List<MaterialBasePriceContentEntity> materialBasePriceContentList = new ArrayList<>();

    //操作记录
    @TableField(exist = false)
    @SubEntity(serviceName = "materialBasePriceOprService", pidName = "basepriceId")
    private List<MaterialBasePriceOprEntity> oprList = new ArrayList<>();
}
