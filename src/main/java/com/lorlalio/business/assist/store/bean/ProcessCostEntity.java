/*
 * Persistent record for one cost item of a processing bill, mapped by MyBatis-Plus to
 * ejc_assiststore_process_cost, holding an amount, a memo, a cost name and the key stored in
 * process_id. It only holds values; nothing here checks the amount's sign or whether the key is
 * set.
 */
package com.lorlalio.business.assist.store.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * @Description 加工费用
 * 
 */
@TableName("ejc_assiststore_process_cost")
public class ProcessCostEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("mny")
	private BigDecimal mny;              //金额
	@TableField("memo")
	private String memo;                  //备注
	@TableField("cost_name")
	private String costName;              //费用名称
	@TableField("process_id")
	private Long processId;               //加工单

	public BigDecimal getMny() {
		return mny;
	}

	public void setMny(BigDecimal mny) {
		this.mny = mny;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getCostName() {
		return costName;
	}

	public void setCostName(String costName) {
		this.costName = costName;
	}

	public Long getProcessId() {
		return processId;
	}

	public void setProcessId(Long processId) {
		this.processId = processId;
	}
}
