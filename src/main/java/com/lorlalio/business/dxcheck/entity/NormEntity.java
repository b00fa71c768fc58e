/*
 * Maps one row of table ejc_dxcheck_norm through MyBatis-Plus, binding each field to the column
 * named in its @TableField, while Lombok generates accessors, a builder and both constructors.
 */
package com.lorlalio.business.dxcheck.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Equality and hash codes also take in the fields inherited from BaseEntity, so two rows whose own
 * columns match can still differ.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_dxcheck_norm")
public class NormEntity extends BaseEntity {

	@TableField("serial_num")
    private String serialNum;

	@TableField("first_classify")
    private String firstClassify;

	@TableField("second_classify")
    private String secondClassify;

	@TableField("norm_content")
    private String normContent;

	@TableField("plus_limit")
    private String plusLimit;

	@TableField("reduce_limit")
    private String reduceLimit;

	@TableField("headquarter_department")
    private String headquarterDepartment;

	@TableField("subsidiary_company")
    private String subsidiaryCompany;

	@TableField("straight_project")
    private String straightProject;

	@TableField("norm_version")
    private String normVersion;

	/**
	 * A Boolean wrapper, so the state can be null as well as true or false.
	 */
	@TableField("state")
	private Boolean state;

	//修改人工号
	@TableField("modifier_job_num")
	private String modifierJobNum;

	//修改人名称
	@TableField("modifier_name")
	private String modifierName;

	//修改时间
	@TableField("modify_time")
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
	private Date modifyTime;

	/**
	 * A Long wrapper, so this value can be null as well as a number.
	 */
	@TableField("old_norm")
	private Long oldNorm;

}
