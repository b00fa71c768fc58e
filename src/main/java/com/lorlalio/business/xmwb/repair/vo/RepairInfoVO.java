/*
 * Describes one item in a repair's problem list: its sequence code, name and unit, the quantity,
 * unit price and amount set before repair is ordered, the actual and reviewed figures, work start
 * and end times, photo and attachment strings for each stage, a use type, and redirect data.
 * Redirect records for the item sit in repairRedirectEntities, with a flag, a single amount and a
 * total beside them. Only the two time fields carry Jackson formatting; everything else is plain
 * storage with no computed values.
 */
package com.lorlalio.business.xmwb.repair.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RepairInfoVO extends BaseVO {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, null until set; RepairRedirectVO carries a field of the same name and type.
     */
    private Long repairId;

    /**
     * 序号
     */
    private String code;

    /**
     * 名称
     */
    private String name;

    /**
     * 下达维修前数量
     */
    private BigDecimal num;

    /**
     * 下达维修前综合单价
     */
    private BigDecimal price;

    /**
     * 下达维修前合价
     */
    private BigDecimal mny;

    /**
     * 实际数量
     */
    private BigDecimal realNum;

    /**
     * 实际金额
     */
    private BigDecimal realMny;

    /**
     * 单位
     */
    private String infoUnit;

    /**
     * 审核数量
     */
    private BigDecimal reviewNum;

    /**
     * 审核价
     */
    private BigDecimal reviewPrice;

    /**
     * 审核金额
     */
    private BigDecimal reviewMny;

    /**
     * 问题描述
     */
    private String problemDesc;

    /**
     * 开始时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date beginTime;

    /**
     * 结束时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", timezone = "GMT+8")
    private Date endTime;

    /**
     * 是否重定向
     */
    private Integer redirectFlag;

    /**
     * 重定向金额
     */
    private BigDecimal redirectMny;

    /**
     * 维修信息工程类型
     */
    private String fileType;

    /**
     * 是否回写NC标记
     */
    private Integer infoNcFlag;

    /**
     * 合同编码
     */
    private String zkcontract;

    /**
     * 分供商名称
     */
    private String zkcorpname;

    /**
     * 维修前问题照片
     */
    private String beforePic;

    /**
     * 问题治理过程照片
     */
    private String repairPic;

    /**
     * 完工后问题照片
     */
    private String afterPic;

    /**
     * 维修前问题附件
     */
    private String beforeFile;

    /**
     * 问题治理过程附件
     */
    private String repairFile;

    /**
     * 完工后问题附件
     */
    private String afterFile;

    /**
     * 使用类型
     */
    private Long useType;

    /**
     * Display text for useType, set independently of it; no lookup happens here.
     */
    private String useTypeName;

    /**
     * 重定向总金额
     */
    private BigDecimal sumRedirectMny;

    /**
     * Starts as an empty ArrayList, so getRepairRedirectEntities returns a non-null list unless a
     * setter stores null.
     */
    private List<RepairRedirectVO> repairRedirectEntities = new ArrayList<>();

    public Long getRepairId() {
        return repairId;
    }

    public void setRepairId(Long repairId) {
        this.repairId = repairId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Returned as stored; no code here multiplies num by price, so the amount can disagree with
     * them if a caller sets only one side.
     */
    public BigDecimal getMny() {
        return mny;
    }

    public void setMny(BigDecimal mny) {
        this.mny = mny;
    }

    public BigDecimal getRealNum() {
        return realNum;
    }

    public void setRealNum(BigDecimal realNum) {
        this.realNum = realNum;
    }

    public BigDecimal getRealMny() {
        return realMny;
    }

    public void setRealMny(BigDecimal realMny) {
        this.realMny = realMny;
    }

    /**
     * The sequence code is text, so any numeric order must be parsed out; compared as strings,
     * "10" sorts before "2".
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getInfoUnit() {
        return infoUnit;
    }

    public void setInfoUnit(String infoUnit) {
        this.infoUnit = infoUnit;
    }

    public BigDecimal getReviewNum() {
        return reviewNum;
    }

    public void setReviewNum(BigDecimal reviewNum) {
        this.reviewNum = reviewNum;
    }

    public BigDecimal getReviewPrice() {
        return reviewPrice;
    }

    public void setReviewPrice(BigDecimal reviewPrice) {
        this.reviewPrice = reviewPrice;
    }

    public BigDecimal getReviewMny() {
        return reviewMny;
    }

    public void setReviewMny(BigDecimal reviewMny) {
        this.reviewMny = reviewMny;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }

    /**
     * Jackson writes this as year-month-day hour:minute in GMT+8 and reads the same pattern back,
     * so seconds are lost on a round trip: a time of 09:30:45 comes back as 09:30:00, and an
     * instant at 01:30 UTC prints as 09:30.
     */
    public Date getBeginTime() {
        return beginTime;
    }

    /**
     * Stores the caller's Date object itself, and the getter hands it back the same way, so
     * changing that Date later alters this item's time.
     */
    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Uses the same minute-precision GMT+8 JSON format as beginTime; nothing here checks that it
     * is not before beginTime.
     */
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * Boxed Integer, null when unset; this class never relates it to whether
     * repairRedirectEntities is empty.
     */
    public Integer getRedirectFlag() {
        return redirectFlag;
    }

    public void setRedirectFlag(Integer redirectFlag) {
        this.redirectFlag = redirectFlag;
    }

    /**
     * A single redirect amount, kept apart from sumRedirectMny; neither is worked out from the
     * redirect list here.
     */
    public BigDecimal getRedirectMny() {
        return redirectMny;
    }

    public void setRedirectMny(BigDecimal redirectMny) {
        this.redirectMny = redirectMny;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * Boxed Integer, null when unset; the class gives no meaning to its values.
     */
    public Integer getInfoNcFlag() {
        return infoNcFlag;
    }

    public void setInfoNcFlag(Integer infoNcFlag) {
        this.infoNcFlag = infoNcFlag;
    }

    public String getZkcontract() {
        return zkcontract;
    }

    public void setZkcontract(String zkcontract) {
        this.zkcontract = zkcontract;
    }

    public String getZkcorpname() {
        return zkcorpname;
    }

    public void setZkcorpname(String zkcorpname) {
        this.zkcorpname = zkcorpname;
    }

    public String getBeforePic() {
        return beforePic;
    }

    public void setBeforePic(String beforePic) {
        this.beforePic = beforePic;
    }

    public String getRepairPic() {
        return repairPic;
    }

    public void setRepairPic(String repairPic) {
        this.repairPic = repairPic;
    }

    public String getAfterPic() {
        return afterPic;
    }

    public void setAfterPic(String afterPic) {
        this.afterPic = afterPic;
    }

    public Long getUseType() {
        return useType;
    }

    public void setUseType(Long useType) {
        this.useType = useType;
    }

    public String getUseTypeName() {
        return useTypeName;
    }

    public void setUseTypeName(String useTypeName) {
        this.useTypeName = useTypeName;
    }

    /**
     * Returns the live list, so entries added by a caller become part of this item without calling
     * the setter.
     */
    public List<RepairRedirectVO> getRepairRedirectEntities() {
        return repairRedirectEntities;
    }

    /**
     * Keeps the given reference rather than copying, so later edits to the caller's list show here
     * and null replaces the empty default.
     */
    public void setRepairRedirectEntities(List<RepairRedirectVO> repairRedirectEntities) {
        this.repairRedirectEntities = repairRedirectEntities;
    }

    public String getBeforeFile() {
        return beforeFile;
    }

    public void setBeforeFile(String beforeFile) {
        this.beforeFile = beforeFile;
    }

    public String getRepairFile() {
        return repairFile;
    }

    public void setRepairFile(String repairFile) {
        this.repairFile = repairFile;
    }

    public String getAfterFile() {
        return afterFile;
    }

    public void setAfterFile(String afterFile) {
        this.afterFile = afterFile;
    }

    /**
     * Nothing here updates it when repairRedirectEntities changes; a caller that appends two
     * entries with mny 300 and 200 must store the total itself.
     */
    public BigDecimal getSumRedirectMny() {
        return sumRedirectMny;
    }

    public void setSumRedirectMny(BigDecimal sumRedirectMny) {
        this.sumRedirectMny = sumRedirectMny;
    }
}
