/*
 * Maps rows of the vw_elhr_RYYJ view for MyBatis-Plus, with each field's @TableField naming its
 * source column. A Java field can therefore be renamed freely, but each column name must match the
 * view exactly. Every value is held as a String except effactiveDate. The class only carries data,
 * and its getters and setters just read and write the fields.
 */
package com.lorlalio.business.dataexchange.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

@TableName("vw_elhr_RYYJ")
public class JzsEntity {

    /**
     * Because it is static, MyBatis-Plus does not treat this field as a column of the view.
     */
    private static final long serialVersionUID = 1L;

    @TableField(value = "uid")
    private String uid;

    @TableField(value = "A0101")
    private String name;

    @TableField(value = "codeitemdesc")
    private String compamy;

    @TableField(value = "A0177")
    private String idCode;

    @TableField(value = "abdac")
    private String title;

    @TableField(value = "ABDAA")
    private String certificate;

    @TableField(value = "ABD03")
    private String registered;

    @TableField(value = "ABDAF")
    private String management;

    @TableField(value = "ABDAH")
    private String registeredNo;

    /**
     * This is the only field not held as a String: it is read into a java.util.Date, so callers
     * get a Date object, and a null column leaves it null.
     */
    @TableField(value = "ABDAD")
    private Date effactiveDate;

    @TableField(value = "A0100")
    private String employeeNo;

    /**
     * The fields addItemA through addItemD read the columns ABDAL, ABDAM, ABDAN and ABDAO in turn.
     * Their getters and setters below appear in a different order from the fields.
     */
    @TableField(value = "ABDAL")
    private String addItemA;

    @TableField(value = "ABDAM")
    private String addItemB;

    @TableField(value = "ABDAN")
    private String addItemC;

    @TableField(value = "ABDAO")
    private String addItemD;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public Date getEffactiveDate() {
        return effactiveDate;
    }

    public void setEffactiveDate(Date effactiveDate) {
        this.effactiveDate = effactiveDate;
    }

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
