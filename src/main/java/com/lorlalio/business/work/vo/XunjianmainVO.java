package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Header of a patrol plan with its equipment rows. Fields ending in name, such as shopname and
 * depname, are Long ids of referenced records, not display text.
 */
public class XunjianmainVO extends BaseVO {

    /**
     * The serial version is fixed; changing it breaks loading of instances serialized under the
     * old value.
     */
    private static final long serialVersionUID = 1L;

    //编号
    private String code;
    //名称
    private String name;
    //设备编号
    private Long escode;
    //巡检分类
    private Long xjclass;
    //类别定义
    private Long xjtype;
    //日期
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date billdate;
    //计划开始时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date begindate;
    //计划结束时间
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date enddate;
    //时间间隔（天）
    private BigDecimal intervals;
    //车间名称
    private Long shopname;
    //制单人
    private Long usercode;
    //部门
    private Long depname;
    //预警提示天数
    private Integer yujingday;
    //报警提示天数
    private Integer baojingday;
    //备注
    private String remarks;
    //单据状态
    private Integer billState;

    //明细
    private List<XunjianmaindetailVO> xunjianmaindetailEntities = new ArrayList<XunjianmaindetailVO>();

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
     * @return name
     */
    public String getName() {
        return this.name;
    }

    /**
     * 设置
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * 获取
     * @return escode
     */
    @ReferSerialTransfer(referCode="equexaminesmain")
    public Long getEscode() {
        // escode is a Long id tied to refer code equexaminesmain despite its equipment number
        // comment; the detail rows carry equipment numbers as Strings.
        return this.escode;
    }

    /**
     * 设置
     * @param escode
     */
    @ReferDeserialTransfer
    public void setEscode(Long escode) {
        this.escode = escode;
    }
    /**
     * 获取
     * @return xjclass
     */
    @ReferSerialTransfer(referCode="support-defdoc")
    public Long getXjclass() {
        return this.xjclass;
    }

    /**
     * 设置
     * @param xjclass
     */
    @ReferDeserialTransfer
    public void setXjclass(Long xjclass) {
        this.xjclass = xjclass;
    }
    /**
     * 获取
     * @return xjtype
     */
    @ReferSerialTransfer(referCode="support-defdoc")
    public Long getXjtype() {
        // xjtype is a Long defdoc id here but a String in XunjianjiluVO.
        return this.xjtype;
    }

    /**
     * 设置
     * @param xjtype
     */
    @ReferDeserialTransfer
    public void setXjtype(Long xjtype) {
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
     * @return begindate
     */
    public Date getBegindate() {
        // begindate and enddate travel as "yyyy-MM-dd HH:mm:ss" strings at fixed GMT+8. Nothing
        // here checks their order or that intervals fits between them.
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
     * @return intervals
     */
    public BigDecimal getIntervals() {
        // intervals is a BigDecimal, so a day count such as 0.5 can be stored; it is not rounded
        // or validated here.
        return this.intervals;
    }

    /**
     * 设置
     * @param intervals
     */
    public void setIntervals(BigDecimal intervals) {
        this.intervals = intervals;
    }
    /**
     * 获取
     * @return shopname
     */
    @ReferSerialTransfer(referCode="equworkshop")
    public Long getShopname() {
        // shopname holds a Long id tied to refer code equworkshop, not the shop name text.
        return this.shopname;
    }

    /**
     * 设置
     * @param shopname
     */
    @ReferDeserialTransfer
    public void setShopname(Long shopname) {
        this.shopname = shopname;
    }
    /**
     * 获取
     * @return usercode
     */
    @ReferSerialTransfer(referCode="idm-user")
    public Long getUsercode() {
        return this.usercode;
    }

    /**
     * 设置
     * @param usercode
     */
    @ReferDeserialTransfer
    public void setUsercode(Long usercode) {
        this.usercode = usercode;
    }
    /**
     * 获取
     * @return depname
     */
    @ReferSerialTransfer(referCode="idm-dept")
    public Long getDepname() {
        return this.depname;
    }

    /**
     * 设置
     * @param depname
     */
    @ReferDeserialTransfer
    public void setDepname(Long depname) {
        this.depname = depname;
    }
    /**
     * 获取
     * @return yujingday
     */
    public Integer getYujingday() {
        // yujingday and baojingday are independent Integers; this class enforces no order between
        // them and allows null.
        return this.yujingday;
    }

    /**
     * 设置
     * @param yujingday
     */
    public void setYujingday(Integer yujingday) {
        this.yujingday = yujingday;
    }
    /**
     * 获取
     * @return baojingday
     */
    public Integer getBaojingday() {
        return this.baojingday;
    }

    /**
     * 设置
     * @param baojingday
     */
    public void setBaojingday(Integer baojingday) {
        this.baojingday = baojingday;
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
     * @return xunjianmaindetailEntities
     */
    public List<XunjianmaindetailVO> getXunjianmaindetailEntities() {
        // Returns the live list, so rows added through it belong to this plan. The list starts
        // empty and becomes null only if the setter is given null.
        return xunjianmaindetailEntities;
    }

    /**
     * 设置
     * @param xunjianmaindetailEntities
     */
    public void setXunjianmaindetailEntities(List<XunjianmaindetailVO> xunjianmaindetailEntities) {
        this.xunjianmaindetailEntities = xunjianmaindetailEntities;
    }
}
