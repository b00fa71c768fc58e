/*
 * Carries one workflow history record between the mapper and the OA push. Most fields mirror
 * columns of drt_send_workflow_history, as their comments note. They are boxed types or Strings,
 * so an unset column reads as null, and dates are kept as preformatted strings rather than parsed.
 * ID, THISID and TOKEN sit outside that table list. oaPushMessage reads only YWNAME, STEPNAME,
 * CREATEMAN, RWMANID, CREATEDATE, RWDATE, THISID and TOKEN, and that service leaves the other
 * fields untouched.
 */
package com.lorlalio.business.promaterial.oaPush.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

public class OaPushMessageVO extends BaseVO {
    /**
     * Fixed at 1, so serialized forms stay compatible while fields are added. Change it only when
     * older serialized data should be rejected.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 批量流转号
     *
     * <p>表字段 : drt_send_workflow_history.TEMP_ID</p>
     */
    private Integer TEMP_ID;

    /**
     * 批量流转任务名
     *
     * <p>表字段 : drt_send_workflow_history.BATCHNAME</p>
     */
    private String BATCHNAME;

    /**
     * 业务主键
     *
     * <p>表字段 : drt_send_workflow_history.YWID</p>
     */
    private String YWID;

    /**
     * 业务名称
     *
     * <p>表字段 : drt_send_workflow_history.YWNAME</p>
     */
    private String YWNAME;

    /**
     * 业务列
     *
     * <p>表字段 : drt_send_workflow_history.YWALIAS</p>
     */
    private String YWALIAS;

    /**
     * 任务接收时间
     *
     * <p>表字段 : drt_send_workflow_history.RWDATE</p>
     */
    private String RWDATE;

    /**
     * 操作人
     *
     * <p>表字段 : drt_send_workflow_history.OPERATOR</p>
     */
    private String OPERATOR;

    /**
     * 单据生成方式
     *
     * <p>表字段 : drt_send_workflow_history.CREATESTYLE</p>
     */
    private Integer CREATESTYLE;

    /**
     * 任务转给谁了
     *
     * <p>表字段 : drt_send_workflow_history.RWMANID</p>
     */
    private String RWMANID;

    /**
     * 单据创建时间
     *
     * <p>表字段 : drt_send_workflow_history.CREATEDATE</p>
     */
    private String CREATEDATE;

    /**
     * 系统时间
     *
     * <p>表字段 : drt_send_workflow_history.SYSDATE</p>
     */
    private String SYSDATE;

    /**
     * 步骤名称
     *
     * <p>表字段 : drt_send_workflow_history.STEPNAME</p>
     */
    private String STEPNAME;

    /**
     * 分表用字段,用来限制一个年度一个表
     *
     * <p>表字段 : drt_send_workflow_history.TABLENO</p>
     */
    private Integer TABLENO;

    /**
     * 紧急程度
     *
     * <p>表字段 : drt_send_workflow_history.PRI</p>
     */
    private Integer PRI;

    /**
     * 功能版本，与流程版本做区分
     *
     * <p>表字段 : drt_send_workflow_history.YWVERSION</p>
     */
    private String YWVERSION;

    /**
     * 流程版本
     *
     * <p>表字段 : drt_send_workflow_history.FLOWVERSION</p>
     */
    private String FLOWVERSION;

    /**
     * 经由哪个步骤传过来的
     *
     * <p>表字段 : drt_send_workflow_history.PARENTID</p>
     */
    private String PARENTID;

    /**
     * 此任务所在的步骤
     *
     * <p>表字段 : drt_send_workflow_history.STEPID</p>
     */
    private String STEPID;

    /**
     * 此流程当前流转到了哪一步
     *
     * <p>表字段 : drt_send_workflow_history.MIDNO</p>
     */
    private String MIDNO;

    /**
     * 创建人名,SYSTEM.ECO_USERS.YGNAME
     *
     * <p>表字段 : drt_send_workflow_history.CREATEMAN</p>
     */
    private String CREATEMAN;

    /**
     * 创建部门名,SYSTEM.ECO_DEPTS.DEPTNAME
     *
     * <p>表字段 : drt_send_workflow_history.USERDEPART</p>
     */
    private String USERDEPART;

    /**
     * 步骤类型
     *
     * <p>表字段 : drt_send_workflow_history.STEPTYPE</p>
     */
    private Integer STEPTYPE;

    /**
     * 创建该代码时,是否创建该主键的任务以外的其他登录者(特权或代理)
     *
     * <p>表字段 : drt_send_workflow_history.ISDB</p>
     */
    private Integer ISDB;

    /**
     * ID's accessors sit above its declaration. Java allows this because field order matters only
     * for initializers.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * 唯一标识
     */
    private String ID;
    /**
     * In oaPushMessage this becomes both the flowid field and the flowid query parameter of pcurl.
     */
    private String THISID;
    /**
     * oaPushMessage appends this as-is to pcurl as the access_token parameter.
     */
    private String TOKEN;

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

    /**
     * oaPushMessage does not send this business key to OA, because flowid comes from THISID
     * instead.
     */
    public String getYWID() {
        return YWID;
    }

    public void setYWID(String YWID) {
        this.YWID = YWID;
    }

    /**
     * oaPushMessage puts the bracketed platform label in front of this name to form requestname.
     */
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

    /**
     * When this is null, oaPushMessage sends the current time as receivedatetime. Otherwise the
     * string passes through without reformatting.
     */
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

    /**
     * oaPushMessage converts this value into the receiver code with getCodeBySysCode. A null
     * lookup result sends an empty receiver.
     */
    public String getRWMANID() {
        return RWMANID;
    }

    public void setRWMANID(String RWMANID) {
        this.RWMANID = RWMANID;
    }

    /**
     * A null value makes oaPushMessage send the current time as createdatetime, in yyyy-MM-dd
     * HH:mm:ss.
     */
    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    /**
     * oaPushMessage does not read this field. It takes the current time from LocalDateTime.now()
     * instead.
     */
    public String getSYSDATE() {
        return SYSDATE;
    }

    public void setSYSDATE(String SYSDATE) {
        this.SYSDATE = SYSDATE;
    }

    /**
     * This is sent as nodename with no null substitution, unlike the date and user fields.
     */
    public String getSTEPNAME() {
        return STEPNAME;
    }

    public void setSTEPNAME(String STEPNAME) {
        this.STEPNAME = STEPNAME;
    }

    public Integer getTABLENO() {
        return TABLENO;
    }

    public void setTABLENO(Integer TABLENO) {
        this.TABLENO = TABLENO;
    }

    /**
     * oaPushMessage does not put this priority in the OA payload.
     */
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

    /**
     * The column note names a user name, but oaPushMessage treats this value as a system code. It
     * maps the value through getCodeBySysCode to get the creator code.
     */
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
     * This is held as a nullable Integer, and no code shown here interprets its values.
     */
    public Integer getISDB() {
        return ISDB;
    }

    public void setISDB(Integer ISDB) {
        this.ISDB = ISDB;
    }
}
