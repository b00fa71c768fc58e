/*
 * Deprecated, method-free record of a full contract that extends BaseVO and keeps all its state in
 * private fields: Boolean flags, Date fields, BigDecimal codes and amounts, and String keys, party
 * references and free text. Most amounts come as a base field followed by an origin field, and
 * nothing here derives one from the other. Each Date carries a Jackson format of yyyy-MM-dd in
 * GMT+8, so only the calendar day in that zone is written. For example, an instant at 23:30 UTC is
 * written as the following day, because GMT+8 is eight hours ahead. A date read back is parsed as
 * midnight GMT+8, which is 16:00 UTC on the day before.
 */
package com.lorlalio.business.dataexchange.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Marks the class as deprecated: the compiler warns wherever it is used, while runtime behaviour
 * does not change.
 */
@Deprecated
public class CmContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * 是否包含附件
     */
    private Boolean bisattach;
    /**
     * 是否合同完结
     */
    private Boolean bisfinishsettle;
    /**
     * 是否需外部审批
     */
    private Boolean bissigned;
    /**
     * 是否维护详情
     */
    private Boolean bmaintaindetail;
    /**
     * 实际完工日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date dactualfinishdate;
    /**
     * 实际开工日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date dactualstartdate;
    /**
     * 审批完成日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date dapprovedate;
    /**
     * 保修金返还日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date dbailbackdate;
    /**
     * 单据日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date dbilldate;
    /**
     * 制单日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date dmakedate;
    /**
     * 计划完工日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date dplanfinishdate;
    /**
     * 计划开工日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date dplanstartdate;
    /**
     * 数据
     */
    private BigDecimal dr;
    /**
     * 合同签订日期
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date dsigndate;
    /**
     * 合同工期
     */
    private BigDecimal icontperiod;
    /**
     * 合同状态
     */
    private BigDecimal icontstatus;
    /**
     * 争议解决方式
     */
    private BigDecimal idisputesolvemode;
    /**
     * 承包方式
     */
    private BigDecimal ihiremode;
    /**
     * 付款方式
     */
    private BigDecimal ipaymode;
    /**
     * 来源单据类型
     */
    private BigDecimal isourcetype;

    /**
     * Like icontstatus, ipaymode and the other codes, this is a BigDecimal rather than an int.
     * Test values with compareTo, because new BigDecimal("1").equals(new BigDecimal("1.0")) is
     * false.
     */
    private BigDecimal iincomemode;

    /**
     * 累计实际付款金额（累计结算金额）
     */
    private BigDecimal nactualsumbasemny;
    /**
     * Origin partner of nactualsumbasemny. Neither field is computed from the other, and nbaserate
     * is never applied here, so a caller that sets one amount must set the other itself.
     */
    private BigDecimal nactualsumoriginmny;
    /**
     * 累计已申请金额
     */
    private BigDecimal napplysumbasemny;
    private BigDecimal napplysumoriginmny;
    /**
     * 质保金本币金额
     */
    private BigDecimal nbailbasemny;
    private BigDecimal nbailoriginmny;
    /**
     * Boolean wrapper, so an unset flag is null rather than false, and unboxing it in a condition
     * throws NullPointerException. The same holds for bisattach and the other Boolean fields.
     */
    private Boolean bisinvexceedprice;
    /**
     * 主币汇率
     */
    private BigDecimal nbaserate;
    /**
     * 项目来款合同本币金额
     */
    private BigDecimal ncontsignbasemny;
    /**
     * Each origin amount is set on its own; for instance, changing ncontsignbasemny leaves this
     * value as it was.
     */
    private BigDecimal ncontsignoriginmny;
    /**
     * 合同总价金额
     */
    private BigDecimal ncurrcontbasemny;
    private BigDecimal ncurrcontoriginmny;
    /**
     * 累计扣款金额
     */
    private BigDecimal ndeductsumbasemny;
    private BigDecimal ndeductsumoriginmny;

    /**
     * Like the nprededuct pair below it, this keeps the origin-then-base order, which is the
     * reverse of the base-then-origin order used by most other pairs.
     */
    private BigDecimal nmatedeductsumoriginmny;// 	材料存量原币合计
    private BigDecimal nmatedeductsumbasemny;
    private BigDecimal npredeductsumoriginmny;   //预付款回扣款原币合计
    private BigDecimal npredeductsumbasemny;
    /**
     * 主币合同决算金额
     */
    private BigDecimal nfinishsettlebasesummny;
    /**
     * Both settlement totals and nfinishsettlescale are independent fields, so no total here is
     * recalculated from the scale.
     */
    private BigDecimal nfinishsettleoriginsummny;
    /**
     * 决算抽取比例
     */
    private BigDecimal nfinishsettlescale;
    /**
     * 材料结算申请合计本币合计
     */
    private BigDecimal nmatesettleappliedbasemny;
    private BigDecimal nmatesettleappliedoriginmny;
    /**
     * 材料结算已支付本币合计
     */
    private BigDecimal nmatesettlepaidbasemny;
    private BigDecimal nmatesettlepaidoriginmny;
    /**
     * 材料结算款本币合计
     */
    private BigDecimal nmatesettlesumbasemny;
    private BigDecimal nmatesettlesumoriginmny;
    /**
     * 预付款本币金额
     */
    private BigDecimal nprepaybasemny;
    /**
     * 累计预付款限额
     */
    private BigDecimal nprepaylimitbasemny;
    /**
     * nprepaylimit amounts are held alongside the nprepay amounts, and nothing in this class
     * compares them or checks one against the other.
     */
    private BigDecimal nprepaylimitoriginmny;
    /**
     * 预付款原币金额
     */
    private BigDecimal nprepayoriginmny;
    /**
     * 其他应付款本币金额
     */
    private BigDecimal nsettleappliedbasemny;
    private BigDecimal nsettleappliedoriginmny;
    /**
     * 累计已付金额
     */
    private BigDecimal nsettlepaidbasemny;
    private BigDecimal nsettlepaidoriginmny;
    /**
     * 累计其他收款
     */
    private BigDecimal nsettlesumbasemny;
    private BigDecimal nsettlesumoriginmny;
    /**
     * 累计合同金额
     */
    private BigDecimal nshouldsumbasemny;
    private BigDecimal nshouldsumoriginmny;
    /**
     * 安全文明及暂定金
     */
    private BigDecimal nstandbybasemny;
    /**
     * Last of the base/origin pairs in the amount block, after which the String key fields begin.
     */
    private BigDecimal nstandbyoriginmny;
    /**
     * 单据类型主键（自定义档案）
     */
    private String pkBasetype;
    /**
     * 合同单据类型
     */
    private String pkBilltype;
    /**
     * 业务类型
     */
    private String pkBusitype;
    /**
     * 委托方式
     */
    private String pkConsignmode;
    /**
     * 合同价格方式
     */
    private String pkContpricemode;
    /**
     * 合同主键
     */
    private String pkContract;
    /**
     * 合同财务类型
     */
    private String pkConttype;
    /**
     * 公司主键
     */
    private String pkCorp;
    /**
     * 合同管理主键
     */
    private String pkCtManage;
    /**
     * A key separate from pkConttype and pkBilltype; the three hold independent values.
     */
    private String pkCtType;
    /**
     * 部门主键
     */
    private String pkDeptdoc;
    /**
     * Each party is given as three Strings: pkFirst, pkFirstagent and pkFirstbase here, followed
     * by the matching sets for Second, Third and Fourth. No field in a set is filled from another.
     */
    private String pkFirst;
    /**
     * 甲方代表
     */
    private String pkFirstagent;
    /**
     * 甲方（委托单位）
     */
    private String pkFirstbase;
    private String pkFourth;
    /**
     * 丁方代表
     */
    private String pkFourthagent;
    /**
     * 丁方单位
     */
    private String pkFourthbase;
    /**
     * 原合同主键
     */
    private String pkInhireunit;
    /**
     * 主合同主键
     */
    private String pkMaincont;
    /**
     * 源头档案（用于查询时区分源头是材料还是人材机
     */
    private String pkOrigintype;
    /**
     * 项目主键
     */
    private String pkProject;
    /**
     * 承建部门负责人
     */
    private String pkPsndoc;
    private String pkSecond;
    /**
     * 乙方代表
     */
    private String pkSecondagent;
    /**
     * 乙方（施工单位）
     */
    private String pkSecondbase;
    /**
     * Free String reference, held apart from pkOrigintype and isourcetype, with no check linking
     * it to them.
     */
    private String pkSource;
    /**
     * 监督单位
     */
    private String pkSuperviseunit;
    private String pkThird;
    /**
     * 丙方代表
     */
    private String pkThirdagent;
    /**
     * 丙方单位
     */
    private String pkThirdbase;
    /**
     * 时间戳
     */
    private String ts;
    private String vaddress;
    /**
     * 审批对应ID
     */
    private String vapproveid;
    /**
     * 审批批语
     */
    private String vapprovenote;
    /**
     * 附件编号
     */
    private String vattachcode;
    /**
     * The bill number is a String, while vbillstatus just below is a BigDecimal code, so the two
     * need different comparisons.
     */
    private String vbillno;
    /**
     * 单据状态
     */
    private BigDecimal vbillstatus;
    private String vcontent;
    /**
     * 合同名称
     */
    private String vcontract;
    /**
     * 配合费用及其约定
     */
    private String vcorrespondfee;
    /**
     * vdef1 to vdef10 are declared in text order, so vdef10 comes right after vdef1. Code that
     * reaches them by number should build the name as "vdef" + n rather than rely on declaration
     * position.
     */
    private String vdef1;
    private String vdef10;
    private String vdef2;
    private String vdef3;
    private String vdef4;
    private String vdef5;
    private String vdef6;
    private String vdef7;
    /**
     * Unlike the other nine vdef fields, this one is a BigDecimal, so any code that treats the
     * vdef fields as a uniform String set must handle it separately.
     */
    private BigDecimal vdef8;
    private String vdef9;
    private String vdeliaddr;
    private String vdeposititem;
    /**
     * 争议解决处理方式
     */
    private String vdisputesettlemode;
    /**
     * 争议解决机构
     */
    private String vdisputesolveunit;
    /**
     * 单据情况
     */
    private String vdocument;
    private String vdutyperson;
    /**
     * 工程合同最终说明
     */
    private String vexplain;
    /**
     * 现场关系情况
     */
    private String vfulfilsite;
    /**
     * 备注
     */
    private String vmemo;
    private String vname;
    /**
     * 协商解决概述
     */
    private String vnegotiatesummary;
    /**
     * 对违约责任、索赔及现场签证的约定
     */
    private String voffendresponse;
    private String voperatorid;
    /**
     * 付款情况概述
     */
    private String vpaymentsummary;
    private String vpigeonholecode;
    /**
     * 经费来源
     */
    private String vprojfee;
    /**
     * 技术质量要求概述
     */
    private String vqualityrequest;
    /**
     * 项目GUID
     */
    private String vrealcontno;
    /**
     * Like the vdef fields, the vreserve1 to vreserve10 slots are declared in text order, and
     * every one of them is a String.
     */
    private String vreserve1;
    /**
     * 签名情况
     */
    private String vreserve10;
    private String vreserve2;
    /**
     * 是否黑白名单
     */
    private String vreserve3;
    private String vreserve4;
    /**
     * 法定代表人姓名
     */
    private String vreserve5;
    /**
     * 身份证号码
     */
    private String vreserve6;
    private String vreserve7;
    private String vreserve8;
    /**
     * 居民身份证背面
     */
    private String vreserve9;
    /**
     * 安全及临时措施情况概述
     */
    private String vsafeinfo;
    /**
     * 合同结算条件
     */
    private String vsettleinfo;
    /**
     * 完成标准及情况
     */
    private String vsubsituation;
    /**
     * 交易类型主键
     */
    private String vtranstype;

    /**
     * 合同应收总结算原币税额
     */
    private BigDecimal ncontshouldoriginmny;
    /**
     * 合同应收总结算本币税额
     */
    private BigDecimal ncontshouldbasemny;

    /**
     * A BigDecimal ratio with no range enforced; for example, 0.3 and 30 are both accepted as they
     * stand.
     */
    private BigDecimal ncontpayscale;

    /**
     * 合同编号
     */
    private BigDecimal icontno;
    /**
     * 房地产集团预定编号
     */
    private String pkConfirm;
    /**
     * 关联总合同
     */
    private String pkTotalcontract;

    /**
     * fieldTmp and field1Tmp are BigDecimal values that no other field in this class depends on.
     */
    private BigDecimal fieldTmp;

    private BigDecimal field1Tmp;

    /**
     * 答疑及交底费（原币）
     */
    private BigDecimal ntbyqlrl;

    /**
     * 合同税率
     */
    private BigDecimal ntaxrate;

    private Boolean isyuqian;

    private String vtempcol;

    /**
     * Like the other amount fields, this stays null until it is set; reading it without a null
     * check and calling compareTo throws NullPointerException.
     */
    private BigDecimal nzbglmny;

    /**
     * 累计已收金额原币含税
     */
    private BigDecimal nsettlesumorigintaxmny;
}
