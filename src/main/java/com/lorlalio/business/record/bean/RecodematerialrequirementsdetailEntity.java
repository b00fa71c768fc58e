/*
 * Maps one row of the ejc_record_budgetmanage_materialrequirementsdetail table to a MyBatis-Plus
 * entity, with each field bound to a column by an explicit @TableField name. It holds data only.
 * Every accessor reads or writes its field directly, with no validation, defaulting or derived
 * values, so null is stored and returned as given. Quantities use BigDecimal, bill state is an
 * Integer, and change state and base are text.
 */
package com.lorlalio.business.record.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The table name is given explicitly, so renaming this class does not move it to another table;
 * only changing this string does.
 */
@TableName("ejc_record_budgetmanage_materialrequirementsdetail")
public class RecodematerialrequirementsdetailEntity extends BaseEntity {

	/**
	 * Pinned serialization version: with it fixed at 1, compatible changes such as added fields
	 * still read instances serialized earlier, while a different value makes them fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A plain Long column mid. This entity declares no sub-entity list of its own, so linking rows
	 * by mid is left to the code that loads or saves them.
	 */
	@TableField(value = "mid")
	private Long mid;

	/**
	 * Long column original_id. Like every field here it stays null until a setter or the mapper
	 * fills it.
	 */
	@TableField(value = "original_id")
	private Long originalId;

	/**
	 * 单据编码
	 */
	@TableField(value = "bill_code")
	private String billCode;

    /**
     *设备、材料、构件及配件名称
     */
	@TableField(value = "name")
	private String name;

    /**
     *单据状态
     */
	@TableField(value = "bill_state")
	private Integer billState;

    /**
     * 变更状态
     */
	@TableField(value = "change_state")
	private String changeState;

    /**
     * 变更原因
     */
	@TableField(value = "change_reason")
	private String changeReason;

    /**
     * 生效日期
     */
	@TableField(value = "effect_date")
	private Date effectDate;

	/**
	 * 规格
	 */
	@TableField(value = "spec")
	private String spec;

    /**
     * 计量单位
     */
	@TableField(value = "measuring_unit")
	private String measuringUnit;

    /**
     * 基础
     */
	@TableField(value = "base")
	private String base;

	/**
	 * 主体
	 */
	@TableField(value = "main")
	private BigDecimal main;

    /**
     *装饰
     */
	@TableField(value = "decorate")
	private BigDecimal decorate;

    /**
     *小计
     */
	@TableField(value = "subtotal")
	private BigDecimal subtotal;

    /**
     *未用数量
     */
	@TableField(value = "other_num")
	private BigDecimal otherNum;

    /**
     *合计
     */
	@TableField(value = "total")
	private BigDecimal total;

    /**
     * 备注
     */
	@TableField(value = "remarks")
	private String remarks;

	public Long getMid() {
		return mid;
	}

	public void setMid(Long mid) {
		this.mid = mid;
	}

	public Long getOriginalId() {
		return originalId;
	}

	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns null when no state was set, so unboxing the result into an int throws
	 * NullPointerException.
	 */
	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public String getChangeState() {
		return changeState;
	}

	/**
	 * Change state is held as text. An Integer code such as those of ChangeStateEnum has to be
	 * converted by the caller, for example 1 stored as "1"; nothing here converts it.
	 */
	public void setChangeState(String changeState) {
		this.changeState = changeState;
	}

	public String getChangeReason() {
		return changeReason;
	}

	public void setChangeReason(String changeReason) {
		this.changeReason = changeReason;
	}

	/**
	 * Returns the stored Date itself, not a copy, so mutating the returned object changes this
	 * entity's effect date.
	 */
	public Date getEffectDate() {
		return effectDate;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so a later setTime on that object also
	 * changes this entity.
	 */
	public void setEffectDate(Date effectDate) {
		this.effectDate = effectDate;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getMeasuringUnit() {
		return measuringUnit;
	}

	public void setMeasuringUnit(String measuringUnit) {
		this.measuringUnit = measuringUnit;
	}

	/**
	 * base is text, unlike main and decorate, so it cannot be added to them without parsing first.
	 */
	public String getBase() {
		return base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	/**
	 * BigDecimal is immutable, so sharing the returned reference cannot alter this entity; only
	 * setMain can.
	 */
	public BigDecimal getMain() {
		return main;
	}

	public void setMain(BigDecimal main) {
		this.main = main;
	}

	public BigDecimal getDecorate() {
		return decorate;
	}

	public void setDecorate(BigDecimal decorate) {
		this.decorate = decorate;
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	/**
	 * Stores subtotal only. Total and otherNum are separate columns that are not recalculated, so
	 * a caller that changes one sets the others itself if they are to agree.
	 */
	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public BigDecimal getOtherNum() {
		return otherNum;
	}

	public void setOtherNum(BigDecimal otherNum) {
		this.otherNum = otherNum;
	}

	/**
	 * Returns the stored total column as last set. It is never computed from subtotal and otherNum
	 * in this class.
	 */
	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
}
