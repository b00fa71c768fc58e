/*
 * Maps one row of table ejc_change_budgetmanage_budgetestsumdetail. It holds a changeMid, an
 * originalId, text columns and BigDecimal amounts, exposed only through getters and setters. The
 * total field is stored as given: nothing here adds engineering, purchase and installEngineering
 * to produce it, or checks it against them.
 */
package com.lorlalio.business.change.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_change_budgetmanage_budgetestsumdetail")
public class ChangeestimatesummarydetailEntity extends BaseEntity {

	/**
	 * Fixed serialization id, relevant only when instances are serialized; field changes leave it
	 * at 1L.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Long column change_mid, the same property and column name used by the other detail entities
	 * in this package.
	 */
	@TableField(value = "change_mid")
	private Long changeMid;
	/**
	 * 包含原始的id
	 */
	@TableField(value = "original_id")
	private Long originalId;
	/**
	 * 序号
	 */
	@TableField(value = "sort")
	private String sort;
	/**
	 * 清单项目编码
	 */
	@TableField(value = "inventory_code")
	private String inventoryCode;
	/**
	 * 工程项目名称
	 */
	@TableField(value = "engineering_name")
	private String engineeringName;
	/**
	 * 工程量（规模）
	 */
	@TableField(value = "engineering_scale")
	private BigDecimal engineeringScale;
	/**
	 * BigDecimal column engineering, a separate column from engineering_scale. Like purchase and
	 * installEngineering, it is stored next to total without being summed here.
	 */
	@TableField(value = "engineering")
	private BigDecimal engineering;
	/**
	 * 采购
	 */
	@TableField(value = "purchase")
	private BigDecimal purchase;
	/**
	 * 安装工程
	 */
	@TableField(value = "install_engineering")
	private BigDecimal installEngineering;
	/**
	 * 合计
	 */
	@TableField(value = "total")
	private BigDecimal total;
	/**
	 * 备注
	 */
	@TableField(value = "memo")
	private String memo;
	/**
	 * Plain String column tid, stored without any format check.
	 */
	@TableField(value = "tid")
	private String tid;

	/**
	 * String column tpid, set only through setTpid and independent of tid.
	 */
	@TableField(value = "tpid")
	private String tpid;

	public Long getChangeMid() {
		return changeMid;
	}

	public void setChangeMid(Long changeMid) {
		this.changeMid = changeMid;
	}

	public Long getOriginalId() {
		return originalId;
	}

	public void setOriginalId(Long originalId) {
		this.originalId = originalId;
	}

	/**
	 * sort is a String, so values compare as text: "10".compareTo("9") is negative.
	 */
	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getInventoryCode() {
		return inventoryCode;
	}

	public void setInventoryCode(String inventoryCode) {
		this.inventoryCode = inventoryCode;
	}

	public String getEngineeringName() {
		return engineeringName;
	}

	public void setEngineeringName(String engineeringName) {
		this.engineeringName = engineeringName;
	}

	public BigDecimal getEngineeringScale() {
		return engineeringScale;
	}

	public void setEngineeringScale(BigDecimal engineeringScale) {
		this.engineeringScale = engineeringScale;
	}

	public BigDecimal getEngineering() {
		return engineering;
	}

	public void setEngineering(BigDecimal engineering) {
		this.engineering = engineering;
	}

	public BigDecimal getPurchase() {
		return purchase;
	}

	public void setPurchase(BigDecimal purchase) {
		this.purchase = purchase;
	}

	public BigDecimal getInstallEngineering() {
		return installEngineering;
	}

	public void setInstallEngineering(BigDecimal installEngineering) {
		this.installEngineering = installEngineering;
	}

	/**
	 * To compare total with the sum of the three amounts, use compareTo. new
	 * BigDecimal("3.0").equals(new BigDecimal("3.00")) is false, though compareTo returns 0.
	 */
	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public String getMemo() {
		return memo;
	}

	/**
	 * Stores any memo text, null or empty included, without trimming or a length check.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getTpid() {
		return tpid;
	}

	public void setTpid(String tpid) {
		this.tpid = tpid;
	}
}
