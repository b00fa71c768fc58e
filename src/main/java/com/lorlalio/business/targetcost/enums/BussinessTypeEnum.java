/*
 * Gives each business type a short string code, which getCode returns, while the constant name
 * itself serves as the readable label. Every constant has its own code. Several codes are a base
 * code plus a suffix for a variant of the same base type; for example, WZCGHT-D, WZCGHT-Z and
 * WZCGHT-L sit beside WZCGHT, and YSD-J sits beside YSD.
 */
package com.lorlalio.business.targetcost.enums;

/**
 * 业务类型枚举
 */
public enum BussinessTypeEnum {

    劳务分包总计划("LWFBJH"),专业分包总计划("ZYFBJH"),材料总计划("CLJH"),混凝土总计划("HNTJH"),
    周转材材料总计划("ZZCJH"),设备总计划("SBJH"),劳务分包合同("LWFBHT"),专业分包合同("ZYFBHT"),
    物资采购合同("WZCGHT"),大宗材物资采购合同("WZCGHT-D"),周转材物资采购合同("WZCGHT-Z"),零星材料物资采购合同("WZCGHT-L"),混凝土采购合同("HNTCGHT"),周转材租赁合同("ZZCZLHT"),设备采购合同("SBCGHT"),
    设备租赁合同("SBZLHT"),临时设备租赁合同("LSSBHT"),大型设备安拆合同("ACSBHT"),其他支出合同("QTZCHT"),验收单("YSD"),大宗材验收单("YSD-D"),周转材验收单("YSD-Z"),
    零星材料验收单("YSD-L"),甲供材验收单("YSD-J"),混凝土验收单("HNTYSD"),劳务分包月度结算单("LWFBJS-YD"),劳务分包节点结算单("LWFBJS-JD"),
    劳务分包完工结算单("LWFBJS-WG"),专业分包月度结算单("ZYFBJS-YD"),专业分包节点结算单("ZYFBJS-JD"),专业分包完工结算单("ZYFBJS-WG"),
    物资采购结算单("WZCGJS"),大宗材物资采购结算单("WZCGJS-D"),周转材物资采购结算单("WZCGJS-Z"),零星材料物资采购结算单("WZCGJS-L"),混凝土结算单("HNTJS"),
    机械设备购置合同结算("JXSBGZHTJS"),设备租赁结算单("SBZLJS"),临时设备租赁结算单("LSSBZLJS"),设备安拆合同结算("SBACHTJS"),
    周转材租赁结算单("ZZCJLJS"),其他支出合同结算("QTZCHTJS"),零星费用成本分配单("LXFYCBFPD"),财务取数成本("CWCBQS"),
    固定资产卡片("GDZCKP"),管理费用总计划("GLFYJH");

    /**
     * Set once by the constructor and has no setter, so a constant's code cannot change after the
     * enum loads.
     */
    private String code;

    BussinessTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
