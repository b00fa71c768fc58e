/*
 * Maps one row of the ejc_tender_stuff_bid table through MyBatis-Plus, with each column field
 * naming its column in a @TableField annotation. It also holds two child lists, detail lines and
 * suppliers, which are marked exist = false, so they are never read from or written to this
 * table's columns. Every field is a wrapper or reference type, so any column not loaded stays
 * null; only the two lists start non-null, as empty ArrayLists.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The table name here must match the database table, since MyBatis-Plus builds its SQL for this
 * entity from it.
 */
@TableName("ejc_tender_stuff_bid")
public class StuffBidEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	/**
	* 招标id
	*/
	@TableField(value = "invite_id")
	private Long inviteId;
	
	/**
	* 标书ID
	*/
	@TableField(value = "document_id")
	private Long documentId;

	/**
	 * 量单id
	 */
	@TableField(value = "picketage_id")
	private Long picketageId;

	/**
	* 项目编码
	*/
	@TableField(value = "bill_code")
	private String billCode;
	
	/**
	* 项目名称
	*/
	@TableField(value = "bid_name")
	private String bidName;
	
	/**
	* 单据状态
	*/
	@TableField(value = "bill_state")
	private Integer billState;
	
	/**
	* 发布标识
	*/
	@TableField(value = "publish_flag")
	private Integer publishFlag;

	/**
	 * 采购组织id
	 */
	@TableField(value = "purchase_id")
	private String purchaseId;

	/**
	 * 采购组织
	 */
	@TableField(value = "purchase_name")
	private String purchaseName;

	/**
	 * 开标内容
	 */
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
	 * 拟中标人是否变化标识
	 */
	@TableField(value = "next_flag")
	private Integer nextFlag;
	
	/**
	* 材料开标信息
	*/
	@TableField(exist = false)
	@SubEntity(serviceName = "stuffBidDetailService", pidName = "bidId")
	private List<StuffBidDetailEntity> stuffBidDetailList = new ArrayList<StuffBidDetailEntity>();
	
	/**
	* 材料开标供货商
	*/
	@TableField(exist = false)
	@SubEntity(serviceName = "stuffBidSupplierService", pidName = "bidId")
	private List<StuffBidSupplierEntity> stuffBidSupplierList = new ArrayList<StuffBidSupplierEntity>();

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

	/**
	 * Returned as an Integer: an unset flag is null, and assigning it to an int auto-unboxes and
	 * throws NullPointerException.
	 */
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


	/**
	 * Unlike inviteId, documentId, picketageId and winnoticeId, which are Long, the purchasing
	 * organization id is a String, so compare it with equals and not against a Long.
	 */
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


	public List<StuffBidDetailEntity> getStuffBidDetailList() {
		return stuffBidDetailList;
	}


	/**
	 * Replaces the list reference outright; passing null drops the initial empty list, after which
	 * getStuffBidDetailList returns null.
	 */
	public void setStuffBidDetailList(List<StuffBidDetailEntity> stuffBidDetailList) {
		this.stuffBidDetailList = stuffBidDetailList;
	}


	/**
	 * Also returns the live list, and its annotation names stuffBidSupplierService with the same
	 * parent field bidId.
	 */
	public List<StuffBidSupplierEntity> getStuffBidSupplierList() {
		return stuffBidSupplierList;
	}


	/**
	 * A null argument here likewise makes getStuffBidSupplierList return null instead of an empty
	 * list.
	 */
	public void setStuffBidSupplierList(List<StuffBidSupplierEntity> stuffBidSupplierList) {
		this.stuffBidSupplierList = stuffBidSupplierList;
	}


}
