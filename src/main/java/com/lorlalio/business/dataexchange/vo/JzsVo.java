/*
 * Holds one person's record as plain mutable fields with getters and setters. The fields cover
 * identity, company, certificate and registration numbers, an effective date and four extension
 * fields. Jackson names each JSON property from its getter and setter, and the effective date is
 * the only value with special formatting.
 */
package com.lorlalio.business.dataexchange.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * @Description 人员VO类
 */
public class JzsVo {

    private static final long serialVersionUID = 1L;
    //mdm业务主键
    private String uid;

    /**
     * The getters and setters only read or assign the field, with no validation, so any value may
     * be null or empty.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getAddItemC() {
        return addItemC;
    }

    public void setAddItemC(String addItemC) {
        this.addItemC = addItemC;
    }

    public String getAddItemD() {
        return addItemD;
    }

    public void setAddItemD(String addItemD) {
        this.addItemD = addItemD;
    }

    //人员编号
    private String employeeNo;

    //人员名称
    private String name;

    //公司
    private String compamy;

    //身份证号
    private String idCode;

    //职位/职责
    private String title;

    //证书名称
    private String certificate;

    //注册专业
    private String registered;

    //执业印章编号
    private String management;

    //注册证号
    private String registeredNo;

    //有效时间
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date effactiveDate;

    //拓展字段1
    private String addItemA;

    //拓展字段2
    private String addItemB;
    //拓展字段3
    private String addItemC;
    //拓展字段4
    private String addItemD;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The JSON property name comes from this accessor, so it stays spelled "compamy". Renaming the
     * getter or setter changes the key that clients send and receive.
     */
    public String getCompamy() {
        return compamy;
    }

    public void setCompamy(String compamy) {
        this.compamy = compamy;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getRegistered() {
        return registered;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public String getManagement() {
        return management;
    }

    public void setManagement(String management) {
        this.management = management;
    }

    public String getRegisteredNo() {
        return registeredNo;
    }

    public void setRegisteredNo(String registeredNo) {
        this.registeredNo = registeredNo;
    }

    /**
     * Following the field's JsonFormat, Jackson writes this date as a yyyy-MM-dd string in GMT+8,
     * which drops the time of day, and it parses that same pattern back when reading.
     */
    public Date getEffactiveDate() {
        return effactiveDate;
    }

    public void setEffactiveDate(Date effactiveDate) {
        this.effactiveDate = effactiveDate;
    }

    /**
     * The four extension fields A to D have no rules in this class and are passed through exactly
     * as set.
     */
    public String getAddItemA() {
        return addItemA;
    }

    public void setAddItemA(String addItemA) {
        this.addItemA = addItemA;
    }

    public String getAddItemB() {
        return addItemB;
    }

    public void setAddItemB(String addItemB) {
        this.addItemB = addItemB;
    }

}
