/*
 * Holds one bill as a header of plain fields plus a list of SpotinspectdetailVO rows, through
 * getters and setters that add no logic of their own. Most Long fields holding ids of other
 * records have getters marked ReferSerialTransfer with a refer code and setters marked
 * ReferDeserialTransfer, so the framework behind those annotations handles them; the String
 * display fields carry no marks. The one Date, insdate, is written and read by Jackson as a
 * "yyyy-MM-dd HH:mm:ss" string in GMT+8. No call order is needed: every field starts null except
 * the detail list, which starts empty and is handed to callers by reference.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpotInspectmainVO extends BaseVO {

    /**
     * Fixed at 1L so Java serialization checks this constant instead of a value computed from the
     * class shape, so adding a field does not by itself change the version check.
     */
    private static final long serialVersionUID = 1L;

    // 种类code
    private Long epdatailid;
    //计划编号
    private Long jihuacode;
    //编号
    private String code;
    //执行开始时间
    private String beginsate;
    //结束标准
    private Long endsate;
    //申请人
    private Long insuser;
    //申请日期
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date insdate;
    //申请部门
    private Long insdep;
    //是否需要维修
    private Long isrepair;
    //参与人员
    private String personus;
    //参与人数
    private Integer personnumber;
    //工作类别
    private Long cgcode;
    //备注
    private String remarks;
    //单据状态
    private Integer billState;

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
    //计划编号
    private String jhcode;
    //所属级别
    private String exaid;
    //检查级别
    private String ecname;
    //设备编号
    private String equid;

    /**
     * equid and the other ten String fields declared after billState carry text only, and none of
     * their accessors is annotated, so no refer handling touches them.
     */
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

    //明细
    private List<SpotinspectdetailVO> spotinspectdetailEntities = new ArrayList<SpotinspectdetailVO>();

    /**
     * 获取
     * @return epdatailid
     */
    public Long getEpdatailid() {
        // Returned as stored; unlike jihuacode, endsate, insuser, insdep, isrepair and cgcode,
        // this Long has no refer annotation.
        return this.epdatailid;
    }

    /**
     * 设置
     * @param epdatailid
     */
    public void setEpdatailid(Long epdatailid) {
        this.epdatailid = epdatailid;
    }
    /**
     * 获取
     * @return jihuacode
     */
    @ReferSerialTransfer(referCode="equexaminesplandetail")
    public Long getJihuacode() {
        // The ReferSerialTransfer mark with refer code equexaminesplandetail ties this Long to
        // that refer source; the getter itself returns only the raw id.
        return this.jihuacode;
    }

    /**
     * 设置
     * @param jihuacode
     */
    @ReferDeserialTransfer
    public void setJihuacode(Long jihuacode) {
        // The ReferDeserialTransfer mark pairs with the getter's mark; the setter does no lookup
        // or check and stores null as given.
        this.jihuacode = jihuacode;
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
     * @return beginsate
     */
    public String getBeginsate() {
        // A String with no JsonFormat, so any text set here is passed through unparsed; only
        // insdate gets the date pattern.
        return this.beginsate;
    }

    /**
     * 设置
     * @param beginsate
     */
    public void setBeginsate(String beginsate) {
        this.beginsate = beginsate;
    }
    /**
     * 获取
     * @return endsate
     */
    @ReferSerialTransfer(referCode="support-defdoc")
    public Long getEndsate() {
        // endsate, isrepair and cgcode all use refer code support-defdoc, so these three ids share
        // one refer source and differ only by field.
        return this.endsate;
    }

    /**
     * 设置
     * @param endsate
     */
    @ReferDeserialTransfer
    public void setEndsate(Long endsate) {
        this.endsate = endsate;
    }
    /**
     * 获取
     * @return insuser
     */
    @ReferSerialTransfer(referCode="idm-user")
    public Long getInsuser() {
        return this.insuser;
    }

    /**
     * 设置
     * @param insuser
     */
    @ReferDeserialTransfer
    public void setInsuser(Long insuser) {
        this.insuser = insuser;
    }
    /**
     * 获取
     * @return insdate
     */
    public Date getInsdate() {
        // The field's JsonFormat renders this in GMT+8, so an instant at 16:00 UTC is written with
        // hour 00 and the following day's date.
        return this.insdate;
    }

    /**
     * 设置
     * @param insdate
     */
    public void setInsdate(Date insdate) {
        this.insdate = insdate;
    }
    /**
     * 获取
     * @return insdep
     */
    @ReferSerialTransfer(referCode="idm-dept")
    public Long getInsdep() {
        return this.insdep;
    }

    /**
     * 设置
     * @param insdep
     */
    @ReferDeserialTransfer
    public void setInsdep(Long insdep) {
        this.insdep = insdep;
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
        // Nothing in this class keeps personnumber equal to the number of names in personus; each
        // is set on its own.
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
        // An Integer, so it stays null until set and callers that unbox it must handle that.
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
     * @return spotinspectdetailEntities
     */
    public List<SpotinspectdetailVO> getSpotinspectdetailEntities() {
        // Returns the field itself, not a copy, so rows added to the returned list change this
        // object.
        return spotinspectdetailEntities;
    }

    /**
     * 设置
     * @param spotinspectdetailEntities
     */
    public void setSpotinspectdetailEntities(List<SpotinspectdetailVO> spotinspectdetailEntities) {
        // Replaces the list reference outright: the list passed in is shared, not copied, and
        // passing null makes the getter return null instead of the starting empty list.
        this.spotinspectdetailEntities = spotinspectdetailEntities;
    }
}
