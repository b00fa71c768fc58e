/*
 * Maps a row of table ejc_rmat_price_record onto fields via MyBatis-Plus annotations, with Lombok
 * generating each getter and setter.
 */
package com.lorlalio.business.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_rmat_price_record")
@Getter
@Setter
public class ContInfoPriceRecordEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	@TableField("pk_contract")
	private String pkContract;

	@TableField("dmakedate")
	private Date dmakedate;

	@TableField("pk_leaselist")
	private String pkLeaselist;

	@TableField("pk_amountlist")
	private String pkAmountlist;

	/**
	 * BigDecimal keeps the price's decimal scale exact, unlike double.
	 */
	@TableField("nhireprice")
	private BigDecimal nhireprice;

	@TableField("dactivedate")
	private Date dactivedate;

	@TableField("ts")
	private Date ts;

	/**
	 * Boxed Boolean, so a null column reads back as null, not false; checkFlag works the same way.
	 */
	@TableField("period_flag")
	private Boolean periodFlag;

	@TableField("check_flag")
    private Boolean checkFlag;

}
