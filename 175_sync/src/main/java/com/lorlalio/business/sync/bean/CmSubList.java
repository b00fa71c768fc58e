/*
 * Maps one row of the jzpm_cm_sublist table to a plain Java object for MyBatis-Plus, which takes
 * the table name from the class annotation and the key and column names from the field
 * annotations. Each column has a private field with a matching getter and setter that store and
 * return the value unchanged. There is no validation, derived value, shared state or required call
 * order.
 */
package com.lorlalio.business.sync.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

/**
 * The table name here must match the database exactly, because MyBatis-Plus builds its generated
 * SELECT, INSERT, UPDATE and DELETE statements against it.
 */
@TableName("jzpm_cm_sublist")
public class CmSubList  {
    /**
     * Kept as a static constant, so it is not mapped to any column.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Marks the primary key column, which MyBatis-Plus uses as the WHERE condition in its by-id
     * operations such as selectById and updateById.
     */
    @TableId("pk_sublist")
    private String pk_sublist;

    @TableField("pk_wbsdef")
    private String pk_wbsdef;

    @TableField("vlistcode")
    private String vlistcode;

    @TableField("vlistname")
    private String vlistname;

    @TableField("biscurrentlist")
    private String biscurrentlist;

    /**
     * Wrapper types such as Integer and BigDecimal allow null, so an unset column stays null
     * instead of turning into zero.
     */
    @TableField("ilistsource")
    private Integer ilistsource;

    @TableField("iattribute")
    private Integer iattribute;

    @TableField("vreserve9")
    private String vreserve9;

    @TableField("pk_measdoc")
    private String pk_measdoc;

    @TableField("vmemo")
    private String vmemo;

    /**
     * BigDecimal holds quantities, prices and amounts as exact decimals, so sums such as finished
     * totals avoid binary floating-point rounding.
     */
    @TableField("nnum")
    private BigDecimal nnum;

    @TableField("nprice")
    private BigDecimal nprice;

    @TableField("ntotaloriginmny")
    private BigDecimal ntotaloriginmny;

    @TableField("nfinishsumnum")
    private BigDecimal nfinishsumnum;

    @TableField("nfinishsumoriginmny")
    private BigDecimal nfinishsumoriginmny;

    @TableField("pk_contract")
    private String pk_contract;

    /**
     * No column name is given here; the el expression adds jdbcType=VARCHAR to the parameter
     * MyBatis-Plus generates for this field, so a null value can still be bound with a known JDBC
     * type.
     */
    @TableField(el = "pk_amountlist, jdbcType=VARCHAR")
    private String pk_amountlist;

    /**
     * Held as a String, so the value is passed through as text and is never parsed as a date or
     * time in this class.
     */
    @TableField("ts")
    private String ts;

    /**
     * Integer rather than int, so a row read with no value keeps null instead of 0.
     */
    @TableField("dr")
    private Integer dr;

    @TableField("v_type_b")
    private String v_type_b;

    @TableField("vdef5")
    private String vdef5;

    /**
     * Static accessor that returns the constant above; it belongs to the class, not to any row.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getPk_sublist() {
        return pk_sublist;
    }

    /**
     * Setting the key on a new object before insert decides which row later by-id updates and
     * deletes will target.
     */
    public void setPk_sublist(String pk_sublist) {
        this.pk_sublist = pk_sublist;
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

    public String getBiscurrentlist() {
        return biscurrentlist;
    }

    public void setBiscurrentlist(String biscurrentlist) {
        this.biscurrentlist = biscurrentlist;
    }

    public Integer getIlistsource() {
        return ilistsource;
    }

    public void setIlistsource(Integer ilistsource) {
        this.ilistsource = ilistsource;
    }

    public Integer getIattribute() {
        return iattribute;
    }

    public void setIattribute(Integer iattribute) {
        this.iattribute = iattribute;
    }

    public String getVreserve9() {
        return vreserve9;
    }

    public void setVreserve9(String vreserve9) {
        this.vreserve9 = vreserve9;
    }

    public String getPk_measdoc() {
        return pk_measdoc;
    }

    public void setPk_measdoc(String pk_measdoc) {
        this.pk_measdoc = pk_measdoc;
    }

    public String getVmemo() {
        return vmemo;
    }

    public void setVmemo(String vmemo) {
        this.vmemo = vmemo;
    }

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

    public BigDecimal getNfinishsumnum() {
        return nfinishsumnum;
    }

    public void setNfinishsumnum(BigDecimal nfinishsumnum) {
        this.nfinishsumnum = nfinishsumnum;
    }

    public BigDecimal getNfinishsumoriginmny() {
        return nfinishsumoriginmny;
    }

    public void setNfinishsumoriginmny(BigDecimal nfinishsumoriginmny) {
        this.nfinishsumoriginmny = nfinishsumoriginmny;
    }

    public String getPk_contract() {
        return pk_contract;
    }

    public void setPk_contract(String pk_contract) {
        this.pk_contract = pk_contract;
    }

    public String getPk_amountlist() {
        return pk_amountlist;
    }

    public void setPk_amountlist(String pk_amountlist) {
        this.pk_amountlist = pk_amountlist;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public Integer getDr() {
        return dr;
    }

    public void setDr(Integer dr) {
        this.dr = dr;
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
