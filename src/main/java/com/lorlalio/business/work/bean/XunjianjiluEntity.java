/*
 * Maps one row of ejc_equipment_xunjianjilu to a MyBatis-Plus entity, and also carries a list of
 * XunjianjiludetailEntity children that is not part of that table. Each stored field is bound to
 * its column by an explicit @TableField name, and its accessors read and write the field with no
 * conversion. The @SubEntity annotation on the child list names a service bean and "mid" as the
 * parent key. Dates use java.util.Date and numbers use Long or Integer wrappers, so null columns
 * stay null.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@TableName("ejc_equipment_xunjianjilu")
public class XunjianjiluEntity extends BaseEntity{
	
	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The spelling jhDatailId comes from the annotation, and the field copies it; jhDatailId and
	 * planCode are separate Long columns.
	 */
	@TableField(value ="jhDatailId")
	private Long jhdatailid;

	@TableField(value ="planCode")
	private Long plancode;

	@TableField(value ="code")
	private String code;

	/**
	 * begindate and enddate are independent Date fields, and nothing checks that the begin date
	 * precedes the end date.
	 */
	@TableField(value ="beginDate")
	private Date begindate;

	@TableField(value ="endDate")
	private Date enddate;

	/**
	 * xjBeginState is a String while sjEndState is a Long, and their prefixes differ. Each
	 * annotation value must stay exactly as the table spells it.
	 */
	@TableField(value ="xjBeginState")
	private String xjbeginstate;

	@TableField(value ="sjEndState")
	private Long sjendstate;

	@TableField(value ="xjType")
	private String xjtype;

	/**
	 * billDate is a third Date column, separate from beginDate and endDate; setting one never
	 * changes the others.
	 */
	@TableField(value ="billDate")
	private Date billdate;

	@TableField(value ="xjUserCode")
	private Long xjusercode;

	@TableField(value ="xjDepCode")
	private Long xjdepcode;

	/**
	 * personUs is text and personNumber is a separate Integer. Nothing here keeps the two
	 * consistent.
	 */
	@TableField(value ="personUs")
	private String personus;

	@TableField(value ="personNumber")
	private Integer personnumber;

	@TableField(value ="isRepair")
	private Long isrepair;

	/**
	 * The column is capitalised "Remarks", while the field and its accessors are lowercase.
	 */
	@TableField(value ="Remarks")
	private String remarks;

	@TableField(value ="bill_state")
	private Integer billState;

	/**
	 * cgCode is declared after bill_state. Field order does not change the mapping because every
	 * column is named explicitly.
	 */
	@TableField(value ="cgCode")
	private Long cgcode;


	@TableField(exist = false)
	@SubEntity(serviceName = "xunjianjiludetailService", pidName = "mid")
	private List<XunjianjiludetailEntity> xunjianjiludetailEntities = new ArrayList<XunjianjiludetailEntity>();

	public Long getJhdatailid() {
		return jhdatailid;
	}

	public void setJhdatailid(Long jhdatailid) {
		this.jhdatailid = jhdatailid;
	}

	public Long getPlancode() {
		return plancode;
	}

	public void setPlancode(Long plancode) {
		this.plancode = plancode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public String getXjbeginstate() {
		return xjbeginstate;
	}

	public void setXjbeginstate(String xjbeginstate) {
		this.xjbeginstate = xjbeginstate;
	}

	public Long getSjendstate() {
		return sjendstate;
	}

	public void setSjendstate(Long sjendstate) {
		this.sjendstate = sjendstate;
	}

	public String getXjtype() {
		return xjtype;
	}

	public void setXjtype(String xjtype) {
		this.xjtype = xjtype;
	}

	public Date getBilldate() {
		return billdate;
	}

	public void setBilldate(Date billdate) {
		this.billdate = billdate;
	}

	public Long getXjusercode() {
		return xjusercode;
	}

	public void setXjusercode(Long xjusercode) {
		this.xjusercode = xjusercode;
	}

	public Long getXjdepcode() {
		return xjdepcode;
	}

	public void setXjdepcode(Long xjdepcode) {
		this.xjdepcode = xjdepcode;
	}

	public String getPersonus() {
		return personus;
	}

	public void setPersonus(String personus) {
		this.personus = personus;
	}

	public Integer getPersonnumber() {
		return personnumber;
	}

	public void setPersonnumber(Integer personnumber) {
		this.personnumber = personnumber;
	}

	public Long getIsrepair() {
		return isrepair;
	}

	public void setIsrepair(Long isrepair) {
		this.isrepair = isrepair;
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

	public Long getCgcode() {
		return cgcode;
	}

	public void setCgcode(Long cgcode) {
		this.cgcode = cgcode;
	}

	/**
	 * The field starts as an empty ArrayList, so this returns non-null unless the setter was given
	 * null.
	 */
	public List<XunjianjiludetailEntity> getXunjianjiludetailEntities() {
		return xunjianjiludetailEntities;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to that list show through this
	 * entity.
	 */
	public void setXunjianjiludetailEntities(List<XunjianjiludetailEntity> xunjianjiludetailEntities) {
		this.xunjianjiludetailEntities = xunjianjiludetailEntities;
	}
}
