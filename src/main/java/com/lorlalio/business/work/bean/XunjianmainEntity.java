/*
 * MyBatis-Plus entity for one row of ejc_equipment_xunjianmain that also carries its child rows.
 * The scalar fields map to table columns through @TableField. The list of XunjianmaindetailEntity
 * is not a column; it is tied to the children by @SubEntity, which names the service bean
 * xunjianmaindetailService and the child field mid that points back to this row. Accessors are
 * plain reads and writes.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("ejc_equipment_xunjianmain")
public class XunjianmainEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField(value = "Code")
	private String code;

	@TableField(value = "name")
	private String name;

	/**
	 * esCode, xjClass, xjType, shopName, userCode and depName are all typed Long, so these columns
	 * hold numbers whatever their names suggest.
	 */
	@TableField(value = "esCode")
	private Long escode;

	@TableField(value = "xjClass")
	private Long xjclass;

	@TableField(value = "xjType")
	private Long xjtype;

	/**
	 * The three Date fields are mutable java.util.Date objects. The getters return the stored
	 * instance, so changing a returned Date also changes the entity.
	 */
	@TableField(value = "billDate")
	private Date billdate;

	@TableField(value = "beginDate")
	private Date begindate;

	@TableField(value = "endDate")
	private Date enddate;

	/**
	 * BigDecimal keeps the interval value exact, with no binary floating-point rounding.
	 */
	@TableField(value = "intervals")
	private BigDecimal intervals;

	@TableField(value = "shopName")
	private Long shopname;

	@TableField(value = "userCode")
	private Long usercode;

	@TableField(value = "depName")
	private Long depname;

	/**
	 * yuJingDay and baoJingDay are nullable Integer columns, and no range is enforced here.
	 */
	@TableField(value = "yuJingDay")
	private Integer yujingday;

	@TableField(value = "baoJingDay")
	private Integer baojingday;

	@TableField(value = "remarks")
	private String remarks;

	@TableField(value = "bill_state")
	private Integer billState;

    /**
     * exist = false stops MyBatis-Plus from reading or writing this list as a column of the main
     * table; the children are linked through the mid field of each XunjianmaindetailEntity. The
     * list starts empty rather than null, so readers can iterate it without a null check unless a
     * caller passes null to the setter.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "xunjianmaindetailService", pidName = "mid")
	private List<com.lorlalio.business.work.bean.XunjianmaindetailEntity> xunjianmaindetailEntities = new ArrayList<>();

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

	public Long getEscode() {
		return escode;
	}

	public void setEscode(Long escode) {
		this.escode = escode;
	}

	public Long getXjclass() {
		return xjclass;
	}

	public void setXjclass(Long xjclass) {
		this.xjclass = xjclass;
	}

	public Long getXjtype() {
		return xjtype;
	}

	public void setXjtype(Long xjtype) {
		this.xjtype = xjtype;
	}

	public Date getBilldate() {
		return billdate;
	}

	public void setBilldate(Date billdate) {
		this.billdate = billdate;
	}

	public Date getBegindate() {
		return begindate;
	}

	public void setBegindate(Date begindate) {
		this.begindate = begindate;
	}

	public Date getEnddate() {
		return enddate;
	}

	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}

	public BigDecimal getIntervals() {
		return intervals;
	}

	public void setIntervals(BigDecimal intervals) {
		this.intervals = intervals;
	}

	public Long getShopname() {
		return shopname;
	}

	public void setShopname(Long shopname) {
		this.shopname = shopname;
	}

	public Long getUsercode() {
		return usercode;
	}

	public void setUsercode(Long usercode) {
		this.usercode = usercode;
	}

	public Long getDepname() {
		return depname;
	}

	public void setDepname(Long depname) {
		this.depname = depname;
	}

	public Integer getYujingday() {
		return yujingday;
	}

	public void setYujingday(Integer yujingday) {
		this.yujingday = yujingday;
	}

	public Integer getBaojingday() {
		return baojingday;
	}

	public void setBaojingday(Integer baojingday) {
		this.baojingday = baojingday;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public List<com.lorlalio.business.work.bean.XunjianmaindetailEntity> getXunjianmaindetailEntities() {
		return xunjianmaindetailEntities;
	}

	/**
	 * The setter stores the given list object itself rather than copying into the existing one, so
	 * later changes to the caller's list show up in the entity.
	 */
	public void setXunjianmaindetailEntities(List<com.lorlalio.business.work.bean.XunjianmaindetailEntity> xunjianmaindetailEntities) {
		this.xunjianmaindetailEntities = xunjianmaindetailEntities;
	}
}
