package com.lorlalio.business.promaterial.push.bean;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
*   合同推送参数类
*/
@Data
public class PushContract {
    /**
     * 合同编号
     */
    private String HeTongBH;
    /**
     * 合同名称
     */
    private String HeTongMC;
    /**
     * 项目名称
     */
    private String XiangMuMC;
    /**
     * 招标项目编号
     */
    private String ZhaoBiaoXMBH;
    /**
     * 招标项目名称
     */
    private String ZhaoBiaoXMMC;
    /**
     * 标段编号
     */
    private String BiaoDuanBH;
    /**
     * 采购类别
     */
    private String CaiGouLB;
    /**
     * 归属部门
     */
    private String GuiShuBM;
    /**
     * 集团合同类型编码
     */
    private String JiTuan_HTLXBM;
    /**
     * 合同类型
     */
    private String HeTongLX;
    /**
     * 合同甲方
     */
    private String HeTongJF;
    /**
     * 合同甲方编码
     */
    private String HeTongJFBM;
    /**
     * 甲方签约人
     */
    private String JiaFangQYR;
    /**
     * 甲方开户银行
     */
    private String JiaFangKHYH;
    /**
     * 甲方银行账号
     */
    private String JiaiFangYHZH;
    /**
     * 甲方联系人
     */
    private String JiaFangLXR;
    /**
     * 甲方联系电话
     */
    private String JiaFangLXDH;
    /**
     * 合同乙方
     */
    private String HeTongYF;
    /**
     * 合同乙方编码
     */
    private String HeTongYFBM;
    /**
     * 乙方签约人
     */
    private String YiFangQYR;
    /**
     * 乙方开户银行
     */
    private String YiFangKHYH;
    /**
     * 乙方银行账号
     */
    private String YiFangYHZH;
    /**
     * 乙方联系人
     */
    private String YiFangLXR;
    /**
     * 乙方联系电话
     */
    private String YiFangLXDH;
    /**
     * 付款方式
     */
    private String FuKuanFS;
    /**
     * 合同金额
     */
    private BigDecimal HeTongJE;
    /**
     * 预付款金额
     */
    private BigDecimal YuFuKJE;
    /**
     * 变更金额
     */
    private BigDecimal BianGengJE;
    /**
     * 变更后金额
     */
    private BigDecimal BianGengHJE;
    /**
     * 币种
     */
    private String BiZhong;
    /**
     * 税率
     */
    private String ShuiLv;
    /**
     * 汇率
     */
    private BigDecimal HuiLv;
    /**
     * 保证金类别
     */
    private String BaoZhengJLB;
    /**
     * 保证金形式
     */
    private String BaoZhengJXS;
    /**
     * 保证金金额
     */
    private BigDecimal BaoZhengJJE;
    /**
     * 合同签订日期
     */
    private Date HeTongQDRQ;
    /**
     * 合同起始日期
     */
    private Date HeTongQSRQ;
    /**
     * 合同结束日期
     */
    private Date HeTongJSRQ;
    /**
     * 合同生效日期
     */
    private Date HeTongPSSXRQ;
    /**
     * 业主合同名称
     */
    private String YeZhuHTMC;
    /**
     * 业主合同编号
     */
    private String YeZhuHTBH;
    /**
     * 拟稿人
     */
    private String NiGaoR;
    /**
     * 拟稿部门
     */
    private String NiGaoBM;
    /**
     * 拟稿日期
     */
    private Date NiGaoRQ;
    /**
     * 合同份数
     */
    private Long HeTongFS;
    /**
     * 用章个数
     */
    private Long YongZhangGS;
    /**
     * 是否框架协议
     */
    private String ShiFouKJXY;
    /**
     * 结算金额
     */
    private BigDecimal JieSuanJE;
    /**
     * 未结算金额
     */
    private BigDecimal WeiJieSJE;
    /**
     * 付款金额
     */
    private BigDecimal FuKuanJE;
    /**
     * 未付款金额
     */
    private BigDecimal WeiFuKJE;
    /**
     * 计税方式
     */
    private String JiShuiFS;
    /**
     * 票据类型
     */
    private String PiaoJuLX;
    /**
     * 合同金额原币
     */
    private BigDecimal HeTongJE_YB;
    /**
     * 预付款金额原币
     */
    private BigDecimal YuFuKJE_YB;
    /**
     * 保证金金额原币
     */
    private BigDecimal BaoZhengJJE_YB;
    /**
     * 合同编号（ZY）
     */
    private String HeTongBH_ZY;
    /**
     * 集团合同编号
     */
    private String JiTuanJHTBH;
    /**
     * 合同状态
     */
    private String HeTongZT;
    /**
     * 备注
     */
    private String BeiZhu;

}
