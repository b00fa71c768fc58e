/*
 * Holds one rent bid bill as a MyBatis-Plus row of ejc_tender_rent_bid, with plain getters and
 * setters over its columns. Ids tie it to an invite, a document, a picketage record and a winning
 * notice, and two Integer flags record publishing and whether a follow-up notice is needed. Two
 * child lists, detail lines and suppliers, are not columns. They are marked for SubEntity
 * handling, which names a service and the child field bidId that points back to this bid.
 */
package com.lorlalio.business.tender.rent.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

@TableName("ejc_tender_rent_bid")
public class RentBidEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	@TableField(value = "invite_id")
	private Long inviteId;

	@TableField(value = "document_id")
	private Long documentId;
	
	@TableField(value = "picketage_id")
	private Long picketageId;

	@TableField(value = "bill_code")
	private String billCode;//单据编码

	
	
	@TableField(value = "bid_name")
	private String bidName;
	
	/**
	 * 单据状态
	 */
	@TableField(value = "bill_state")
	private Integer billState;

	@TableField(value = "publish_flag")
	private Integer publishFlag;
	
	/**
	 * Unlike the other reference ids, which are Long, the purchase id is kept as a String.
	 */
	@TableField(value = "purchase_id")
	private String purchaseId;

	@TableField(value = "purchase_name")
	private String purchaseName;

	@TableField(value = "bid_content")
	private String bidContent;


	
	/**
	 * 采购类型
	 */
	@TableField(value = "purchase_type")
	private Integer purchaseType;

	/**
	 * 中标通知书
	 */
	@TableField(value = "winnotice_id")
	private Long winnoticeId;

	/**
	 * Integer rather than boolean, so a null column stays null instead of defaulting to false.
	 */
	@TableField(value = "next_flag")
	private Integer nextFlag; // 是否需要后续中标通知

	/**
	 * exist = false keeps MyBatis-Plus from mapping this list to a column. It starts as an empty
	 * list, so the getter returns an empty list rather than null until a setter stores something
	 * else.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "rentBidDetailService", pidName = "bidId")
	private List<RentBidDetailEntity> rentBidDetailList = new ArrayList<>();

	/**
	 * Same pattern as the detail list: not a column, and SubEntity names rentBidSupplierService
	 * with bidId as the child field that refers to this bid.
	 */
	@TableField(exist = false)
	@SubEntity(serviceName = "rentBidSupplierService", pidName = "bidId")
	private List<RentBidSupplierEntity> rentBidSupplierList = new ArrayList<>();

	public Long getWinnoticeId() {
		return winnoticeId;
	}

	public void setWinnoticeId(Long winnoticeId) {
		this.winnoticeId = winnoticeId;
	}

	public Integer getPurchaseType() {
		return purchaseType;
	}

	public void setPurchaseType(Integer purchaseType) {
		this.purchaseType = purchaseType;
	}

	public Integer getNextFlag() {
		return nextFlag;
	}

	public void setNextFlag(Integer nextFlag) {
		this.nextFlag = nextFlag;
	}

	public String getBidContent() {
		return bidContent;
	}

	public void setBidContent(String bidContent) {
		this.bidContent = bidContent;
	}

	public Long getInviteId() {
		return inviteId;
	}

	public void setInviteId(Long inviteId) {
		this.inviteId = inviteId;
	}

	public Long getDocumentId() {
		return documentId;
	}

	public void setDocumentId(Long documentId) {
		this.documentId = documentId;
	}

	public Long getPicketageId() {
		return picketageId;
	}

	public void setPicketageId(Long picketageId) {
		this.picketageId = picketageId;
	}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public String getBidName() {
		return bidName;
	}

	public void setBidName(String bidName) {
		this.bidName = bidName;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public Integer getPublishFlag() {
		return publishFlag;
	}

	public void setPublishFlag(Integer publishFlag) {
		this.publishFlag = publishFlag;
	}

	public String getPurchaseId() {
		return purchaseId;
	}

	public void setPurchaseId(String purchaseId) {
		this.purchaseId = purchaseId;
	}

	public String getPurchaseName() {
		return purchaseName;
	}

	public void setPurchaseName(String purchaseName) {
		this.purchaseName = purchaseName;
	}

	public List<RentBidDetailEntity> getRentBidDetailList() {
		return rentBidDetailList;
	}

	/**
	 * Stores the given list reference as is, so later changes to the caller's list show through
	 * this entity, and passing null makes the getter return null.
	 */
	public void setRentBidDetailList(List<RentBidDetailEntity> rentBidDetailList) {
		this.rentBidDetailList = rentBidDetailList;
	}

	public List<RentBidSupplierEntity> getRentBidSupplierList() {
		return rentBidSupplierList;
	}

	public void setRentBidSupplierList(List<RentBidSupplierEntity> rentBidSupplierList) {
		this.rentBidSupplierList = rentBidSupplierList;
	}
}
