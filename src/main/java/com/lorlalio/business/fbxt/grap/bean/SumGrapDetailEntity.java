/*
 * Describes one detail line of a summary of actual instructions, stored in
 * ejc_fbxt_sum_grap_detail and keyed through BaseEntity. A line links upward to its summary row
 * and back to the simulated-list measurement and its detail line. It names a list item by id,
 * code, name and unit. It carries the reported quantity, price and amount, plus the approved
 * quantity and amount and a saved earlier quantity. parentId and leafFlag place the line in a
 * tree. All getters and setters store and return values as given.
 */
package com.lorlalio.business.fbxt.grap.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * Each field names its column explicitly through TableField, so renaming a Java field does not
 * change the database column.
 */
@TableName(value = "ejc_fbxt_sum_grap_detail")
public class SumGrapDetailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * 对应的实际指令汇总单表主键
	 */
	@TableField(value = "sum_grap_id")
	private java.lang.Long sumGrapId;
	/**
	 * 备注
	 */
	@TableField(value = "memo")
	private java.lang.String memo;
	/**
	 * 当前提报人Id
	 */
	@TableField(value = "commit_user_id")
	private java.lang.Long commitUserId;
	/**
	 * 当前提报人姓名
	 */
	@TableField(value = "commit_user_name")
	private java.lang.String commitUserName;
	/**
	 * 清单id
	 */
	@TableField(value = "info_id")
	private java.lang.String infoId;
	/**
	 * 清单编码
	 */
	@TableField(value = "info_code")
	private java.lang.String infoCode;
	/**
	 * 清单名称
	 */
	@TableField(value = "info_name")
	private java.lang.String infoName;
	/**
	 * 计量单位
	 */
	@TableField(value = "unit")
	private java.lang.String unit;
	/**
	 * 当前模拟工程量
	 */
	@TableField(value = "num")
	private java.math.BigDecimal num;
	/**
	 * 当前单价
	 */
	@TableField(value = "price")
	private java.math.BigDecimal price;
	/**
	 * 当前金额
	 */
	@TableField(value = "mny")
	private java.math.BigDecimal mny;
	/**
	 * 项目页签构造
	 */
	@TableField(value = "construction")
	private java.lang.String construction;
	/**
	 * 方案描述
	 */
	@TableField(value = "description")
	private java.lang.String description;
	/**
	 * 关联模拟清单计量单主键
	 */
	@TableField(value = "grap_id")
	private java.lang.Long grapId;
	/**
	 * 关联模拟清单明细计量主键
	 */
	@TableField(value = "grap_detail_id")
	private java.lang.Long grapDetailId;
	/**
	 * 父节点id
	 */
	@TableField(value = "parent_id")
	private java.lang.Long parentId;
	/**
	 * 末级节点标志
	 */
	@TableField(value = "leaf_flag")
	private java.lang.Integer leafFlag;
	/**
	 * 本次实际签认工程量
	 */
	@TableField(value = "approve_num")
	private java.math.BigDecimal approveNum;
	/**
	 * 本次实际签认金额
	 */
	@TableField(value = "approve_mny")
	private java.math.BigDecimal approveMny;
	/**
	 * 清单在价格结构树中的index
	 */
	@TableField(value = "detail_index")
	private java.lang.String detailIndex;
	/**
	 * 重新提报时保存的旧工程量
	 */
	@TableField(value = "old_num")
	private java.math.BigDecimal oldNum;

	/**
	 * sumGrapId is the Long key of the owning summary row. infoId, by contrast, is a String, so
	 * list-item ids and row keys are not interchangeable.
	 */
	public java.lang.Long getSumGrapId() {
		return sumGrapId;
	}

	public void setSumGrapId(java.lang.Long sumGrapId) {
		this.sumGrapId = sumGrapId;
	}

	public java.lang.String getMemo() {
		return memo;
	}

	public void setMemo(java.lang.String memo) {
		this.memo = memo;
	}

	public java.lang.Long getCommitUserId() {
		return commitUserId;
	}

	public void setCommitUserId(java.lang.Long commitUserId) {
		this.commitUserId = commitUserId;
	}

	public java.lang.String getCommitUserName() {
		return commitUserName;
	}

	public void setCommitUserName(java.lang.String commitUserName) {
		this.commitUserName = commitUserName;
	}

	public java.lang.String getInfoId() {
		return infoId;
	}

	public void setInfoId(java.lang.String infoId) {
		this.infoId = infoId;
	}

	public java.lang.String getInfoCode() {
		return infoCode;
	}

	public void setInfoCode(java.lang.String infoCode) {
		this.infoCode = infoCode;
	}

	public java.lang.String getInfoName() {
		return infoName;
	}

	public void setInfoName(java.lang.String infoName) {
		this.infoName = infoName;
	}

	public java.lang.String getUnit() {
		return unit;
	}

	public void setUnit(java.lang.String unit) {
		this.unit = unit;
	}

	/**
	 * num, price and mny are stored independently, and no method here derives mny from num and
	 * price. A caller that changes num from 5 to 6 at price 10 must also set mny to 60 itself.
	 */
	public java.math.BigDecimal getNum() {
		return num;
	}

	public void setNum(java.math.BigDecimal num) {
		this.num = num;
	}

	public java.math.BigDecimal getPrice() {
		return price;
	}

	public void setPrice(java.math.BigDecimal price) {
		this.price = price;
	}

	public java.math.BigDecimal getMny() {
		return mny;
	}

	public void setMny(java.math.BigDecimal mny) {
		this.mny = mny;
	}

	public java.lang.String getConstruction() {
		return construction;
	}

	public void setConstruction(java.lang.String construction) {
		this.construction = construction;
	}

	public java.lang.String getDescription() {
		return description;
	}

	public void setDescription(java.lang.String description) {
		this.description = description;
	}

	/**
	 * grapId and grapDetailId point to the simulated measurement and its detail line, separate
	 * from sumGrapId. One detail line therefore refers to both the summary and the simulated
	 * source.
	 */
	public java.lang.Long getGrapId() {
		return grapId;
	}

	public void setGrapId(java.lang.Long grapId) {
		this.grapId = grapId;
	}

	public java.lang.Long getGrapDetailId() {
		return grapDetailId;
	}

	public void setGrapDetailId(java.lang.Long grapDetailId) {
		this.grapDetailId = grapDetailId;
	}

	/**
	 * parentId and leafFlag together place the line in a tree. leafFlag is an Integer whose
	 * meaning for each value is not fixed in this class, and a root line may carry a null
	 * parentId.
	 */
	public java.lang.Long getParentId() {
		return parentId;
	}

	public void setParentId(java.lang.Long parentId) {
		this.parentId = parentId;
	}

	public java.lang.Integer getLeafFlag() {
		return leafFlag;
	}

	public void setLeafFlag(java.lang.Integer leafFlag) {
		this.leafFlag = leafFlag;
	}

	/**
	 * approveNum and approveMny are kept apart from num and mny, so a signed-off quantity can
	 * differ from the reported one without overwriting it.
	 */
	public java.math.BigDecimal getApproveNum() {
		return approveNum;
	}

	public void setApproveNum(java.math.BigDecimal approveNum) {
		this.approveNum = approveNum;
	}

	public java.math.BigDecimal getApproveMny() {
		return approveMny;
	}

	public void setApproveMny(java.math.BigDecimal approveMny) {
		this.approveMny = approveMny;
	}

	/**
	 * detailIndex is a String rather than a number, so ordering by it compares text; for example
	 * "10" sorts before "9".
	 */
	public java.lang.String getDetailIndex() {
		return detailIndex;
	}

	public void setDetailIndex(java.lang.String detailIndex) {
		this.detailIndex = detailIndex;
	}

	/**
	 * oldNum is only held here; nothing in this class copies num into it, so whichever code
	 * handles resubmission must set it before num changes.
	 */
	public java.math.BigDecimal getOldNum() {
		return oldNum;
	}

	public void setOldNum(java.math.BigDecimal oldNum) {
		this.oldNum = oldNum;
	}
}
