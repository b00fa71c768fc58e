/*
 * Holds one row read by CwPushMapper: string identifiers and dates plus BigDecimal amounts and
 * ratios, each instance field tagged with @TableField naming a column of the same spelling.
 * CwPushController loads lists of these and converts each list to PMMnyInfoVO before sending it to
 * IPMMnyInfoApi, so these fields are the data carried from the query to that API. The class has no
 * logic: each getter returns its field and each setter overwrites it, with no checks, defaults or
 * derived values.
 */
package com.lorlalio.business.cwpush;

import com.baomidou.mybatisplus.annotation.TableField;

import java.math.BigDecimal;

/**
 * Every instance field starts as null and stays null until set. Nothing here fills in zero for a
 * missing amount, so code that reads an amount must handle null.
 */
public class CwPushEntity {

    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @TableField("ID")
    private String ID;

    /**
     * 项目id
     */
    @TableField("XMID")
    private String XMID;

    /**
     * 会计期间
     */
    @TableField("KJQJ")
    private String KJQJ;

    /**
     * 创建日期
     */
    @TableField("CJRQ")
    private String CJRQ;

    /**
     * 修改日期
     */
    @TableField("XGRQ")
    private String XGRQ;

    /**
     * 工价费比例
     */
    @TableField("GJFBL")
    private BigDecimal GJFBL;

    /**
     * Stored as BigDecimal like GJFBL, so a value keeps its exact decimal scale; new
     * BigDecimal("0.15") is held with scale 2 rather than as a binary double.
     */
    @TableField("JFSPBL")
    private BigDecimal JFSPBL;

    /**
     * 预计人工费
     */
    @TableField("YJRGF")
    private BigDecimal YJRGF;

    /**
     * 预留预人工费
     */
    @TableField("YLYRGF")
    private BigDecimal YLYRGF;

    /**
     * 预结算人工费
     */
    @TableField("YJSRGF")
    private BigDecimal YJSRGF;

    /**
     * 预支付人工费
     */
    @TableField("YZFRGF")
    private BigDecimal YZFRGF;

    /**
     * 预计材料费
     */
    @TableField("YJCLF")
    private BigDecimal YJCLF;

    /**
     * 预留预材料费
     */
    @TableField("YLYCLF")
    private BigDecimal YLYCLF;

    /**
     * 预结算材料费
     */
    @TableField("YJSCLF")
    private BigDecimal YJSCLF;

    /**
     * 暂转材料
     */
    @TableField("ZZCL")
    private BigDecimal ZZCL;

    /**
     * ZZCLTX sits directly after ZZCL and has the same BigDecimal type; neither is combined with
     * the other anywhere in this class.
     */
    @TableField("ZZCLTX")
    private BigDecimal ZZCLTX;

    /**
     * 预支付材料费
     */
    @TableField("YZFCLF")
    private BigDecimal YZFCLF;

    /**
     * 预计机械费
     */
    @TableField("YJJXF")
    private BigDecimal YJJXF;

    /**
     * 预留预机械费
     */
    @TableField("YLYJXF")
    private BigDecimal YLYJXF;

    /**
     * 预结算机械费
     */
    @TableField("YJSJXF")
    private BigDecimal YJSJXF;

    /**
     * 预支付机械费
     */
    @TableField("YZFJXF")
    private BigDecimal YZFJXF;

    /**
     * YJFBF, YLYFBF, YJSFBF and YZFFBF repeat the YJ, YLY, YJS and YZF prefixes of the RGF, CLF,
     * JXF and QTZJF groups, ending in FBF; each is an independent BigDecimal with no relation
     * enforced between them.
     */
    @TableField("YJFBF")
    private BigDecimal YJFBF;

    @TableField("YLYFBF")
    private BigDecimal YLYFBF;

    @TableField("YJSFBF")
    private BigDecimal YJSFBF;

    /**
     * The YZF amount is not checked against the YJS or YJ amounts in this class; any combination
     * of values, including negatives, is accepted.
     */
    @TableField("YZFFBF")
    private BigDecimal YZFFBF;

    /**
     * 预计其它直接费
     */
    @TableField("YJQTZJF")
    private BigDecimal YJQTZJF;

    /**
     * 预留预其它直接费
     */
    @TableField("YLYQTZJF")
    private BigDecimal YLYQTZJF;

    /**
     * 预结算其它直接费
     */
    @TableField("YJSQTZJF")
    private BigDecimal YJSQTZJF;

    /**
     * 预支付其它直接费
     */
    @TableField("YZFQTZJF")
    private BigDecimal YZFQTZJF;

    /**
     * 取得id
     */
    public String getID() {
        // Returns the stored reference; String and BigDecimal are immutable, so a caller cannot
        // change this object through a returned value.
        return this.ID;
    }

    /**
     * 设置id
     */
    public void setID(String ID) {
        // Overwrites the ID without validation; null or blank values are stored as given.
        this.ID = ID;
    }

    /**
     * 取得项目id
     */
    public String getXMID() {
        return this.XMID;
    }

    /**
     * 设置项目id
     */
    public void setXMID(String XMID) {
        this.XMID = XMID;
    }

    /**
     * 取得会计期间
     */
    public String getKJQJ() {
        return this.KJQJ;
    }

    /**
     * 设置会计期间
     */
    public void setKJQJ(String KJQJ) {
        // KJQJ is kept as a plain String; no format is checked here, and whatever text the query
        // returns is kept.
        this.KJQJ = KJQJ;
    }

    /**
     * 取得创建日期
     */
    public String getCJRQ() {
        return this.CJRQ;
    }

    /**
     * 设置创建日期
     */
    public void setCJRQ(String CJRQ) {
        // Dates are held as text, not as a date type, so any ordering or parsing of them is left
        // to the caller.
        this.CJRQ = CJRQ;
    }

    /**
     * 取得修改日期
     */
    public String getXGRQ() {
        return this.XGRQ;
    }

    /**
     * 设置修改日期
     */
    public void setXGRQ(String XGRQ) {
        this.XGRQ = XGRQ;
    }

    /**
     * 取得工价费比例
     */
    public BigDecimal getGJFBL() {
        return this.GJFBL;
    }

    /**
     * 设置工价费比例
     */
    public void setGJFBL(BigDecimal GJFBL) {
        // Accepts any BigDecimal, including values above 1 or below 0; no range is enforced for
        // GJFBL.
        this.GJFBL = GJFBL;
    }

    public BigDecimal getJFSPBL() {
        return this.JFSPBL;
    }

    public void setJFSPBL(BigDecimal JFSPBL) {
        this.JFSPBL = JFSPBL;
    }

    /**
     * 取得预计人工费
     */
    public BigDecimal getYJRGF() {
        return this.YJRGF;
    }

    /**
     * 设置预计人工费
     */
    public void setYJRGF(BigDecimal YJRGF) {
        // BigDecimal equality depends on scale: a value set as 100.00 is not equals() to one set
        // as 100, though compareTo returns 0.
        this.YJRGF = YJRGF;
    }

    /**
     * 取得预留预人工费
     */
    public BigDecimal getYLYRGF() {
        return this.YLYRGF;
    }

    /**
     * 设置预留预人工费
     */
    public void setYLYRGF(BigDecimal YLYRGF) {
        this.YLYRGF = YLYRGF;
    }

    /**
     * 取得预结算人工费
     */
    public BigDecimal getYJSRGF() {
        return this.YJSRGF;
    }

    /**
     * 设置预结算人工费
     */
    public void setYJSRGF(BigDecimal YJSRGF) {
        this.YJSRGF = YJSRGF;
    }

    /**
     * 取得预支付人工费
     */
    public BigDecimal getYZFRGF() {
        return this.YZFRGF;
    }

    /**
     * 设置预支付人工费
     */
    public void setYZFRGF(BigDecimal YZFRGF) {
        this.YZFRGF = YZFRGF;
    }

    /**
     * 取得预计材料费
     */
    public BigDecimal getYJCLF() {
        return this.YJCLF;
    }

    /**
     * 设置预计材料费
     */
    public void setYJCLF(BigDecimal YJCLF) {
        this.YJCLF = YJCLF;
    }

    /**
     * 取得预留预材料费
     */
    public BigDecimal getYLYCLF() {
        return this.YLYCLF;
    }

    /**
     * 设置预留预材料费
     */
    public void setYLYCLF(BigDecimal YLYCLF) {
        this.YLYCLF = YLYCLF;
    }

    /**
     * 取得预结算材料费
     */
    public BigDecimal getYJSCLF() {
        return this.YJSCLF;
    }

    /**
     * 设置预结算材料费
     */
    public void setYJSCLF(BigDecimal YJSCLF) {
        this.YJSCLF = YJSCLF;
    }

    /**
     * 取得暂转材料
     */
    public BigDecimal getZZCL() {
        return this.ZZCL;
    }

    /**
     * 设置暂转材料
     */
    public void setZZCL(BigDecimal ZZCL) {
        this.ZZCL = ZZCL;
    }

    public BigDecimal getZZCLTX() {
        return this.ZZCLTX;
    }

    public void setZZCLTX(BigDecimal ZZCLTX) {
        this.ZZCLTX = ZZCLTX;
    }

    /**
     * 取得预支付材料费
     */
    public BigDecimal getYZFCLF() {
        return this.YZFCLF;
    }

    /**
     * 设置预支付材料费
     */
    public void setYZFCLF(BigDecimal YZFCLF) {
        this.YZFCLF = YZFCLF;
    }

    /**
     * 取得预计机械费
     */
    public BigDecimal getYJJXF() {
        return this.YJJXF;
    }

    /**
     * 设置预计机械费
     */
    public void setYJJXF(BigDecimal YJJXF) {
        this.YJJXF = YJJXF;
    }

    /**
     * 取得预留预机械费
     */
    public BigDecimal getYLYJXF() {
        return this.YLYJXF;
    }

    /**
     * 设置预留预机械费
     */
    public void setYLYJXF(BigDecimal YLYJXF) {
        this.YLYJXF = YLYJXF;
    }

    /**
     * 取得预结算机械费
     */
    public BigDecimal getYJSJXF() {
        return this.YJSJXF;
    }

    /**
     * 设置预结算机械费
     */
    public void setYJSJXF(BigDecimal YJSJXF) {
        this.YJSJXF = YJSJXF;
    }

    /**
     * 取得预支付机械费
     */
    public BigDecimal getYZFJXF() {
        return this.YZFJXF;
    }

    /**
     * 设置预支付机械费
     */
    public void setYZFJXF(BigDecimal YZFJXF) {
        this.YZFJXF = YZFJXF;
    }

    /**
     * Accessors for the FBF group follow the same pattern as the other amount groups and likewise
     * allow null.
     */
    public BigDecimal getYJFBF() {
        return this.YJFBF;
    }

    public void setYJFBF(BigDecimal YJFBF) {
        this.YJFBF = YJFBF;
    }

    public BigDecimal getYLYFBF() {
        return this.YLYFBF;
    }

    public void setYLYFBF(BigDecimal YLYFBF) {
        this.YLYFBF = YLYFBF;
    }

    public BigDecimal getYJSFBF() {
        return this.YJSFBF;
    }

    public void setYJSFBF(BigDecimal YJSFBF) {
        this.YJSFBF = YJSFBF;
    }

    public BigDecimal getYZFFBF() {
        return this.YZFFBF;
    }

    public void setYZFFBF(BigDecimal YZFFBF) {
        this.YZFFBF = YZFFBF;
    }

    /**
     * 取得预计其它直接费
     */
    public BigDecimal getYJQTZJF() {
        return this.YJQTZJF;
    }

    /**
     * 设置预计其它直接费
     */
    public void setYJQTZJF(BigDecimal YJQTZJF) {
        this.YJQTZJF = YJQTZJF;
    }

    /**
     * 取得预留预其它直接费
     */
    public BigDecimal getYLYQTZJF() {
        return this.YLYQTZJF;
    }

    /**
     * 设置预留预其它直接费
     */
    public void setYLYQTZJF(BigDecimal YLYQTZJF) {
        this.YLYQTZJF = YLYQTZJF;
    }

    /**
     * 取得预结算其它直接费
     */
    public BigDecimal getYJSQTZJF() {
        return this.YJSQTZJF;
    }

    /**
     * 设置预结算其它直接费
     */
    public void setYJSQTZJF(BigDecimal YJSQTZJF) {
        this.YJSQTZJF = YJSQTZJF;
    }

    /**
     * 取得预支付其它直接费
     */
    public BigDecimal getYZFQTZJF() {
        return this.YZFQTZJF;
    }

    /**
     * 设置预支付其它直接费
     */
    public void setYZFQTZJF(BigDecimal YZFQTZJF) {
        // Like the other setters, this stores the reference as given; a later call replaces it,
        // and no earlier value is kept.
        this.YZFQTZJF = YZFQTZJF;
    }

}
