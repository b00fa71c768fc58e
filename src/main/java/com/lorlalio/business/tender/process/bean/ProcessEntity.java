/*
 * Maps one row of ejc_tender_process through MyBatis-Plus, linking a bill to a tender with a
 * numeric type and two URL strings; fields are plain properties with getters and setters and no
 * checks.
 */
package com.lorlalio.business.tender.process.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * 招采流程总览实体类
 *
 * @ClassName: ProcessEntity
 */
@TableName("ejc_tender_process")
public class ProcessEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Matched by ProcessMapper.selectByBillId, which counts rows with this bill_id that also have
	 * dr equal to 0.
	 */
	@TableField(value = "bill_id")
	private Long billId;


	@TableField(value = "bill_name")
	private String billName;

	@TableField(value = "tender_id")
	private Long tenderId;

	/**
	 * Boxed Integer, so an unset value stays null rather than 0.
	 */
	@TableField(value = "type")
	private Integer type;

	/**
	 * Stored as given; nothing here validates either URL.
	 */
	@TableField(value = "frontend_url")
	private String frontendUrl;

	@TableField(value = "web_url")
	private String webUrl;

	public Long getBillId() {
		return billId;
	}

	public void setBillId(Long billId) {
		this.billId = billId;
	}

	public String getBillName() {
		return billName;
	}

	public void setBillName(String billName) {
		this.billName = billName;
	}

	public Long getTenderId() {
		return tenderId;
	}

	public void setTenderId(Long tenderId) {
		this.tenderId = tenderId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getFrontendUrl() {
		return frontendUrl;
	}

	public void setFrontendUrl(String frontendUrl) {
		this.frontendUrl = frontendUrl;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
}
