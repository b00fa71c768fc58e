/*
 * Data holder for one line of a sync payload, collected in SyncOddVO.data. It holds quantity, unit
 * price and amount as BigDecimal, plus string keys and codes for the measure unit, WBS, list item
 * and contract. It has no logic.
 */
package com.lorlalio.business.sync.vo;

import java.math.BigDecimal;

public class SyncOddInfoVO {

    /**
     * Quantity, price and amount are stored as received. No code here derives the amount from
     * quantity times price, so the three can disagree.
     */
    private BigDecimal nnum;// 数量
    private BigDecimal nprice;// 含税综合单价
    private BigDecimal ntotaloriginmny;// 含税金额
    /**
     * The underscored field names carry through to accessors such as getPk_measdoc. Jackson's
     * default naming therefore keeps JSON keys such as pk_measdoc and v_type_b exactly as written.
     */
    private String pk_measdoc;// 计量单位
    private String pk_wbsdef;// 合同WBS  | 变更WBS ---- 已关联wbs
    private String vlistcode;// 清单编码   | 变更清单编码
    private String vlistname;// 清单名称
    /**
     * The list line's key is held apart from its code and name in vlistcode and vlistname, and all
     * three are set separately.
     */
    private String pk_amountlist;//清单ID  清单编码
    private String pk_qinglianghua;// 清量化主键
    private String pk_contract;// 变更合同ID
    private String v_type_b;// 合同预算单级科目编码
    /**
     * Every field is a nullable reference with no default, so a freshly built line has all fields
     * null.
     */
    private String vdef5;//投标清单编码---合同清单编码
    public BigDecimal getNnum() {
        return nnum;
    }

    public void setNnum(BigDecimal nnum) {
        this.nnum = nnum;
    }

    public BigDecimal getNprice() {
        return nprice;
    }

    public void setNprice(BigDecimal nprice) {
        this.nprice = nprice;
    }

    public BigDecimal getNtotaloriginmny() {
        return ntotaloriginmny;
    }

    public void setNtotaloriginmny(BigDecimal ntotaloriginmny) {
        this.ntotaloriginmny = ntotaloriginmny;
    }

    public String getPk_measdoc() {
        return pk_measdoc;
    }

    public void setPk_measdoc(String pk_measdoc) {
        this.pk_measdoc = pk_measdoc;
    }

    public String getPk_wbsdef() {
        return pk_wbsdef;
    }

    public void setPk_wbsdef(String pk_wbsdef) {
        this.pk_wbsdef = pk_wbsdef;
    }

    public String getVlistcode() {
        return vlistcode;
    }

    public void setVlistcode(String vlistcode) {
        this.vlistcode = vlistcode;
    }

    public String getVlistname() {
        return vlistname;
    }

    public void setVlistname(String vlistname) {
        this.vlistname = vlistname;
    }

    public String getPk_amountlist() {
        return pk_amountlist;
    }

    public void setPk_amountlist(String pk_amountlist) {
        this.pk_amountlist = pk_amountlist;
    }

    public String getPk_qinglianghua() {
        return pk_qinglianghua;
    }

    public void setPk_qinglianghua(String pk_qinglianghua) {
        this.pk_qinglianghua = pk_qinglianghua;
    }

    public String getPk_contract() {
        return pk_contract;
    }

    public void setPk_contract(String pk_contract) {
        this.pk_contract = pk_contract;
    }

    public String getV_type_b() {
        return v_type_b;
    }

    public void setV_type_b(String v_type_b) {
        this.v_type_b = v_type_b;
    }

    public String getVdef5() {
        return vdef5;
    }

    public void setVdef5(String vdef5) {
        this.vdef5 = vdef5;
    }
}
