/*
 * Maps one row of table ejc_equipment_examineschememain to a MyBatis-Plus entity, and also carries
 * a list of ExamineschemedetailEntity children that is not part of that table. Each column is
 * bound by an explicit @TableField name, so renaming a Java field leaves the SQL column unchanged.
 * The getters and setters follow the field names, not the column names.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

@TableName("ejc_equipment_examineschememain")
public class ExamineschememainEntity extends BaseEntity {
	
	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "code")
	private String code;

	@TableField(value = "name")
	private String name;

	/**
	 * The column is camel-case esType, while the field and its accessors use the lowercase estype.
	 * As a Long wrapper it keeps a null column as null.
	 */
	@TableField(value = "esType")
	private Long estype;

	@TableField(value = "moType")
	private Long motype;

	@TableField(value = "remarks")
	private String remarks;

	/**
	 * sortCode is stored as given; nothing in this class orders rows by it.
	 */
	@TableField(value = "sortCode")
	private Integer sortcode;

	@TableField(value = "bill_state")
	private Integer billState;

	@TableField(exist = false)
	@SubEntity(serviceName = "examineschemedetailService", pidName = "mid")
	private List<ExamineschemedetailEntity> examineschemedetailEntities = new ArrayList<ExamineschemedetailEntity>();

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getEstype() {
		return estype;
	}

	public void setEstype(Long estype) {
		this.estype = estype;
	}

	public Long getMotype() {
		return motype;
	}

	public void setMotype(Long motype) {
		this.motype = motype;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getSortcode() {
		return sortcode;
	}

	public void setSortcode(Integer sortcode) {
		this.sortcode = sortcode;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	/**
	 * The field starts as an empty ArrayList, so this returns non-null unless the setter was given
	 * null.
	 */
	public List<ExamineschemedetailEntity> getExamineschemedetailEntities() {
		return examineschemedetailEntities;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to that list show through this
	 * entity.
	 */
	public void setExamineschemedetailEntities(List<ExamineschemedetailEntity> examineschemedetailEntities) {
		this.examineschemedetailEntities = examineschemedetailEntities;
	}
}
