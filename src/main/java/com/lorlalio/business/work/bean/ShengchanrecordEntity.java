/*
 * Maps one row of ejc_equipment_shengchanrecord to a MyBatis-Plus entity holding a String code, a
 * Date, two Long codes and a run of Integer columns. Each field is bound to its column by an
 * explicit @TableField name, and the accessors only read and write those fields with no
 * conversion. Because all numbers are wrapper types, a null column stays null, and any caller that
 * unboxes it to a primitive throws NullPointerException.
 */
package com.lorlalio.business.work.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

@TableName("ejc_equipment_shengchanrecord")
public class ShengchanrecordEntity extends BaseEntity{
	
	/**
	 * Fixed serialization version; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "code")
	private String code;

	/**
	 * The column rDate becomes the field rdate, and its accessors are getRdate and setRdate.
	 */
	@TableField(value = "rDate")
	private Date rdate;

	/**
	 * cgCode and equCode are separate Long columns, and nothing here checks that they refer to
	 * existing rows.
	 */
	@TableField(value = "cgCode")
	private Long cgcode;

	@TableField(value = "equCode")
	private Long equcode;

	/**
	 * scAllNumber and scLiangNumber are independent Integer columns. This class keeps no relation
	 * between them, such as one not exceeding the other.
	 */
	@TableField(value = "scAllNumber")
	private Integer scallnumber;

	@TableField(value = "scLiangNumber")
	private Integer scliangnumber;

	/**
	 * The column names from scShiJiDate through scDingShiJiaGongDate end in "Date", but each is
	 * mapped to Integer, so the columns are read and written as whole numbers rather than as
	 * dates.
	 */
	@TableField(value = "scShiJiDate")
	private Integer scshijidate;

	@TableField(value = "scGuZhangDate")
	private Integer scguzhangdate;

	@TableField(value = "scPinZhiDate")
	private Integer scpinzhidate;

	@TableField(value = "scDuanTiDate")
	private Integer scduantidate;

	@TableField(value = "scQinXiDate")
	private Integer scqinxidate;

	@TableField(value = "scQiTaDate")
	private Integer scqitadate;

	/**
	 * scDanPinCt is also an Integer column, and no unit or range is applied to it here.
	 */
	@TableField(value = "scDanPinCt")
	private Integer scdanpinct;

	@TableField(value = "scDingShiJiaGongDate")
	private Integer scdingshijiagongdate;

	@TableField(value = "scBillNumber")
	private Integer scbillnumber;

	/**
	 * The column is capitalised "Remarks", while the field and its accessors are lowercase.
	 */
	@TableField(value ="Remarks")
	private String remarks;

	/**
	 * bill_state is snake_case, unlike the other columns; the field is camel-case billState.
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Date getRdate() {
		return rdate;
	}

	public void setRdate(Date rdate) {
		this.rdate = rdate;
	}

	public Long getCgcode() {
		return cgcode;
	}

	public void setCgcode(Long cgcode) {
		this.cgcode = cgcode;
	}

	public Long getEqucode() {
		return equcode;
	}

	public void setEqucode(Long equcode) {
		this.equcode = equcode;
	}

	public Integer getScallnumber() {
		return scallnumber;
	}

	public void setScallnumber(Integer scallnumber) {
		this.scallnumber = scallnumber;
	}

	public Integer getScliangnumber() {
		return scliangnumber;
	}

	public void setScliangnumber(Integer scliangnumber) {
		this.scliangnumber = scliangnumber;
	}

	public Integer getScshijidate() {
		return scshijidate;
	}

	public void setScshijidate(Integer scshijidate) {
		this.scshijidate = scshijidate;
	}

	public Integer getScguzhangdate() {
		return scguzhangdate;
	}

	public void setScguzhangdate(Integer scguzhangdate) {
		this.scguzhangdate = scguzhangdate;
	}

	public Integer getScpinzhidate() {
		return scpinzhidate;
	}

	public void setScpinzhidate(Integer scpinzhidate) {
		this.scpinzhidate = scpinzhidate;
	}

	public Integer getScduantidate() {
		return scduantidate;
	}

	public void setScduantidate(Integer scduantidate) {
		this.scduantidate = scduantidate;
	}

	public Integer getScqinxidate() {
		return scqinxidate;
	}

	public void setScqinxidate(Integer scqinxidate) {
		this.scqinxidate = scqinxidate;
	}

	public Integer getScqitadate() {
		return scqitadate;
	}

	public void setScqitadate(Integer scqitadate) {
		this.scqitadate = scqitadate;
	}

	public Integer getScdanpinct() {
		return scdanpinct;
	}

	public void setScdanpinct(Integer scdanpinct) {
		this.scdanpinct = scdanpinct;
	}

	public Integer getScdingshijiagongdate() {
		return scdingshijiagongdate;
	}

	public void setScdingshijiagongdate(Integer scdingshijiagongdate) {
		this.scdingshijiagongdate = scdingshijiagongdate;
	}

	public Integer getScbillnumber() {
		return scbillnumber;
	}

	public void setScbillnumber(Integer scbillnumber) {
		this.scbillnumber = scbillnumber;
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
}
