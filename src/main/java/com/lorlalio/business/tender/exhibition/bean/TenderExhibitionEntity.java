/*
 * Maps one row of v_tender_invite_all to a plain object through MyBatis-Plus annotations, putting
 * tender bill data, a linked notice and an employee's contact details in one record. Each field
 * names its column explicitly. A field can therefore be renamed without changing the query, but
 * renaming a column means editing the matching @TableField value. The class holds no logic, and
 * each accessor reads or writes its own field directly.
 */
package com.lorlalio.business.tender.exhibition.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("v_tender_invite_all")
public class TenderExhibitionEntity extends BaseEntity {

	/**
	 * Pinned so that serialized instances stay readable after fields are added or reordered;
	 * change it only when old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	@TableField(value = "bill_code")
	private String billCode;
	@TableField(value = "tender_name")
	private String tenderName;
	@TableField(value = "unit_name")
	private String unitName;
	@TableField(value = "purchase_name")
	private String purchaseName;
	@TableField(value = "create_date")
	private Date createDate;
	/**
	 * Kept as BigDecimal so amounts keep exact decimal digits; compare with compareTo rather than
	 * equals, because equals treats 1.0 and 1.00 as different values.
	 */
	@TableField(value = "tender_money")
	private BigDecimal tenderMoney;
    /**
     * Boxed, so a null column arrives as null, and unboxing that into an int throws
     * NullPointerException.
     */
    @TableField(value = "bill_state")
	private Integer billState;
    /**
     * Held as text; nothing here checks which values it takes.
     */
    @TableField(value = "flag")
	private String flag;
	@TableField(value = "notice_id")
	private Long noticeId;
	@TableField(value = "notice_name")
	private String noticeName;
	@TableField(value = "notice_end_time")
	private Date noticeEndTime;
	//员工姓名
	@TableField(value = "employee_name")
	private String employeeName;
	//手机号
	@TableField(value = "employee_mobile")
	private String employeeMobile;
	//所属单位名称
	@TableField(value = "org_name")
	private String orgName;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public Date getNoticeEndTime() {
        return noticeEndTime;
    }

    public void setNoticeEndTime(Date noticeEndTime) {
        this.noticeEndTime = noticeEndTime;
    }

	public String getBillCode(){
		return billCode;
	}
	
	public void setBillCode(String billCode){
		this.billCode = billCode;
	}

	public String getTenderName(){
		return tenderName;
	}
	
	public void setTenderName(String tenderName){
		this.tenderName = tenderName;
	}

	public String getUnitName(){
		return unitName;
	}
	
	public void setUnitName(String unitName){
		this.unitName = unitName;
	}

	public String getPurchaseName(){
		return purchaseName;
	}
	
	public void setPurchaseName(String purchaseName){
		this.purchaseName = purchaseName;
	}

	public Date getCreateDate(){
		return createDate;
	}
	
	public void setCreateDate(Date createDate){
		this.createDate = createDate;
	}

	public BigDecimal getTenderMoney() {
		return tenderMoney;
	}

	public void setTenderMoney(BigDecimal tenderMoney) {
		this.tenderMoney = tenderMoney;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
