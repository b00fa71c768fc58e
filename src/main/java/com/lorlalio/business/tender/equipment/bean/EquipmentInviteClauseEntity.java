/*
 * Maps one row of ejc_tender_equipment_invite_clause, a bidder-instruction clause attached to an
 * equipment purchase invite. Each field is bound to its column through @TableField, and the other
 * columns come from BaseEntity. inviteId links the clause to its invite, and clauseNameId points
 * at the template the name and content came from. Its accessors only read and write the fields,
 * with no validation.
 */
package com.lorlalio.business.tender.equipment.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * @ClassName: EquipmentInviteClauseEntity
 * @Description: 设备采购-基本信息-招标信息-投标人须知
 */
@TableName("ejc_tender_equipment_invite_clause")
public class EquipmentInviteClauseEntity extends BaseEntity {
	private static final long serialVersionUID = 1L;

	//招标id
	@TableField(value = "invite_id")
	private Long inviteId;
	//条款模板id
	@TableField(value = "clause_name_id")
	private Long clauseNameId;
	//条款名称
	@TableField(value = "clause_name")
	private String clauseName;
	//条款内容
	@TableField(value = "clause_content")
	private String clauseContent;
	//是否必填
	@TableField(value = "necessary_status")
	private Integer necessaryStatus;


	//招标id
	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}
	//条款模板id
	public Long getClauseNameId() {
		return clauseNameId;
	}

	public void setClauseNameId(Long clauseNameId) {
		this.clauseNameId = clauseNameId;
	}
	//条款名称
	public String getClauseName() {
		return clauseName;
	}

	public void setClauseName(String clauseName) {
		this.clauseName = clauseName;
	}
	//条款内容
	public String getClauseContent() {
		return clauseContent;
	}

	public void setClauseContent(String clauseContent) {
		this.clauseContent = clauseContent;
	}
	//是否必填
	public Integer getNecessaryStatus() {
		return necessaryStatus;
	}

	/**
	 * No range check is made here, so whatever value is given reaches necessary_status unchanged.
	 */
	public void setNecessaryStatus(Integer necessaryStatus) {
		this.necessaryStatus = necessaryStatus;
	}

}
