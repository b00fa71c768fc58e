/*
 * Maps one row of ejc_tender_expert_random: the integer fields type, num, inviteType,
 * inviteTypeNum, inviteTypeTotalNum, flag and filtrationFlag, a typeId paired with typeName, and a
 * filtration condition held as a name and a text value. The class only stores values, so no setter
 * checks how fields relate, for example inviteTypeNum against inviteTypeTotalNum.
 */
package com.lorlalio.business.tender.expert.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_tender_expert_random")
public class RandomRuleEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Each numeric field is boxed, so a null column comes back as null, and unboxing getType()
	 * into an int then throws NullPointerException.
	 */
	@TableField(value = "type")
	private Integer type;
    @TableField(value = "type_name")
	private String typeName;
	@TableField(value = "num")
	private Integer num;
	@TableField(value = "invite_type")
	private Integer inviteType;
	@TableField(value = "invite_type_num")
	private Integer inviteTypeNum;
	@TableField(value = "invite_type_total_num")
	private Integer inviteTypeTotalNum;
	/**
	 * Integer here, while TenderExhibitionEntity keeps a column of the same name as String; the
	 * two are separate fields on different tables.
	 */
	@TableField(value = "flag")
	private Integer flag;
	/**
	 * typeId and typeName are separate columns, so updating one leaves the other as it was.
	 */
	@TableField(value = "type_id")
	private Long typeId;
	//筛选标志
    @TableField(value = "filtration_flag")
	private Integer filtrationFlag;
	//筛选条件名称
	@TableField(value = "filtration_name")
	private String filtrationName;
	//筛选条件
	@TableField(value = "filtration")
	private String filtration;

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
	public Integer getNum() {
		return num;
	}

	public void setNum(Integer num) {
		this.num = num;
	}

	public Integer getInviteType() {
		return inviteType;
	}

	public void setInviteType(Integer inviteType) {
		this.inviteType = inviteType;
	}

	public Integer getInviteTypeNum() {
		return inviteTypeNum;
	}

	public void setInviteTypeNum(Integer inviteTypeNum) {
		this.inviteTypeNum = inviteTypeNum;
	}

	public Integer getInviteTypeTotalNum() {
		return inviteTypeTotalNum;
	}

	public void setInviteTypeTotalNum(Integer inviteTypeTotalNum) {
		this.inviteTypeTotalNum = inviteTypeTotalNum;
	}

	public Integer getFlag() {
		return flag;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	public Long getTypeId() {
		return typeId;
	}

	public void setTypeId(Long typeId) {
		this.typeId = typeId;
	}

	public Integer getFiltrationFlag() {
		return filtrationFlag;
	}

	public void setFiltrationFlag(Integer filtrationFlag) {
		this.filtrationFlag = filtrationFlag;
	}

	public String getFiltrationName() {
		return filtrationName;
	}

	public void setFiltrationName(String filtrationName) {
		this.filtrationName = filtrationName;
	}

	/**
	 * Returns the stored condition text unchanged; this class neither parses nor validates it.
	 */
	public String getFiltration() {
		return filtration;
	}

	public void setFiltration(String filtration) {
		this.filtration = filtration;
	}
}
