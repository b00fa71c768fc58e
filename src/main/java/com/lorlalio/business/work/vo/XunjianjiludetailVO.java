package com.lorlalio.business.work.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * One item row under XunjianjiluVO, shaped like SpotinspectdetailVO but with cause in place of
 * describes.
 */
public class XunjianjiludetailVO extends BaseVO {

    /**
     * The serial version is fixed; keep it so previously serialized rows still load.
     */
    private static final long serialVersionUID = 1L;

    //子表主键
    private Long mid;
    //排序
    private String sortcode;
    //检查项目名称
    private String eproject;
    //检查标准检查内容
    private String escondent;
    //其他说明
    private String othermessage;
    //设备完好情况
    private Long estime;
    //检查结果
    private String result;
    //维修原因
    private String cause;
    //备注
    private String remarks;
    //单据状态
    private Integer billState;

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
     * @return sortcode
     */
    public String getSortcode() {
        // sortcode is a String here, so ordering by it is textual and "10" sorts before "9".
        // SpotinspectdetailVO keeps this field as an Integer.
        return this.sortcode;
    }

    /**
     * 设置
     * @param sortcode
     */
    public void setSortcode(String sortcode) {
        this.sortcode = sortcode;
    }
    /**
     * 获取
     * @return eproject
     */
    public String getEproject() {
        return this.eproject;
    }

    /**
     * 设置
     * @param eproject
     */
    public void setEproject(String eproject) {
        this.eproject = eproject;
    }
    /**
     * 获取
     * @return escondent
     */
    public String getEscondent() {
        return this.escondent;
    }

    /**
     * 设置
     * @param escondent
     */
    public void setEscondent(String escondent) {
        this.escondent = escondent;
    }
    /**
     * 获取
     * @return othermessage
     */
    public String getOthermessage() {
        return this.othermessage;
    }

    /**
     * 设置
     * @param othermessage
     */
    public void setOthermessage(String othermessage) {
        this.othermessage = othermessage;
    }
    /**
     * 获取
     * @return estime
     */
    @ReferSerialTransfer(referCode="support-defdoc")
    public Long getEstime() {
        // estime is a Long id tied to support-defdoc; the condition text lives in the referenced
        // entry.
        return this.estime;
    }

    /**
     * 设置
     * @param estime
     */
    @ReferDeserialTransfer
    public void setEstime(Long estime) {
        this.estime = estime;
    }
    /**
     * 获取
     * @return result
     */
    public String getResult() {
        return this.result;
    }

    /**
     * 设置
     * @param result
     */
    public void setResult(String result) {
        this.result = result;
    }
    /**
     * 获取
     * @return cause
     */
    public String getCause() {
        // cause is free text and is not checked against estime or result.
        return this.cause;
    }

    /**
     * 设置
     * @param cause
     */
    public void setCause(String cause) {
        this.cause = cause;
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
}
