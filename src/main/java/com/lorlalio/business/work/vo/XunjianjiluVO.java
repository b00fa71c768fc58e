/*
 * Holds one record bill as header fields plus a list of XunjianjiluVO detail rows of type
 * XunjianjiludetailVO, with getters and setters that only store and return values. Several Long id
 * fields (plancode, sjendstate, xjusercode, xjdepcode, isrepair, cgcode) have getters marked
 * ReferSerialTransfer with a refer code and setters marked ReferDeserialTransfer for the
 * framework's refer handling, while jhdatailid and all String fields carry no marks. Three Date
 * fields, begindate, enddate and billdate, are read and written by Jackson as "yyyy-MM-dd
 * HH:mm:ss" strings in GMT+8. Each field is independent, so no call order is needed; every field
 * starts null except the detail list, which starts empty and is shared with callers by reference.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adds only storage to BaseVO; every instance field below has its own getter and setter and no
 * method checks one field against another.
 */
public class XunjianjiluVO extends BaseVO {

    /**
     * Fixed at 1L so Java serialization checks this constant rather than one computed from the
     * fields, so adding a field does not by itself change the version check.
     */
    private static final long serialVersionUID = 1L;

    //巡检计划编号
    private Long jhdatailid;
    //计划编号
    private Long plancode;
    //编号
    private String code;
    //开始时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date begindate;
    //结束时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date enddate;
    //开始执行标准
    private String xjbeginstate;
    //结束标准
    private Long sjendstate;
    //组织定义--这里是填计划里面的
    private String xjtype;
    //巡检日期
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date billdate;
    //巡检人员
    private Long xjusercode;
    //巡检部门
    private Long xjdepcode;
    //参与人员
    private String personus;
    //参与人数
    private Integer personnumber;
    //是否需要维修
    private Long isrepair;
    //备注
    private String remarks;
    //单据状态
    private Integer billState;
    //工作类别
    private Long cgcode;

    //车间主任
    private String equworkshop;
    //设备岗位代码(班长)
    private String equplace;
    //设备所在生产区
    private String equproduction;
    //参与计划名称
    private String jhname;
    //设备名称
    private String equnames;
    //设备规格
    private String equspecs;
    //设备类型
    private String exname;
    /**
     * Plain String with unannotated accessors; XunjianmaindetailVO has a field of the same name
     * and type, so values can be copied across directly.
     */
    private String excode;
    //计划编号
    private String jhcode;
    //所属级别
    private String exaid;
    //检查级别
    private String ecname;

    /**
     * Both equid and equcode are Strings; XunjianmaindetailVO also has both, so each can be filled
     * from the matching detail field without conversion.
     */
    private String equid;
    //设备编号
    private String equcode;

    /**
     * This block of accessors for the String display fields carries no refer marks, so values go
     * in and come out exactly as set.
     */
    public String getExcode() {
        return excode;
    }

    public void setExcode(String excode) {
        this.excode = excode;
    }

    public String getEqucode() {
        return equcode;
    }

    public void setEqucode(String equcode) {
        this.equcode = equcode;
    }

    public String getEquproduction() {
        return equproduction;
    }

    public void setEquproduction(String equproduction) {
        this.equproduction = equproduction;
    }

    public String getEquplace() {
        return equplace;
    }

    public void setEquplace(String equplace) {
        this.equplace = equplace;
    }

    public String getEquworkshop() {
        return equworkshop;
    }

    public void setEquworkshop(String equworkshop) {
        this.equworkshop = equworkshop;
    }

    public String getEquid() {
        return equid;
    }

    public void setEquid(String equid) {
        this.equid = equid;
    }

    public String getEcname() {
        return ecname;
    }

    public void setEcname(String ecname) {
        this.ecname = ecname;
    }

    public String getExaid() {
        return exaid;
    }

    public void setExaid(String exaid) {
        this.exaid = exaid;
    }

    public String getJhcode() {
        return jhcode;
    }

    public void setJhcode(String jhcode) {
        this.jhcode = jhcode;
    }

    public String getExname() {
        return exname;
    }

    public void setExname(String exname) {
        this.exname = exname;
    }

    public String getEquspecs() {
        return equspecs;
    }

    public void setEquspecs(String equspecs) {
        this.equspecs = equspecs;
    }

    public String getEqunames() {
        return equnames;
    }

    public void setEqunames(String equnames) {
        this.equnames = equnames;
    }

    public String getJhname() {
        return jhname;
    }

    public void setJhname(String jhname) {
        this.jhname = jhname;
    }

    //明细
    private List<XunjianjiludetailVO> xunjianjiludetailEntities = new ArrayList<XunjianjiludetailVO>();

    /**
     * 获取
     * @return jhdatailid
     */
    public Long getJhdatailid() {
        return this.jhdatailid;
    }

    /**
     * 设置
     * @param jhdatailid
     */
    public void setJhdatailid(Long jhdatailid) {
        this.jhdatailid = jhdatailid;
    }
    /**
     * 获取
     * @return plancode
     */
    @ReferSerialTransfer(referCode="equxunjiandetail")
    public Long getPlancode() {
        // Marked with refer code equxunjiandetail, which ties plancode to a different refer source
        // than jhdatailid, itself an unmarked Long.
        return this.plancode;
    }

    /**
     * 设置
     * @param plancode
     */
    @ReferDeserialTransfer
    public void setPlancode(Long plancode) {
        this.plancode = plancode;
    }
    /**
     * 获取
     * @return code
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 设置
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }
    /**
     * 获取
     * @return begindate
     */
    public Date getBegindate() {
        // begindate, enddate and billdate share one JsonFormat, so each is written in GMT+8;
        // nothing here checks that begindate comes before enddate.
        return this.begindate;
    }

    /**
     * 设置
     * @param begindate
     */
    public void setBegindate(Date begindate) {
        this.begindate = begindate;
    }
    /**
     * 获取
     * @return enddate
     */
    public Date getEnddate() {
        return this.enddate;
    }

    /**
     * 设置
     * @param enddate
     */
    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }
    /**
     * 获取
     * @return xjbeginstate
     */
    public String getXjbeginstate() {
        // The start rule is a free String, while its counterpart sjendstate is a Long id resolved
        // through support-defdoc, so the two cannot be compared directly.
        return this.xjbeginstate;
    }

    /**
     * 设置
     * @param xjbeginstate
     */
    public void setXjbeginstate(String xjbeginstate) {
        this.xjbeginstate = xjbeginstate;
    }
    /**
     * 获取
     * @return sjendstate
     */
    @ReferSerialTransfer(referCode="support-defdoc")
    public Long getSjendstate() {
        // Shares refer code support-defdoc with isrepair and cgcode; the three ids are told apart
        // only by which field holds them.
        return this.sjendstate;
    }

    /**
     * 设置
     * @param sjendstate
     */
    @ReferDeserialTransfer
    public void setSjendstate(Long sjendstate) {
        this.sjendstate = sjendstate;
    }
    /**
     * 获取
     * @return xjtype
     */
    public String getXjtype() {
        // Unlike the Long xjtype with a support-defdoc refer mark in XunjianmainVO, this is a
        // plain String, so a value copied from there must be converted to text first.
        return this.xjtype;
    }

    /**
     * 设置
     * @param xjtype
     */
    public void setXjtype(String xjtype) {
        this.xjtype = xjtype;
    }
    /**
     * 获取
     * @return billdate
     */
    public Date getBilldate() {
        return this.billdate;
    }

    /**
     * 设置
     * @param billdate
     */
    public void setBilldate(Date billdate) {
        this.billdate = billdate;
    }
    /**
     * 获取
     * @return xjusercode
     */
    @ReferSerialTransfer(referCode="idm-user")
    public Long getXjusercode() {
        // xjusercode refers to idm-user and xjdepcode below to idm-dept, so the user id and the
        // department id go through different refer sources.
        return this.xjusercode;
    }

    /**
     * 设置
     * @param xjusercode
     */
    @ReferDeserialTransfer
    public void setXjusercode(Long xjusercode) {
        this.xjusercode = xjusercode;
    }
    /**
     * 获取
     * @return xjdepcode
     */
    @ReferSerialTransfer(referCode="idm-dept")
    public Long getXjdepcode() {
        return this.xjdepcode;
    }

    /**
     * 设置
     * @param xjdepcode
     */
    @ReferDeserialTransfer
    public void setXjdepcode(Long xjdepcode) {
        this.xjdepcode = xjdepcode;
    }
    /**
     * 获取
     * @return personus
     */
    public String getPersonus() {
        return this.personus;
    }

    /**
     * 设置
     * @param personus
     */
    public void setPersonus(String personus) {
        this.personus = personus;
    }
    /**
     * 获取
     * @return personnumber
     */
    public Integer getPersonnumber() {
        // Set on its own; nothing keeps this count equal to the number of names in personus.
        return this.personnumber;
    }

    /**
     * 设置
     * @param personnumber
     */
    public void setPersonnumber(Integer personnumber) {
        this.personnumber = personnumber;
    }
    /**
     * 获取
     * @return isrepair
     */
    @ReferSerialTransfer(referCode="support-defdoc")
    public Long getIsrepair() {
        return this.isrepair;
    }

    /**
     * 设置
     * @param isrepair
     */
    @ReferDeserialTransfer
    public void setIsrepair(Long isrepair) {
        this.isrepair = isrepair;
    }
    /**
     * 获取
     * @return remarks
     */
    public String getRemarks() {
        return this.remarks;
    }

    /**
     * 设置
     * @param remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    /**
     * 获取
     * @return billState
     */
    public Integer getBillState() {
        return this.billState;
    }

    /**
     * 设置
     * @param billState
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }
    /**
     * 获取
     * @return cgcode
     */
    @ReferSerialTransfer(referCode="support-defdoc")
    public Long getCgcode() {
        return this.cgcode;
    }

    /**
     * 设置
     * @param cgcode
     */
    @ReferDeserialTransfer
    public void setCgcode(Long cgcode) {
        this.cgcode = cgcode;
    }
    /**
     * 获取
     * @return xunjianjiludetailEntities
     */
    public List<XunjianjiludetailVO> getXunjianjiludetailEntities() {
        // Returns the live list, not a copy, so changes made through it change this object. Its
        // rows carry sortcode as a String, unlike the Integer in SpotinspectdetailVO, so comparing
        // them as strings puts "10" before "2".
        return xunjianjiludetailEntities;
    }

    /**
     * 设置
     * @param xunjianjiludetailEntities
     */
    public void setXunjianjiludetailEntities(List<XunjianjiludetailVO> xunjianjiludetailEntities) {
        // Replaces the list reference without copying; passing null makes the getter return null
        // instead of the starting empty list.
        this.xunjianjiludetailEntities = xunjianjiludetailEntities;
    }
}
