/*
 * Persistent row of the ejc_prosub_equip_use_confirm_detail table, tying a confirmation by
 * confirmId to an apply detail line by applyDetailId, its apply header by applyId and applyCode,
 * and an equipment record by equipDocId. Unlike the apply detail entity, applyCode here is a real
 * column, so it is written and read with the row. Every field is mapped and exposed through plain
 * getters and setters with no checks or derived values.
 */
package com.lorlalio.business.prosub.equip.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_prosub_equip_use_confirm_detail")
public class EquipUseConfirmDetailEntity extends BaseEntity {

	/**
	 * The serialization id is the default 1L; changing it breaks deserialization of instances
	 * serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "detail_memo")
	private String detailMemo;

	/**
	 * applyId and applyDetailId are stored as raw ids, with no mapping-level link to the apply
	 * tables.
	 */
	@TableField(value = "apply_id")
	private Long applyId;//对应设备使用申请单id

	@TableField(value = "apply_code")
	private String applyCode;//对应设备使用申请单单号

	@TableField(value = "apply_detail_id")
	private Long applyDetailId;//对应使用申请单子表id

	@TableField(value = "confirm_id")
	private Long confirmId;//对应使用确认单id

	@TableField(value = "equip_doc_id")
	private Long equipDocId;//对应设备档案id

	@TableField(value = "equip_name")
	private String equipName;//设备名称

	@TableField(value = "equip_code")
	private String equipCode;//设备编号

	@TableField(value = "equip_spec")
	private String equipSpec;//设备规格

	@TableField(value = "use_time")
	private BigDecimal useTime;//预计使用时间

	@TableField(value = "use_part_content")
	private String usePartContent;//使用部位及工程内容

	/**
	 * Start and end dates are kept as strings, so this class does no date parsing or ordering
	 * check; comparing them depends on their text format.
	 */
	@TableField(value = "start_time_str")
	private String startTimeStr;//起始日期

	@TableField(value = "end_time_str")
	private String endTimeStr;//终止日期

	/**
	 * finishWorkNum is a String rather than a number, so any arithmetic on it needs a parse by the
	 * caller.
	 */
	@TableField(value = "finish_work_num")
	private String finishWorkNum;//完成工作量

	/**
	 * Price and amount are stored independently: nothing here computes detailTaxMny from
	 * detailTaxPrice and a quantity, so the two can disagree if callers set them separately.
	 */
	@TableField(value = "detail_tax_price")
	private BigDecimal detailTaxPrice;//含税单价

	@TableField(value = "detail_tax_mny")
	private BigDecimal detailTaxMny;//含税金额

	public String getDetailMemo() {
		return detailMemo;
	}

	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}

	public Long getApplyId() {
		return applyId;
	}

	public void setApplyId(Long applyId) {
		this.applyId = applyId;
	}

	public String getApplyCode() {
		return applyCode;
	}

	public void setApplyCode(String applyCode) {
		this.applyCode = applyCode;
	}

	public Long getApplyDetailId() {
		return applyDetailId;
	}

	public void setApplyDetailId(Long applyDetailId) {
		this.applyDetailId = applyDetailId;
	}

	public Long getConfirmId() {
		return confirmId;
	}

	public void setConfirmId(Long confirmId) {
		this.confirmId = confirmId;
	}

	public Long getEquipDocId() {
		return equipDocId;
	}

	public void setEquipDocId(Long equipDocId) {
		this.equipDocId = equipDocId;
	}

	public String getEquipName() {
		return equipName;
	}

	public void setEquipName(String equipName) {
		this.equipName = equipName;
	}

	public String getEquipCode() {
		return equipCode;
	}

	public void setEquipCode(String equipCode) {
		this.equipCode = equipCode;
	}

	public String getEquipSpec() {
		return equipSpec;
	}

	public void setEquipSpec(String equipSpec) {
		this.equipSpec = equipSpec;
	}

	public BigDecimal getUseTime() {
		return useTime;
	}

	public void setUseTime(BigDecimal useTime) {
		this.useTime = useTime;
	}

	public String getUsePartContent() {
		return usePartContent;
	}

	public void setUsePartContent(String usePartContent) {
		this.usePartContent = usePartContent;
	}

	public String getStartTimeStr() {
		return startTimeStr;
	}

	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

	public String getEndTimeStr() {
		return endTimeStr;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public String getFinishWorkNum() {
		return finishWorkNum;
	}

	public void setFinishWorkNum(String finishWorkNum) {
		this.finishWorkNum = finishWorkNum;
	}

	public BigDecimal getDetailTaxPrice() {
		return detailTaxPrice;
	}

	public void setDetailTaxPrice(BigDecimal detailTaxPrice) {
		this.detailTaxPrice = detailTaxPrice;
	}

	public BigDecimal getDetailTaxMny() {
		return detailTaxMny;
	}

	public void setDetailTaxMny(BigDecimal detailTaxMny) {
		this.detailTaxMny = detailTaxMny;
	}
}
