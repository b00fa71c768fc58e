/*
 * Maps one expense application header to the tcx_cost_apply table through MyBatis-Plus, with each
 * persisted field bound to its column by @TableField. The detail list is marked exist = false, so
 * it is never read from or written to that table; @SubEntity instead names costApplyDetailService
 * and the costApplyId field that links detail rows to this header. Departure date, return date and
 * trip day count are stored as separate columns and nothing here derives one from the others, so
 * callers keep them consistent. The detail list starts empty, so a new instance has an empty list
 * rather than null.
 */
package com.lorlalio.business.cost.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 费用申请主表实体类
 *
 */
@Data
@TableName("tcx_cost_apply")
public class CostApplyEntity extends BaseEntity {

	/**
	 * Java serialization checks this id on reading, and fixing it keeps that check passing when
	 * columns are added as fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 单据状态
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	/**
	 * 单据编号
	 */
	@TableField(value = "bill_code")
	private String billCode;

	/**
	 * 费用类型
	 */
	@TableField(value = "cost_type")
	private String costType;
	/**
	 * 所属项目
	 */
	@TableField(value = "belong_project")
	private String belongProject;
	/**
	 * 项目id
	 */
	@TableField(value = "project_id")
	private Long projectId;
	/**
	 * 项目名称
	 */
	@TableField(value = "project_name")
	private String projectName;
	/**组织机构id**/
	@TableField(value = "org_id")
	private Long orgId;
	/**组织机构名称**/
	@TableField(value = "org_name")
	private String orgName;

	/**
	 * 项目部门id
	 */
	@TableField(value = "project_department_id")
	private Long projectDepartmentId;
	/**
	 * 申请人id
	 */
	@TableField(value = "apply_user_id")
	private Long applyUserId;

	/**
	 * 申请人姓名
	 */
	@TableField(value = "apply_user_name")
	private String applyUserName;
	/**
	 * 预计申请费用
	 */
	@TableField(value = "estimated_cost")
	private BigDecimal estimatedCost;
	/**
	 * 申请日期
	 */
	@TableField(value = "apply_date")
	private Date applyDate;

	/**
	 * 费用承担部门id
	 */
	@TableField(value = "cost_bear_dept_id")
	private Long costBearDeptId;

	/**
	 * 费用承担部门名称
	 */
	@TableField(value = "cost_bear_dept_name")
	private String costBearDeptName;

	/**
	 * 出发时间
	 */
	@TableField(value = "departure_date")
	private Date departureDate;

	/**
	 * 返程时间
	 */
	@TableField(value = "back_date")
	private Date backDate;

	/**
	 * 出差天数
	 */
	@TableField(value = "business_trip_day")
	private Integer businessTripDay;
	
	/**
	 * 事由
	 */
	@TableField(value = "apply_reson")
	private String applyReson;
	/**
	 * 费用申请子表信息
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "costApplyDetailService", pidName = "costApplyId")
	private List<CostApplyDetailEntity> costApplyDetailList = new ArrayList<CostApplyDetailEntity>();

}
