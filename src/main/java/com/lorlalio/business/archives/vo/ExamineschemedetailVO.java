/*
 * Holds one check-detail row: a Long mid, text for the check item, content and other notes, a Long
 * cycle code, remarks and an Integer sort order, each exposed by a getter and setter with no
 * logic. Only estime has refer annotations; mid and the other fields pass through as stored.
 * Setters accept null for every field.
 */
package com.lorlalio.business.archives.vo;

import com.lorlalio.framework.skeleton.refer.annotation.ReferDeserialTransfer;
import com.lorlalio.framework.skeleton.refer.annotation.ReferSerialTransfer;
import com.lorlalio.framework.skeleton.template.BaseVO;

public class ExamineschemedetailVO extends BaseVO {

    /**
     * Java serialization reads this fixed version when instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored as a raw Long; unlike estime its accessors carry no refer annotation.
     */
    private Long mid;

    private String eproject;

    private String escondent;

    private String othermessage;

    /**
     * Stored as a Long code, not as a count of days or a Duration, so arithmetic on it gives no
     * period.
     */
    private Long estime;

    private String remarks;

    /**
     * Integer order key, so values compare numerically: 9 sorts before 10.
     */
    private Integer sortcode;

    /**
     * Integer, so null and 0 are distinct; nothing here sets a default.
     */
    private Integer billState;

    public Long getMid() {
        return this.mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }
    /**
     * 获取检查项目
     * @return eproject
     */
    public String getEproject() {
        return this.eproject;
    }

    /**
     * 设置检查项目
     * @param eproject
     */
    public void setEproject(String eproject) {
        this.eproject = eproject;
    }
    /**
     * 获取检查内容
     * @return escondent
     */
    public String getEscondent() {
        return this.escondent;
    }

    /**
     * 设置检查内容
     * @param escondent
     */
    public void setEscondent(String escondent) {
        this.escondent = escondent;
    }
    /**
     * 获取其他说明
     * @return othermessage
     */
    public String getOthermessage() {
        return this.othermessage;
    }

    /**
     * 设置其他说明
     * @param othermessage
     */
    public void setOthermessage(String othermessage) {
        this.othermessage = othermessage;
    }
    /**
     * 获取检查周期
     * @return estime
     */
    @ReferSerialTransfer(referCode = "support-defdoc" )
    public Long getEstime() {
        // Returns the raw code; the getter's ReferSerialTransfer names "support-defdoc", the same
        // refer code as the category fields in EquipmentVO.
        return this.estime;
    }

    /**
     * 设置检查周期
     * @param estime
     */
    @ReferDeserialTransfer
    public void setEstime(Long estime) {
        // Stores the code exactly as given; the ReferDeserialTransfer annotation marks this setter
        // for whatever processes it.
        this.estime = estime;
    }
    /**
     * 获取备注
     * @return remarks
     */
    public String getRemarks() {
        return this.remarks;
    }

    /**
     * 设置备注
     * @param remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    /**
     * 获取排序号
     * @return sortcode
     */
    public Integer getSortcode() {
        return this.sortcode;
    }

    /**
     * 设置排序号
     * @param sortcode
     */
    public void setSortcode(Integer sortcode) {
        this.sortcode = sortcode;
    }

    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }
}
