/*
 * Maps rows of the ejc_oa_push_message table to objects through MyBatis-Plus, binding each field
 * to the column of the same upper-case name. Values enter only through the setters or through
 * MyBatis-Plus filling a loaded row. None of the setters validate or convert anything, so an
 * object holds exactly what was set or read. Date-like columns such as RWDATE, CREATEDATE and
 * SYSDATE are kept as plain strings, so their format is whatever the writer supplied.
 */
package com.lorlalio.business.promaterial.oaPush.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * The table name here is what MyBatis-Plus mappers use for every generated query on this entity,
 * so renaming the table means changing only this annotation.
 */
@TableName("ejc_oa_push_message")
public class OaPushMessageEntity extends BaseEntity {

    /**
     * A fixed serialVersionUID keeps Java serialization from computing its own value, which would
     * change whenever a field is added or removed and break reading of objects serialized before.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Declared as Integer rather than int so a SQL NULL in the column loads as null instead of
     * failing or turning into zero.
     */
    @TableField(value = "TEMP_ID")
    private Integer TEMP_ID;

    //标题
    @TableField(value = "BATCHNAME")
    private String BATCHNAME;

    //单据id
    @TableField(value = "YWID")
    private String YWID;

    //唯一标识
    @TableField(value = "YWNAME")
    private String YWNAME;

    //单据名称
    @TableField(value = "YWALIAS")
    private String YWALIAS;

    //截止时间
    @TableField(value = "RWDATE")
    private String RWDATE;

    //发起人
    @TableField(value = "OPERATOR")
    private String OPERATOR;

    /**
     * Integer so a NULL column stays null; the meaning of its values is not defined in this class.
     */
    @TableField(value = "CREATESTYLE")
    private Integer CREATESTYLE;

    //待办员工编号
    @TableField(value = "RWMANID")
    private String RWMANID;

    //申请时间
    @TableField(value = "CREATEDATE")
    private String CREATEDATE;

    //推送时间
    @TableField(value = "SYSDATE")
    private String SYSDATE;

    //流程名称
    @TableField(value = "STEPNAME")
    private String STEPNAME;

    //页面id
    @TableField(value = "TABLENO")
    private Integer TABLENO;

    //程度值
    @TableField(value = "PRI")
    private Integer PRI;

    //单据版本
    @TableField(value = "YWVERSION")
    private String YWVERSION;

    //流程版本
    @TableField(value = "FLOWVERSION")
    private String FLOWVERSION;

    //流程父id
    @TableField(value = "PARENTID")
    private String PARENTID;

    //流程id
    @TableField(value = "STEPID")
    private String STEPID;

    //代办地址
    @TableField(value = "MIDNO")
    private String MIDNO;

    //发起人登录名
    @TableField(value = "CREATEMAN")
    private String CREATEMAN;

    /**
     * The explicit column value ties the field to USERDEPART, so renaming the Java field does not
     * change the mapped column.
     */
    @TableField(value = "USERDEPART")
    private String USERDEPART;

    /**
     * Nullable Integer like the other numeric columns; callers must check for null before
     * unboxing.
     */
    @TableField(value = "STEPTYPE")
    private Integer STEPTYPE;

    //是否已读
    @TableField(value = "ISDB")
    private Integer ISDB;

    //流程编号
    @TableField(value = "THISID")
    private String THISID;

    //令牌
    @TableField(value = "TOKEN")
    private String TOKEN;

    /**
     * Returns null until a token is set or loaded from the row.
     */
    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public String getTHISID() {
        return THISID;
    }

    public void setTHISID(String THISID) {
        this.THISID = THISID;
    }

    /**
     * Under the JavaBeans rule a name whose first two letters are upper case is not decapitalized,
     * so getTEMP_ID exposes the property TEMP_ID, matching the field, and getTOKEN exposes TOKEN.
     */
    public Integer getTEMP_ID() {
        return TEMP_ID;
    }

    public void setTEMP_ID(Integer TEMP_ID) {
        this.TEMP_ID = TEMP_ID;
    }

    public String getBATCHNAME() {
        return BATCHNAME;
    }

    public void setBATCHNAME(String BATCHNAME) {
        this.BATCHNAME = BATCHNAME;
    }

    public String getYWID() {
        return YWID;
    }

    public void setYWID(String YWID) {
        this.YWID = YWID;
    }

    public String getYWNAME() {
        return YWNAME;
    }

    public void setYWNAME(String YWNAME) {
        this.YWNAME = YWNAME;
    }

    public String getYWALIAS() {
        return YWALIAS;
    }

    public void setYWALIAS(String YWALIAS) {
        this.YWALIAS = YWALIAS;
    }

    public String getRWDATE() {
        return RWDATE;
    }

    public void setRWDATE(String RWDATE) {
        this.RWDATE = RWDATE;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public void setOPERATOR(String OPERATOR) {
        this.OPERATOR = OPERATOR;
    }

    public Integer getCREATESTYLE() {
        return CREATESTYLE;
    }

    public void setCREATESTYLE(Integer CREATESTYLE) {
        this.CREATESTYLE = CREATESTYLE;
    }

    public String getRWMANID() {
        return RWMANID;
    }

    public void setRWMANID(String RWMANID) {
        this.RWMANID = RWMANID;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    /**
     * Returned as stored; nothing here parses the string or checks that it is a date.
     */
    public String getSYSDATE() {
        return SYSDATE;
    }

    public void setSYSDATE(String SYSDATE) {
        this.SYSDATE = SYSDATE;
    }

    public String getSTEPNAME() {
        return STEPNAME;
    }

    public void setSTEPNAME(String STEPNAME) {
        this.STEPNAME = STEPNAME;
    }

    /**
     * Assigning this to an int unboxes it, which throws NullPointerException when the column was
     * NULL.
     */
    public Integer getTABLENO() {
        return TABLENO;
    }

    public void setTABLENO(Integer TABLENO) {
        this.TABLENO = TABLENO;
    }

    public Integer getPRI() {
        return PRI;
    }

    public void setPRI(Integer PRI) {
        this.PRI = PRI;
    }

    public String getYWVERSION() {
        return YWVERSION;
    }

    public void setYWVERSION(String YWVERSION) {
        this.YWVERSION = YWVERSION;
    }

    public String getFLOWVERSION() {
        return FLOWVERSION;
    }

    public void setFLOWVERSION(String FLOWVERSION) {
        this.FLOWVERSION = FLOWVERSION;
    }

    public String getPARENTID() {
        return PARENTID;
    }

    public void setPARENTID(String PARENTID) {
        this.PARENTID = PARENTID;
    }

    public String getSTEPID() {
        return STEPID;
    }

    public void setSTEPID(String STEPID) {
        this.STEPID = STEPID;
    }

    public String getMIDNO() {
        return MIDNO;
    }

    public void setMIDNO(String MIDNO) {
        this.MIDNO = MIDNO;
    }

    public String getCREATEMAN() {
        return CREATEMAN;
    }

    public void setCREATEMAN(String CREATEMAN) {
        this.CREATEMAN = CREATEMAN;
    }

    public String getUSERDEPART() {
        return USERDEPART;
    }

    public void setUSERDEPART(String USERDEPART) {
        this.USERDEPART = USERDEPART;
    }

    public Integer getSTEPTYPE() {
        return STEPTYPE;
    }

    public void setSTEPTYPE(Integer STEPTYPE) {
        this.STEPTYPE = STEPTYPE;
    }

    /**
     * Returns null when unset; for example, in if (getISDB() == 1) a null value throws
     * NullPointerException on unboxing rather than comparing false.
     */
    public Integer getISDB() {
        return ISDB;
    }

    public void setISDB(Integer ISDB) {
        this.ISDB = ISDB;
    }
}
