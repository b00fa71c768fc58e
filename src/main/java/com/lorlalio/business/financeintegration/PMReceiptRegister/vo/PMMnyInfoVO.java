/*
 * Serializable value object with five String fields and twenty-four BigDecimal fields, each
 * exposed through a getter and setter that read or write the field directly. The accessors do no
 * validation, conversion or defaulting, and nothing here computes or checks relations between the
 * amounts. Any totals or consistency between fields rest with the code that fills the object.
 * Unset fields stay null.
 */
package com.lorlalio.business.financeintegration.PMReceiptRegister.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Carries no table or mapping annotation; it is passed as a list element to the list-based
 * insertList and updateList calls.
 */
public class PMMnyInfoVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization working after compatible edits such as
     * adding a field. Changing the number makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = -6550871832456894293L;

    /**
     * All fields are private, so anything that binds by property rather than by field sees names
     * derived from the accessor names below.
     */
    private String ID;

    private String XMID;

    private String KJQJ;

    /**
     * CJRQ and XGRQ, like KJQJ, are plain Strings, so this object enforces no format or ordering
     * on them.
     */
    private String CJRQ;

    private String XGRQ;

    /**
     * The remaining fields are BigDecimal and may be null. Code that sums them has to handle null
     * first, because BigDecimal.add(null) throws NullPointerException.
     */
    private BigDecimal GJFBL;

    private BigDecimal JFSPBL;

    private BigDecimal YJRGF;

    private BigDecimal YLYRGF;

    private BigDecimal YJSRGF;

    private BigDecimal YZFRGF;

    private BigDecimal YJCLF;

    private BigDecimal YLYCLF;

    private BigDecimal YJSCLF;

    private BigDecimal ZZCL;

    private BigDecimal ZZCLTX;

    private BigDecimal YZFCLF;

    private BigDecimal YJJXF;

    private BigDecimal YLYJXF;

    private BigDecimal YJSJXF;

    private BigDecimal YZFJXF;

    private BigDecimal YJFBF;

    private BigDecimal YLYFBF;

    private BigDecimal YJSFBF;

    private BigDecimal YZFFBF;

    private BigDecimal YJQTZJF;

    private BigDecimal YLYQTZJF;

    private BigDecimal YJSQTZJF;

    private BigDecimal YZFQTZJF;

    /**
     * Under the JavaBeans rule, a name whose first two letters are capitals keeps its case. So
     * getID and setID define a property named ID, not iD, and the same holds for XMID and every
     * other all-capital name here.
     */
    public String getID() {
        return ID;
    }

    /**
     * Setters store the given reference as is, null included. String and BigDecimal are immutable,
     * so the caller cannot alter the stored value afterwards through that reference.
     */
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

    public void setCJRQ(String CJRQ) {
        this.CJRQ = CJRQ;
    }

    public String getXGRQ() {
        return XGRQ;
    }

    public void setXGRQ(String XGRQ) {
        this.XGRQ = XGRQ;
    }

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

    /**
     * ZZCL and ZZCLTX follow the same plain accessor pattern as the other amounts and get no
     * special handling.
     */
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

    /**
     * No annotation generates accessors in this class, so a new field needs a hand-written getter
     * and setter before property-based binding can see it.
     */
    public BigDecimal getYZFQTZJF() {
        return YZFQTZJF;
    }

    public void setYZFQTZJF(BigDecimal YZFQTZJF) {
        this.YZFQTZJF = YZFQTZJF;
    }
}
