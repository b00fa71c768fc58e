/*
 * Maps one row of ejc_zdkwebsite_homedata, a named value with an ordering number, through plain
 * getters and setters.
 */
package com.lorlalio.business.zdkcg.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_zdkwebsite_homedata")
public class WebsiteHomedataEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Nothing here keeps orderNumber unique, so two rows may share a number.
	 */
	@TableField(value = "order_number")
	private Integer orderNumber;

	@TableField(value = "data_name")
	private String dataName;

	/**
	 * BigDecimal keeps the value exact, so a figure such as 0.1 is stored as written and not as a
	 * binary approximation.
	 */
	@TableField(value = "numerical_value")
	private BigDecimal numericalValue;

	public Integer getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(Integer orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public BigDecimal getNumericalValue() {
		return numericalValue;
	}

	public void setNumericalValue(BigDecimal numericalValue) {
		this.numericalValue = numericalValue;
	}

}
