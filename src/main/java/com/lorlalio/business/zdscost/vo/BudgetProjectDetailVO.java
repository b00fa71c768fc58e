package com.lorlalio.business.zdscost.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 切包清单-明细 (the fields of BudgetProjectDetailEntity).
 */
@Data
@ApiModel(value = "切包清单-明细")
public class BudgetProjectDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long budgetId;//收支清单id
    private Long packUpId;//打包上清单id
    private Long materialListId;//辅材清单id
    private Long engineeringListId;//工程清单id
    private Integer packUpFlag;//打包上标识
    private Integer materialListFlag;//辅材标识
    private Integer engineeringListFlag;//工程清单标识
    private String code;//编码
    private String name;//名称（无则下一层）
    private String feature;//特征（无则下一层）
    private String unit;//单位（无则下一层）
    private BigDecimal contractNum;//合同数量（无则下一层）
    private BigDecimal checkEngineeringNum;//核减量（无则下一层）
    private BigDecimal materialPrice;//综合单价主料（无则下一层）
    private BigDecimal fixPrice;//综合单价辅材（无则下一层）
    private BigDecimal price;//综合单价（无则下一层）
    private BigDecimal money;//合同综合(人材机)（无则下一层）
    private String bigPackSid;//打包sid
    private Long bigPackId;// 打包ID
    private String bigPackCode;//打包编码
    private String bigPackName;//打包名称
    private String puchaseFlag;//报量类型
    private String materialPackSid;//材料包sid
    private Long materialPackId;// 材料包ID
    private String materialPackCode;//材料包编码
    private String materialPackName;//材料包名称
    private String engineeringPackSid;//工程包sid
    private Long engineeringPackId;// 工程包ID
    private String engineeringPackCode;//工程包编码
    private String engineeringPackName;//工程包名称
    private String itemCode;//编码
    private String itemName;//名称
    private String itemFeature;//特征
    private String itemUnit;//单位
    private BigDecimal itemNum;//数量
    private BigDecimal upperMaterialPrice;//上报量单价主料
    private BigDecimal upperFixPrice;//上报量单价辅材
    private BigDecimal upperPrice;//上报量单价
    private BigDecimal upperMoney;//合同综合(人材机)
    private Long changeId;//变更ID
    private Long changeBid;//变更表体ID
    private String changeType;//变更类型
    private String mateType;//主材辅材
    private Long materialId;//材料id
    private String materialCode;// 材料编码
    private String materialName;// 材料名称
    private String materialSpec;// 材料规格
    private BigDecimal sequen; // 序号
}
