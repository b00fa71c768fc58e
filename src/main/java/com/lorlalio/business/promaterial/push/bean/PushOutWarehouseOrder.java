/*
 * Holds one outbound warehouse order record as plain fields: organisation and project identifiers,
 * contract and supplier, material description, requisition and issue details, currency, prices,
 * tax, storage location and bookkeeping marks. The class has no logic of its own and holds no
 * state beyond these fields. Amounts, rates and quantities use BigDecimal, and dates use
 * java.util.Date.
 */
package com.lorlalio.business.promaterial.push.bean;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PushOutWarehouseOrder {

    /**
     * 原单ID
     */
    private String YuanID;

    /**
     * 删除标记
     */
    private Integer ISDEL;

    /**
     * 集团单位编号
     */
    private String JiTuanDWBH;

    /**
     * 单位名称
     */
    private String DanWeiMC;

    /**
     * 集团项目编号
     */
    private String JiTuanXMBH;

    /**
     * 项目名称
     */
    private String XiangMuMC;

    /**
     * 账套名称
     */
    private String ZhangTaoMC;

    /**
     * 合同编号
     */
    private String HeTongBH;

    /**
     * 供应商编码
     */
    private String GongYingSBM;

    /**
     * 供应商名称
     */
    private String GongYingSMC;

    /**
     * 物料编码
     */
    private String WuLiaoBM;

    /**
     * 物料名称
     */
    private String WuLiaoMC;

    /**
     * 计量单位
     */
    private String JiLiangDW;

    /**
     * 规格
     */
    private String GuiGe;

    /**
     * 型号
     */
    private String XingHao;

    /**
     * 材质
     */
    private String CaiZhi;

    /**
     * 特殊要求
     */
    private String TeShuYQ;

    /**
     * 供货方式
     */
    private String GongHuoFS;

    /**
     * 领料标记
     */
    private String LingLiaoBJ;

    /**
     * 出库单号
     */
    private String ChuKuDH;

    /**
     * 领料日期
     */
    private Date LingLiaoRQ;

    /**
     * 领料单位
     */
    private String LingLiaoDW;

    /**
     * 领料人
     */
    private String LingLiaoR;

    /**
     * 币种
     */
    private String BiZhong;

    /**
     * 汇率
     */
    private BigDecimal HuiLv;

    /**
     * 支出单价
     */
    private BigDecimal ZhiChuDJ;

    /**
     * 支出数量
     */
    private BigDecimal ZhiChuSL;

    /**
     * 支出总价
     */
    private BigDecimal ZhiChuZJ;

    /**
     * 税率
     */
    private BigDecimal ShuiLv;

    /**
     * 不含税单价
     */
    private BigDecimal BuHanSDJ;

    /**
     * 不含税总价
     */
    private BigDecimal BuHanSZJ;

    /**
     * 含税单价
     */
    private BigDecimal HanShuiDJ;

    /**
     * 含税总价
     */
    private BigDecimal HanShuiZJ;

    /**
     * 税额
     */
    private BigDecimal ShuiE;

    /**
     * 图号部位
     */
    private String TuHaoBW;

    /**
     * 发料人
     */
    private String FaLiaoR;

    /**
     * 结账标记
     */
    private String JieZhangBJ;

    /**
     * 存放仓库
     */
    private String CunFangCK;

    /**
     * 存放位置
     */
    private String CunFangWZ;

    /**
     * 有效期限
     */
    private Date YouXiaoQX;

    /**
     * 记核人
     */
    private String JiHeR;

    /**
     * 记核日期
     */
    private Date JiHeRQ;

    /**
     * 记核年月
     */
    private String JiHeNY;

    /**
     * 备注
     */
    private String BeiZhu;

    /**
     * 公司ID
     */
    private String Gongsi_epsid;
}
