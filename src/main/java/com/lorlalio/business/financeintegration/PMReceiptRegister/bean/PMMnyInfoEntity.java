/*
 * Maps one row of the PMXMQKSJ table for MyBatis-Plus, with each field bound by @TableField to the
 * column of the same name. The class holds no logic: every field has a plain getter and setter.
 * The ID, XMID, KJQJ, CJRQ and XGRQ columns are strings, and all other columns are BigDecimal.
 * CJRQ alone carries its own null strategies for generated insert and update statements.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

/**
 * Binds the class to its table; the column names below are stated explicitly, so renaming a Java
 * field does not change the SQL column.
 */
@TableName("PMXMQKSJ")
public class PMMnyInfoEntity{
    private static final long serialVersionUID = 1L;
    @TableField(value = "ID")
    private String ID;
    @TableField(value = "XMID")
    private String XMID;
    @TableField(value = "KJQJ")
    private String KJQJ;
    /**
     * With NOT_NULL strategies, MyBatis-Plus leaves CJRQ out of the generated insert and update
     * when the field is null, so an update built from an entity with CJRQ unset keeps the stored
     * value instead of writing null.
     */
    @TableField(value = "CJRQ", insertStrategy = FieldStrategy.NOT_NULL, updateStrategy = FieldStrategy.NOT_NULL)
    private String CJRQ;
    /**
     * XGRQ uses the default strategies, unlike CJRQ, so its handling of null follows the global
     * MyBatis-Plus configuration.
     */
    @TableField(value = "XGRQ")
    private String XGRQ;
    /**
     * From here on every column is BigDecimal, which keeps exact decimal digits; compare values
     * with compareTo, since equals also checks scale and treats 1.0 and 1.00 as different.
     */
    @TableField(value = "GJFBL")
    private BigDecimal GJFBL;
    @TableField(value = "JFSPBL")
    private BigDecimal JFSPBL;
    /**
     * The remaining columns follow a pattern: prefixes YJ, YLY, YJS and YZF each combine with
     * suffixes RGF, CLF, JXF, FBF and QTZJF, with ZZCL and ZZCLTX placed inside the CLF group;
     * adding a suffix means four fields, four bindings and eight accessors.
     */
    @TableField(value = "YJRGF")
    private BigDecimal YJRGF;
    @TableField(value = "YLYRGF")
    private BigDecimal YLYRGF;
    @TableField(value = "YJSRGF")
    private BigDecimal YJSRGF;
    @TableField(value = "YZFRGF")
    private BigDecimal YZFRGF;
    @TableField(value = "YJCLF")
    private BigDecimal YJCLF;
    @TableField(value = "YLYCLF")
    private BigDecimal YLYCLF;
    @TableField(value = "YJSCLF")
    private BigDecimal YJSCLF;
    @TableField(value = "ZZCL")
    private BigDecimal ZZCL;
    @TableField(value = "ZZCLTX")
    private BigDecimal ZZCLTX;
    @TableField(value = "YZFCLF")
    private BigDecimal YZFCLF;
    @TableField(value = "YJJXF")
    private BigDecimal YJJXF;
    @TableField(value = "YLYJXF")
    private BigDecimal YLYJXF;
    @TableField(value = "YJSJXF")
    private BigDecimal YJSJXF;
    @TableField(value = "YZFJXF")
    private BigDecimal YZFJXF;
    @TableField(value = "YJFBF")
    private BigDecimal YJFBF;
    @TableField(value = "YLYFBF")
    private BigDecimal YLYFBF;
    @TableField(value = "YJSFBF")
    private BigDecimal YJSFBF;
    @TableField(value = "YZFFBF")
    private BigDecimal YZFFBF;
    @TableField(value = "YJQTZJF")
    private BigDecimal YJQTZJF;
    @TableField(value = "YLYQTZJF")
    private BigDecimal YLYQTZJF;
    @TableField(value = "YJSQTZJF")
    private BigDecimal YJSQTZJF;
    @TableField(value = "YZFQTZJF")
    private BigDecimal YZFQTZJF;


    /**
     * Accessors are plain pass-throughs with no copying or checks; a setter given null stores
     * null.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getXMID() {
        return XMID;
    }

    public void setXMID(String XMID) {
        this.XMID = XMID;
    }

    public String getKJQJ() {
        return KJQJ;
    }

    public void setKJQJ(String KJQJ) {
        this.KJQJ = KJQJ;
    }

    public String getCJRQ() {
        return CJRQ;
    }

    /**
     * Setting null here makes generated inserts and updates skip the CJRQ column because of its
     * NOT_NULL strategies.
     */
    public void setCJRQ(String CJRQ) {
        this.CJRQ = CJRQ;
    }

    public String getXGRQ() {
        return XGRQ;
    }

    public void setXGRQ(String XGRQ) {
        this.XGRQ = XGRQ;
    }

    /**
     * Getters return the stored BigDecimal itself; BigDecimal is immutable, so the value can
     * change only through a setter.
     */
    public BigDecimal getGJFBL() {
        return GJFBL;
    }

    public void setGJFBL(BigDecimal GJFBL) {
        this.GJFBL = GJFBL;
    }

    public BigDecimal getJFSPBL() {
        return JFSPBL;
    }

    public void setJFSPBL(BigDecimal JFSPBL) {
        this.JFSPBL = JFSPBL;
    }

    public BigDecimal getYJRGF() {
        return YJRGF;
    }

    public void setYJRGF(BigDecimal YJRGF) {
        this.YJRGF = YJRGF;
    }

    public BigDecimal getYLYRGF() {
        return YLYRGF;
    }

    public void setYLYRGF(BigDecimal YLYRGF) {
        this.YLYRGF = YLYRGF;
    }

    public BigDecimal getYJSRGF() {
        return YJSRGF;
    }

    public void setYJSRGF(BigDecimal YJSRGF) {
        this.YJSRGF = YJSRGF;
    }

    public BigDecimal getYZFRGF() {
        return YZFRGF;
    }

    public void setYZFRGF(BigDecimal YZFRGF) {
        this.YZFRGF = YZFRGF;
    }

    public BigDecimal getYJCLF() {
        return YJCLF;
    }

    public void setYJCLF(BigDecimal YJCLF) {
        this.YJCLF = YJCLF;
    }

    public BigDecimal getYLYCLF() {
        return YLYCLF;
    }

    public void setYLYCLF(BigDecimal YLYCLF) {
        this.YLYCLF = YLYCLF;
    }

    public BigDecimal getYJSCLF() {
        return YJSCLF;
    }

    public void setYJSCLF(BigDecimal YJSCLF) {
        this.YJSCLF = YJSCLF;
    }

    public BigDecimal getZZCL() {
        return ZZCL;
    }

    public void setZZCL(BigDecimal ZZCL) {
        this.ZZCL = ZZCL;
    }

    public BigDecimal getZZCLTX() {
        return ZZCLTX;
    }

    public void setZZCLTX(BigDecimal ZZCLTX) {
        this.ZZCLTX = ZZCLTX;
    }

    public BigDecimal getYZFCLF() {
        return YZFCLF;
    }

    public void setYZFCLF(BigDecimal YZFCLF) {
        this.YZFCLF = YZFCLF;
    }

    public BigDecimal getYJJXF() {
        return YJJXF;
    }

    public void setYJJXF(BigDecimal YJJXF) {
        this.YJJXF = YJJXF;
    }

    public BigDecimal getYLYJXF() {
        return YLYJXF;
    }

    public void setYLYJXF(BigDecimal YLYJXF) {
        this.YLYJXF = YLYJXF;
    }

    public BigDecimal getYJSJXF() {
        return YJSJXF;
    }

    public void setYJSJXF(BigDecimal YJSJXF) {
        this.YJSJXF = YJSJXF;
    }

    public BigDecimal getYZFJXF() {
        return YZFJXF;
    }

    public void setYZFJXF(BigDecimal YZFJXF) {
        this.YZFJXF = YZFJXF;
    }

    public BigDecimal getYJFBF() {
        return YJFBF;
    }

    public void setYJFBF(BigDecimal YJFBF) {
        this.YJFBF = YJFBF;
    }

    public BigDecimal getYLYFBF() {
        return YLYFBF;
    }

    public void setYLYFBF(BigDecimal YLYFBF) {
        this.YLYFBF = YLYFBF;
    }

    public BigDecimal getYJSFBF() {
        return YJSFBF;
    }

    public void setYJSFBF(BigDecimal YJSFBF) {
        this.YJSFBF = YJSFBF;
    }

    public BigDecimal getYZFFBF() {
        return YZFFBF;
    }

    public void setYZFFBF(BigDecimal YZFFBF) {
        this.YZFFBF = YZFFBF;
    }

    public BigDecimal getYJQTZJF() {
        return YJQTZJF;
    }

    public void setYJQTZJF(BigDecimal YJQTZJF) {
        this.YJQTZJF = YJQTZJF;
    }

    public BigDecimal getYLYQTZJF() {
        return YLYQTZJF;
    }

    public void setYLYQTZJF(BigDecimal YLYQTZJF) {
        this.YLYQTZJF = YLYQTZJF;
    }

    public BigDecimal getYJSQTZJF() {
        return YJSQTZJF;
    }

    public void setYJSQTZJF(BigDecimal YJSQTZJF) {
        this.YJSQTZJF = YJSQTZJF;
    }

    public BigDecimal getYZFQTZJF() {
        return YZFQTZJF;
    }

    /**
     * Like the other amount setters, this accepts any BigDecimal, including negative values or
     * null, with no range check.
     */
    public void setYZFQTZJF(BigDecimal YZFQTZJF) {
        this.YZFQTZJF = YZFQTZJF;
    }
}
