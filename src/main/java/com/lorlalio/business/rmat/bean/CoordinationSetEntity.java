/*
 * Maps a row of table ejc_rmat_coordination_set through MyBatis-Plus annotations; Lombok generates
 * the accessors, and no logic lives here.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

@TableName("ejc_rmat_coordination_set")
@Getter
@Setter
public class CoordinationSetEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@TableField("create_user_name")
	private String createUserName;

	/**
	 * Boxed Integer, so an unset status stays null; the class places no range on either status
	 * value.
	 */
	@TableField("supply_status")
	private Integer supplyStatus;

	@TableField("mandatory_status")
	private Integer mandatoryStatus;

	@TableField("org_id")
	private Long orgId;

	@TableField("org_name")
	private String orgName;

	@TableField("org_code")
	private String orgCode;

	@TableField("org_inner_code")
	private String orgInnerCode;
}
