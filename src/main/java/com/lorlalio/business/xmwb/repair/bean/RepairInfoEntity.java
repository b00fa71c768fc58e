/*
 * Holds one repair line as a MyBatis-Plus entity, with each column field bound by @TableField to a
 * column of ejc_xmwb_repair_info. The class has only plain getters and setters, so planned, actual
 * and reviewed quantities and amounts are stored side by side and never derived from each other. A
 * line carries its repair bill id in repairId, photo and attachment columns for three stages, and
 * a non-column list of redirect rows that refer back to it through RepairRedirectEntity.infoId.
 */
package com.lorlalio.business.xmwb.repair.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName( "ejc_xmwb_repair_info")
public class RepairInfoEntity extends BaseEntity {

	/**
	 * Pinned so that adding or reordering fields does not by itself change the serialization
	 * version id Java would otherwise compute.
	 */
	private static final long serialVersionUID = 1L;

    //修缮单ID
    @TableField(value = "repair_id")
	private Long repairId;
    //名称
    @TableField(value = "name")
	private String name;
    //数量
    @TableField(value = "num")
	private BigDecimal num;
    //单价
    @TableField(value = "price")
	private BigDecimal price;
    //金额
    @TableField(value = "mny")
	private BigDecimal mny;
    //实际数量
    @TableField(value = "real_num")
	private BigDecimal realNum;
    //实际金额
    @TableField(value = "real_mny")
	private BigDecimal realMny;
    //编码
    @TableField(value = "code")
	private String code;
    //单位
    @TableField(value = "info_unit")
	private String infoUnit;
    //维修数量
    @TableField(value = "review_num")
	private BigDecimal reviewNum;
    //维修单价
    @TableField(value = "review_price")
	private BigDecimal reviewPrice;
    //维修金额（含改存）
    @TableField(value = "review_mny")
	private BigDecimal reviewMny;
    //问题描述
    @TableField(value = "problem_desc")
	private String problemDesc;
    //开始时间
	@JsonFormat(pattern="yyyy-MM-dd HH:mm",timezone="GMT+8")
    @TableField(value = "begin_time")
	private Date beginTime;
    //结束时间
	@JsonFormat(pattern="yyyy-MM-dd HH:mm",timezone="GMT+8")
    @TableField(value = "end_time")
	private Date endTime;
    //是否产生改存
	@TableField(value = "redirect_flag")
	private Integer redirectFlag;
	//改存总金额
	@TableField(value = "redirect_mny")
	private BigDecimal redirectMny;
	//材料分类
	@TableField(value = "file_type")
	private String fileType;
	//iec回传标识
	@TableField(value = "info_nc_flag")
	private Integer infoNcFlag;
	//对账合同
	@TableField(value = "zkcontract")
	private String zkcontract;
	//对账供应商
	@TableField(value = "zkcorpname")
	private String zkcorpname;
	//维护前照片
	@TableField(value = "before_pic")
	private String beforePic;
	//维护中照片
	@TableField(value = "repair_pic")
	private String repairPic;
	//维护后照片
	@TableField(value = "after_pic")
	private String afterPic;
	//维护前附件
	@TableField(value = "before_file")
	private String beforeFile;
	//维护中附件
	@TableField(value = "repair_file")
	private String repairFile;
	//维护后附件
	@TableField(value = "after_file")
	private String afterFile;
	//合同履约类型
	@TableField(value = "use_type")
	private Long useType;
	//累计改存金额
	@TableField(value = "sum_redirect_mny")
	private BigDecimal sumRedirectMny;

	/**
	 * exist = false makes MyBatis-Plus leave this list out of inserts, updates and selects on this
	 * table. The SubEntity annotation names the repairRedirectService bean and the child field
	 * infoId for it.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "repairRedirectService", pidName = "infoId")
	private List<RepairRedirectEntity> repairRedirectEntities = new ArrayList<>();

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
	 * mny, realMny and reviewMny are independent stored values: setting num or price never updates
	 * mny, so callers must keep the amounts consistent themselves.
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
	 * Jackson reads and writes beginTime and endTime with pattern yyyy-MM-dd HH:mm in GMT+8, so
	 * seconds are dropped and input must match that pattern. For example, an instant at 02:30:45
	 * UTC is written with 10:30 as its time. Nothing here checks that endTime follows beginTime.
	 */
	public Date getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * redirectFlag is a nullable Integer, so compare it with equals or check for null before
	 * unboxing it.
	 */
	public Integer getRedirectFlag() {
		return redirectFlag;
	}

	public void setRedirectFlag(Integer redirectFlag) {
		this.redirectFlag = redirectFlag;
	}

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

	/**
	 * Returns the held list itself rather than a copy, so a caller's edits change this entity's
	 * children. It starts as an empty list, not null.
	 */
	public List<RepairRedirectEntity> getRepairRedirectEntities() {
		return repairRedirectEntities;
	}

	/**
	 * Accepts null, after which the getter returns null instead of an empty list.
	 */
	public void setRepairRedirectEntities(List<RepairRedirectEntity> repairRedirectEntities) {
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
	 * sumRedirectMny is stored apart from redirectMny and from the mny of each redirect row;
	 * nothing here recomputes it when the list changes.
	 */
	public BigDecimal getSumRedirectMny() {
		return sumRedirectMny;
	}

	public void setSumRedirectMny(BigDecimal sumRedirectMny) {
		this.sumRedirectMny = sumRedirectMny;
	}
}
