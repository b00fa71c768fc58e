/*
 * Holds one detail row of XunjianmainVO, whose list is typed to this class, with getters and
 * setters that only store and return values. Only equname is a Long id with a ReferSerialTransfer
 * getter (refer code equequipment) and a ReferDeserialTransfer setter; every other field is a
 * plain String, Integer or Long whose accessors are unmarked. Several String fields share names
 * and types with those in XunjianjiluVO, so values can move between the two without conversion.
 * Fields are independent of each other and start null, so no call order is needed.
 */
package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class XunjianmaindetailVO extends BaseVO {

    /**
     * Fixed at 1L so Java serialization checks this constant rather than a computed one, so adding
     * a field does not by itself change the version check.
     */
    private static final long serialVersionUID = 1L;

    //子表主键
    private Long mid;
    //设备编号
    private String equcode;
    //设备名称
    private Long equname;
    //车间主任(原生产区)
    private String equworkshop;
    //设备岗位代码(班长)
    private String equplace;
    //设备所在生产区(车间)
    private String equproduction;
    //备注
    private String remarks;
    //表体单据状态
    private Integer billState;

    //参与计划名称
    private String jhname;
    //设备名称
    private String equnames;
    //设备规格
    private String equspecs;
    //设备类型
    private String exname;
    //设备类型
    private String excode;
    //计划编号
    private String code;
    //所属级别
    private String exaid;
    //检查级别
    private String ecname;
    //状态
    private String status;
    //设备编号
    private String equid;
    //巡检类型
    private String xjtypename;

    /**
     * The String fields with these accessors have no refer marks, so values are returned exactly
     * as set.
     */
    public String getXjtypename() {
        return xjtypename;
    }

    public void setXjtypename(String xjtypename) {
        this.xjtypename = xjtypename;
    }

    public String getEquid() {
        return equid;
    }

    public void setEquid(String equid) {
        this.equid = equid;
    }

    /**
     * A free String; no set of allowed values is enforced here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * This row-level code is separate from the header code in XunjianmainVO; nothing here links
     * the two.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExcode() {
        return excode;
    }

    public void setExcode(String excode) {
        this.excode = excode;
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

    /**
     * 获取
     * @return mid
     */
    public Long getMid() {
        return this.mid;
    }

    /**
     * 设置
     * @param mid
     */
    public void setMid(Long mid) {
        this.mid = mid;
    }
    /**
     * 获取
     * @return equcode
     */
    public String getEqucode() {
        return this.equcode;
    }

    /**
     * 设置
     * @param equcode
     */
    public void setEqucode(String equcode) {
        this.equcode = equcode;
    }
    /**
     * 获取
     * @return equname
     */
    @ReferSerialTransfer(referCode="equequipment")
    public Long getEquname() {
        // equname holds a Long id handled by the equequipment refer marks, while equnames is a
        // separate String; nothing here keeps the two in step.
        return this.equname;
    }

    /**
     * 设置
     * @param equname
     */
    @ReferDeserialTransfer
    public void setEquname(Long equname) {
        this.equname = equname;
    }
    /**
     * 获取
     * @return equworkshop
     */
    public String getEquworkshop() {
        return this.equworkshop;
    }

    /**
     * 设置
     * @param equworkshop
     */
    public void setEquworkshop(String equworkshop) {
        this.equworkshop = equworkshop;
    }
    /**
     * 获取
     * @return equplace
     */
    public String getEquplace() {
        return this.equplace;
    }

    /**
     * 设置
     * @param equplace
     */
    public void setEquplace(String equplace) {
        this.equplace = equplace;
    }
    /**
     * 获取
     * @return equproduction
     */
    public String getEquproduction() {
        return this.equproduction;
    }

    /**
     * 设置
     * @param equproduction
     */
    public void setEquproduction(String equproduction) {
        this.equproduction = equproduction;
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
        // This row's own billState; nothing in this class copies or checks it against the header's
        // billState in XunjianmainVO.
        return this.billState;
    }

    /**
     * 设置
     * @param billState
     */
    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
