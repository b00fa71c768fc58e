/*
 * Maps one row of table ejc_prjdocs_invest_resource_require_plan_equipment through MyBatis-Plus,
 * with each @TableField naming the column a field is read from and written to. The row points at
 * its parent record through pid and at an equipment record through equipment_id. All values pass
 * unchecked through plain accessors.
 */
package com.lorlalio.business.prjdocs.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 投入资源需求计划-机械设备投入计划
 */
@TableName("ejc_prjdocs_invest_resource_require_plan_equipment")
public class PrjInvestResourceRequirePlanEquipmentEntity extends BaseEntity {
    /**
     * Serialization version id; changing it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

	//主表ID
	@TableField(value = "pid")
	private Long pid;
	//机械设备ID
	@TableField(value = "equipment_id")
	private Long equipmentId;
	//机械设备名称
	@TableField(value = "equipment_name")
	private String equipmentName;
	//台数
	@TableField(value = "equipment_number")
	private Integer equipmentNumber;
	//进场时间
	@TableField(value = "arrival_time")
	private Date arrivalTime;
	//其他说明
	@TableField(value = "other_explain")
	private String otherExplain;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
	public Long getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(Long equipmentId) {
		this.equipmentId = equipmentId;
	}
	public String getEquipmentName() {
		return equipmentName;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}
	/**
	 * Boxed Integer, so it may be null; unboxing a null into an int throws NullPointerException.
	 */
	public Integer getEquipmentNumber() {
		return equipmentNumber;
	}

	public void setEquipmentNumber(Integer equipmentNumber) {
		this.equipmentNumber = equipmentNumber;
	}
	public Date getArrivalTime() {
		return arrivalTime;
	}

	/**
	 * Keeps the caller's Date object itself, so later changes to that object show through the
	 * getter.
	 */
	public void setArrivalTime(Date arrivalTime) {
		this.arrivalTime = arrivalTime;
	}
	public String getOtherExplain() {
		return otherExplain;
	}

	public void setOtherExplain(String otherExplain) {
		this.otherExplain = otherExplain;
	}
}
