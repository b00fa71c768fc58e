/*
 * Serializable holder for one purchase order line: contract reference, material identity and spec,
 * quantity, prices, amounts, tax rate, expected date and notes. The class does no arithmetic, so
 * it never keeps the amount fields consistent with quantity, price or rate. Each value is whatever
 * the caller set, and every field is null until set.
 */
package com.lorlalio.business.wzxt.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseOrderBodyVO implements Serializable {

    /**
     * Fixed at 1, so adding a field still lets streams written earlier be read, with the new field
     * left null; changing an existing field's type is an incompatible change for those streams.
     */
    private static final long serialVersionUID = 1L;

    // 所属合同主键
    private String pk_contract;

    // 所属合同名称
    private String contract_name;

    // 物料主键
    private String pk_cinventory;

    // 物料编码
    private String cinventorycode;

    // 物料名称
    private String cinventoryname;

    // 规格
    private String invspec;

    // 型号
    private String invtype;

    // 主计量单位
    private String pk_measddoc;

    // 订单数量
    private BigDecimal ninnum;

    // 含税单价
    private BigDecimal nprice;

    // 含税金额
    private BigDecimal ntaxmny;

    // 原币无税金额
    private BigDecimal nmny;

    // 税率
    private BigDecimal ntaxrate_b;

    // 原币金额
    private BigDecimal taxmny;

    // 预计到货日期
    private String dbizdate;

    // 备注
    private String vnotebody;

    // 合同流水号
    private String vdef20;

    // 合同流水号
    private String htflh;

    // 第三方订单行号
    private BigDecimal sl;

    /**
     * Accessor names keep the fields' underscores, e.g. getPk_contract, and JavaBeans property
     * names come from these accessor names, so renaming a field or its accessor changes the
     * property name.
     */
    public String getPk_contract() {
        return pk_contract;
    }

    public void setPk_contract(String pk_contract) {
        this.pk_contract = pk_contract;
    }

    public String getContract_name() {
        return contract_name;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public String getPk_cinventory() {
        return pk_cinventory;
    }

    public void setPk_cinventory(String pk_cinventory) {
        this.pk_cinventory = pk_cinventory;
    }

    public String getCinventorycode() {
        return cinventorycode;
    }

    public void setCinventorycode(String cinventorycode) {
        this.cinventorycode = cinventorycode;
    }

    public String getCinventoryname() {
        return cinventoryname;
    }

    public void setCinventoryname(String cinventoryname) {
        this.cinventoryname = cinventoryname;
    }

    public String getInvspec() {
        return invspec;
    }

    public void setInvspec(String invspec) {
        this.invspec = invspec;
    }

    public String getInvtype() {
        return invtype;
    }

    public void setInvtype(String invtype) {
        this.invtype = invtype;
    }

    public String getPk_measddoc() {
        return pk_measddoc;
    }

    public void setPk_measddoc(String pk_measddoc) {
        this.pk_measddoc = pk_measddoc;
    }

    public BigDecimal getNinnum() {
        return ninnum;
    }

    /**
     * Stored as given; nothing here multiplies it by nprice. ntaxmny must be set separately, e.g.
     * 4 at 2.50 yields 10.00 only if the caller stores 10.00.
     */
    public void setNinnum(BigDecimal ninnum) {
        this.ninnum = ninnum;
    }

    public BigDecimal getNprice() {
        return nprice;
    }

    public void setNprice(BigDecimal nprice) {
        this.nprice = nprice;
    }

    public BigDecimal getNtaxmny() {
        return ntaxmny;
    }

    public void setNtaxmny(BigDecimal ntaxmny) {
        this.ntaxmny = ntaxmny;
    }

    public BigDecimal getNmny() {
        return nmny;
    }

    public void setNmny(BigDecimal nmny) {
        this.nmny = nmny;
    }

    public BigDecimal getNtaxrate_b() {
        return ntaxrate_b;
    }

    /**
     * No scale or range is enforced, so the form in which a rate is written is left entirely to
     * the caller.
     */
    public void setNtaxrate_b(BigDecimal ntaxrate_b) {
        this.ntaxrate_b = ntaxrate_b;
    }

    public BigDecimal getTaxmny() {
        return taxmny;
    }

    public void setTaxmny(BigDecimal taxmny) {
        this.taxmny = taxmny;
    }

    public String getDbizdate() {
        return dbizdate;
    }

    /**
     * The expected date is plain text with no parsing or validation.
     */
    public void setDbizdate(String dbizdate) {
        this.dbizdate = dbizdate;
    }

    public String getVnotebody() {
        return vnotebody;
    }

    public void setVnotebody(String vnotebody) {
        this.vnotebody = vnotebody;
    }

    public String getVdef20() {
        return vdef20;
    }

    public void setVdef20(String vdef20) {
        this.vdef20 = vdef20;
    }

    public String getHtflh() {
        return htflh;
    }

    public void setHtflh(String htflh) {
        this.htflh = htflh;
    }

    public BigDecimal getSl() {
        return sl;
    }

    public void setSl(BigDecimal sl) {
        this.sl = sl;
    }
}
