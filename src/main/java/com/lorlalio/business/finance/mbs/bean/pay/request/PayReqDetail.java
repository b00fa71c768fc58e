/*
 * Holds one payment instruction as text properties that JAXB writes as one XML element each, and
 * PayReqList carries a list of these. Every property is a String with a matching getter and
 * setter, so the class does no parsing, adds no defaults and runs no checks. Whatever a caller
 * sets is written as given, and a property left null is left out of the XML.
 */
package com.lorlalio.business.finance.mbs.bean.pay.request;

import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the order of child elements when marshalling and must list every bound
 * property by its exact name. JAXB reads those names from the getter/setter pairs, so adding a
 * property without listing it here, or listing a name that no pair supplies, makes JAXBContext
 * creation fail.
 */
@XmlType(propOrder = {"SRCSERIALNO", "SRCNOTECODE", "ORGCODE", "APPLYORGCODE", "PAYDATE", "PAYTYPECODE",
        "SETTLEMENTMODECODE", "ISURGENT", "PURPOSE", "OURORGCODE", "OURCURCODE", "OURAMOUNT",
        "OURBANKACCOUNTNUMBER", "OPPOBJECTNAME", "OPPOBJECTCODE", "OPPBANKLOCATIONCODE",
        "OPPBANKACCOUNTNUMBER", "OPPBANKACCOUNTNAME", "OPPDIRECTCURCODE", "OPPPRIVATEFLAG"})
public class PayReqDetail {
    /**
     * 业务流水号
     */
    private String SRCSERIALNO;
    /**
     * 业务单号
     */
    private String SRCNOTECODE;
    /**
     * 付款单位：付款单位编号
     */
    private String ORGCODE;
    /**
     * 申请单位：填付款单位编号即可（特殊情况下可赋值）
     */
    private String APPLYORGCODE;
    /**
     * 付款日期：付款日期，不填默认当天且不落库
     */
    private String PAYDATE;
    /**
     * 收付类型、资金用途
     */
    private String PAYTYPECODE;
    /**
     * 支付方式：BANKCREDIT或CASH...
     */
    private String SETTLEMENTMODECODE;
    /**
     * 是否加急：0-是 1-否
     */
    private String ISURGENT;
    /**
     * 用途
     */
    private String PURPOSE;
    /**
     * 付款单位：付款单位编号
     */
    private String OURORGCODE;
    /**
     * 付款币种：付款单位币种代码，我司仅支持人民币
     */
    private String OURCURCODE;
    /**
     * 付款金额
     */
    private String OURAMOUNT;
    /**
     * 付款单位账号编号
     */
    private String OURBANKACCOUNTNUMBER;
    /**
     * 收款单位：收款单位名称，内外部均填本行名称
     */
    private String OPPOBJECTNAME;
    /**
     * 收款单位：收款单位编号
     */
    private String OPPOBJECTCODE;
    /**
     * 收款支行：收款单位账号开户行行号，内外部均填本行行号
     */
    private String OPPBANKLOCATIONCODE;
    /**
     * 收款账号：收款单位账号
     */
    private String OPPBANKACCOUNTNUMBER;
    /**
     * 收款户名：收款单位账号名称
     */
    private String OPPBANKACCOUNTNAME;
    /**
     * 收款币种：收款单位账号币种代码，我司仅支持人民币
     */
    private String OPPDIRECTCURCODE;
    /**
     * 是否对私：0-对私 1-对公
     */
    private String OPPPRIVATEFLAG;

    // With getSRCSERIALNO the bean property name stays SRCSERIALNO, because JavaBeans leaves a
    // name unchanged when its first two letters are capitals. That name is both the XML element
    // name and the key in propOrder, so renaming any getter or setter in this class changes the
    // wire format.
    public String getSRCSERIALNO() {
        return SRCSERIALNO;
    }

    public void setSRCSERIALNO(String SRCSERIALNO) {
        this.SRCSERIALNO = SRCSERIALNO;
    }

    public String getSRCNOTECODE() {
        return SRCNOTECODE;
    }

    public void setSRCNOTECODE(String SRCNOTECODE) {
        this.SRCNOTECODE = SRCNOTECODE;
    }

    public String getORGCODE() {
        return ORGCODE;
    }

    // Sets only ORGCODE; OURORGCODE and APPLYORGCODE are separate properties that are never filled
    // from it, so a caller that needs the same code in each must set each one.
    public void setORGCODE(String ORGCODE) {
        this.ORGCODE = ORGCODE;
    }

    public String getAPPLYORGCODE() {
        return APPLYORGCODE;
    }

    public void setAPPLYORGCODE(String APPLYORGCODE) {
        this.APPLYORGCODE = APPLYORGCODE;
    }

    public String getPAYDATE() {
        return PAYDATE;
    }

    // The date is stored as given, with no format check; leaving it null omits the PAYDATE element
    // entirely rather than sending an empty one.
    public void setPAYDATE(String PAYDATE) {
        this.PAYDATE = PAYDATE;
    }

    public String getPAYTYPECODE() {
        return PAYTYPECODE;
    }

    public void setPAYTYPECODE(String PAYTYPECODE) {
        this.PAYTYPECODE = PAYTYPECODE;
    }

    public String getSETTLEMENTMODECODE() {
        return SETTLEMENTMODECODE;
    }

    public void setSETTLEMENTMODECODE(String SETTLEMENTMODECODE) {
        this.SETTLEMENTMODECODE = SETTLEMENTMODECODE;
    }

    public String getISURGENT() {
        return ISURGENT;
    }

    // Any text is accepted; nothing here limits the value to 0 or 1.
    public void setISURGENT(String ISURGENT) {
        this.ISURGENT = ISURGENT;
    }

    public String getPURPOSE() {
        return PURPOSE;
    }

    public void setPURPOSE(String PURPOSE) {
        this.PURPOSE = PURPOSE;
    }

    public String getOURORGCODE() {
        return OURORGCODE;
    }

    public void setOURORGCODE(String OURORGCODE) {
        this.OURORGCODE = OURORGCODE;
    }

    public String getOURCURCODE() {
        return OURCURCODE;
    }

    public void setOURCURCODE(String OURCURCODE) {
        this.OURCURCODE = OURCURCODE;
    }

    public String getOURAMOUNT() {
        return OURAMOUNT;
    }

    // The amount is kept as text, so no scale or rounding is applied: "100.5" goes out as "100.5",
    // unlike the BigDecimal total in PayReqHeadVo.
    public void setOURAMOUNT(String OURAMOUNT) {
        this.OURAMOUNT = OURAMOUNT;
    }

    public String getOURBANKACCOUNTNUMBER() {
        return OURBANKACCOUNTNUMBER;
    }

    public void setOURBANKACCOUNTNUMBER(String OURBANKACCOUNTNUMBER) {
        this.OURBANKACCOUNTNUMBER = OURBANKACCOUNTNUMBER;
    }

    public String getOPPOBJECTNAME() {
        return OPPOBJECTNAME;
    }

    public void setOPPOBJECTNAME(String OPPOBJECTNAME) {
        this.OPPOBJECTNAME = OPPOBJECTNAME;
    }

    public String getOPPOBJECTCODE() {
        return OPPOBJECTCODE;
    }

    public void setOPPOBJECTCODE(String OPPOBJECTCODE) {
        this.OPPOBJECTCODE = OPPOBJECTCODE;
    }

    public String getOPPBANKLOCATIONCODE() {
        return OPPBANKLOCATIONCODE;
    }

    public void setOPPBANKLOCATIONCODE(String OPPBANKLOCATIONCODE) {
        this.OPPBANKLOCATIONCODE = OPPBANKLOCATIONCODE;
    }

    public String getOPPBANKACCOUNTNUMBER() {
        return OPPBANKACCOUNTNUMBER;
    }

    public void setOPPBANKACCOUNTNUMBER(String OPPBANKACCOUNTNUMBER) {
        this.OPPBANKACCOUNTNUMBER = OPPBANKACCOUNTNUMBER;
    }

    public String getOPPBANKACCOUNTNAME() {
        return OPPBANKACCOUNTNAME;
    }

    public void setOPPBANKACCOUNTNAME(String OPPBANKACCOUNTNAME) {
        this.OPPBANKACCOUNTNAME = OPPBANKACCOUNTNAME;
    }

    public String getOPPDIRECTCURCODE() {
        return OPPDIRECTCURCODE;
    }

    public void setOPPDIRECTCURCODE(String OPPDIRECTCURCODE) {
        this.OPPDIRECTCURCODE = OPPDIRECTCURCODE;
    }

    public String getOPPPRIVATEFLAG() {
        return OPPPRIVATEFLAG;
    }

    // As with ISURGENT, the flag is stored unchecked, so a value other than 0 or 1 reaches the XML
    // unchanged.
    public void setOPPPRIVATEFLAG(String OPPPRIVATEFLAG) {
        this.OPPPRIVATEFLAG = OPPPRIVATEFLAG;
    }


}
