/*
 * Maps the header row of ejc_equipment_spotInspectmain to a MyBatis-Plus entity and holds, outside
 * that table, a list of SpotinspectdetailEntity rows. The @SubEntity annotation on that list names
 * "mid" as the parent key, which is the name of the mid column declared on
 * SpotinspectdetailEntity. Every other field is a plain column bound by an explicit @TableField
 * name, and its accessors read and write the field with no conversion.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The table name is mixed-case spotInspectmain, while the detail table is all lowercase
 * spotinspectdetail. Each must match the database as written.
 */
@TableName("ejc_equipment_spotInspectmain")
public class SpotInspectmainEntity extends BaseEntity{
	
	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The spelling epDatailId comes from the annotation, and the field copies it; the annotation
	 * value is what reaches SQL.
	 */
	@TableField(value = "epDatailId")
	private Long epdatailid;

	@TableField(value = "jiHuaCode")
	private Long jihuacode;

	@TableField(value = "code")
	private String code;

	/**
	 * beginSate is a String while endSate is a Long, so the two columns cannot be compared or
	 * assigned to each other directly.
	 */
	@TableField(value = "beginSate")
	private String beginsate;

	@TableField(value = "endSate")
	private Long endsate;

	@TableField(value = "insUser")
	private Long insuser;

	@TableField(value = "insDate")
	private Date insdate;

	@TableField(value = "insDep")
	private Long insdep;

	@TableField(value = "isRepair")
	private Long isrepair;

	/**
	 * personUs is text and personNumber is a separate Integer. Nothing here keeps the count in
	 * step with the text.
	 */
	@TableField(value = "personUs")
	private String personus;

	@TableField(value = "personNumber")
	private Integer personnumber;

	@TableField(value = "cgCode")
	private Long cgcode;

	@TableField(value = "remarks")
	private String remarks;

	@TableField(value = "bill_state")
	private Integer billState;

	/**
	 * exist = false keeps this list out of the header table's SQL. The pidName "mid" matches the
	 * mid column on SpotinspectdetailEntity.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "spotinspectdetailService", pidName = "mid")
	private List<SpotinspectdetailEntity> spotinspectdetailEntities = new ArrayList<SpotinspectdetailEntity>();

	public Long getEpdatailid() {
		return epdatailid;
	}

	public void setEpdatailid(Long epdatailid) {
		this.epdatailid = epdatailid;
	}

	public Long getJihuacode() {
		return jihuacode;
	}

	public void setJihuacode(Long jihuacode) {
		this.jihuacode = jihuacode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getBeginsate() {
		return beginsate;
	}

	public void setBeginsate(String beginsate) {
		this.beginsate = beginsate;
	}

	public Long getEndsate() {
		return endsate;
	}

	public void setEndsate(Long endsate) {
		this.endsate = endsate;
	}

	public Long getInsuser() {
		return insuser;
	}

	public void setInsuser(Long insuser) {
		this.insuser = insuser;
	}

	public Date getInsdate() {
		return insdate;
	}

	public void setInsdate(Date insdate) {
		this.insdate = insdate;
	}

	public Long getInsdep() {
		return insdep;
	}

	public void setInsdep(Long insdep) {
		this.insdep = insdep;
	}

	public Long getIsrepair() {
		return isrepair;
	}

	public void setIsrepair(Long isrepair) {
		this.isrepair = isrepair;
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

	public Long getCgcode() {
		return cgcode;
	}

	public void setCgcode(Long cgcode) {
		this.cgcode = cgcode;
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

	/**
	 * The field starts as an empty ArrayList, so this returns non-null unless the setter was given
	 * null.
	 */
	public List<SpotinspectdetailEntity> getSpotinspectdetailEntities() {
		return spotinspectdetailEntities;
	}

	/**
	 * Keeps the caller's list object itself, so later changes to that list show through this
	 * entity.
	 */
	public void setSpotinspectdetailEntities(List<SpotinspectdetailEntity> spotinspectdetailEntities) {
		this.spotinspectdetailEntities = spotinspectdetailEntities;
	}
}
