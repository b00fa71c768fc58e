/*
 * Maps one row of table t_seal_yysq through MyBatis-Plus, with each @TableField naming the column
 * for its field. It shares bill_code, remark, org_id, org_name, sf_yzsq, begin_date, end_date,
 * bill_state and the two user-name columns with HtyysxEntity and YzdjEntity. It shares the yzsq,
 * yzlb, yzjb, yylx, message_from and bid columns with YzdjEntity. Beyond those it holds its own
 * columns, among them an amount, an attachment reference and operator contact fields. There is no
 * logic here: every accessor stores or returns one field unchanged.
 */
package com.lorlalio.business.sealm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("t_seal_yysq")
public class YysqEntity extends BaseEntity {

	/**
	 * Keeps the serialized form at version 1 for Java serialization. Editing fields without
	 * changing this number lets older serialized copies load, and any new fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every mapped field is a reference type, so null means the column had no value. An Integer or
	 * Long that is null throws NullPointerException when unboxed into an int or long.
	 */
	@TableField("bill_code")
	private String billCode;

	@TableField("sqdw_id")
	private Long sqdwId;

	@TableField("sqdw_name")
	private String sqdwName;

	/**
	 * sqdw, sqxm and sqr each come as an id column plus a name column that are set independently.
	 * Updating sqrId alone leaves the old sqrName in place.
	 */
	@TableField("sqxm_id")
	private Long sqxmId;

	@TableField("sqxm_name")
	private String sqxmName;

	@TableField("sqr_id")
	private Long sqrId;

	@TableField("sqr_name")
	private String sqrName;

	/**
	 * yyDate is held as a mutable java.util.Date. getYyDate hands out that same object, so changes
	 * a caller makes to it reach this entity.
	 */
	@TableField("yy_date")
	private Date yyDate;

	/**
	 * Ids are boxed Long values and should be compared with equals. == between two Long objects is
	 * reliably true only for values from -128 to 127, which autoboxing caches. For example, two
	 * boxed 1000L values read from separate rows usually compare false with ==.
	 */
	@TableField("yzsq_id")
	private Long yzsqId;

	@TableField("yzlb_id")
	private Long yzlbId;

	@TableField("yzlb_name")
	private String yzlbName;

	@TableField("yzjb_id")
	private Long yzjbId;

	@TableField("yzjb_name")
	private String yzjbName;

	@TableField("yylx_id")
	private Long yylxId;

	@TableField("yylx_name")
	private String yylxName;

	@TableField("zkbm_id")
	private Long zkbmId;

	@TableField("zkbm_name")
	private String zkbmName;

	/**
	 * fs and the other Integer code columns (message_from, sf_yzsq, bill_state, xgcs,
	 * use_seal_type, item_type) get no allowed set of values here. Any Integer, or null, is
	 * accepted and written as given.
	 */
	@TableField("fs")
	private Integer fs;

	@TableField("yzm")
	private String yzm;

	@TableField("yy_reason")
	private String yyReason;

	@TableField("yysx_id")
	private Long yysxId;

	@TableField("yysx_name")
	private String yysxName;

	/**
	 * yysx_code sits beside yysx_id and yysx_name as a third column of its own. Setting any one of
	 * them leaves the other two unchanged.
	 */
	@TableField("yysx_code")
	private String yysxCode;

	@TableField("yycs")
	private String yycs;

	@TableField("djlj")
	private String djlj;

	@TableField("message_from")
	private Integer messageFrom;

	@TableField("remark")
	private String remark;

	@TableField("org_id")
	private Long orgId;

	@TableField("org_name")
	private String orgName;

	@TableField("sf_yzsq")
	private Integer sfYzsq;

	/**
	 * The class imposes no order between beginDate and endDate, so an end date earlier than the
	 * begin date is stored as given.
	 */
	@TableField("begin_date")
	private Date beginDate;

	@TableField("end_date")
	private Date endDate;

	@TableField("bill_state")
	private Integer billState;

	@TableField("create_user_name")
	private String createUserName;

	@TableField("update_user_name")
	private String updateUserName;

	/**
	 * bid_id and bid_code use the same column names as in YzdjEntity. Nothing in either class
	 * links or copies the values between them.
	 */
	@TableField("bid_id")
	private Long bidId;

	@TableField("bid_code")
	private String bidCode;

	@TableField("yzcyr_id")
	private Long yzcyrId;

	@TableField("yzcyr_name")
	private String yzcyrName;

	@TableField("xgcs")
	private Integer xgcs;

	@TableField("yybd_id")
	private Long yybdId;

	@TableField("yzbh_id")
	private Long yzbhId;

	@TableField("yzbh_code")
	private String yzbhCode;

	@TableField("yzbh_name")
	private String yzbhName;

	/**
	 * Only the attachment's id and file name are stored here, as a Long and a String. The entity
	 * carries no file content.
	 */
	@TableField("attachment_file_id")
	private Long attachmentFileId;

	@TableField("attachment_file_name")
	private String attachmentFileName;

	/**
	 * signature_status is kept as a String, unlike the Integer bill_state, so it is compared with
	 * equals and may hold any text or null.
	 */
	@TableField("signature_status")
	private String signatureStatus;

	@TableField("oper_user_id")
	private Long operUserId;

	@TableField("oper_user_name")
	private String operUserName;

	@TableField("oper_user_phone")
	private String operUserPhone;

	/**
	 * The amount is a BigDecimal, so it is exact in decimal. Equality must use compareTo, because
	 * equals also compares scale. For example, new BigDecimal("10.0").equals(new
	 * BigDecimal("10.00")) is false, while compareTo returns 0.
	 */
	@TableField("pay_mny")
	private BigDecimal payMny;

	@TableField("use_seal_type")
	private Integer useSealType;

	@TableField("item_type")
	private Integer itemType;

	/**
	 * These accessors for the operator, amount and type fields come before the rest. Their order
	 * does not matter, because the getX/setX names follow the JavaBean pattern by which the
	 * persistence layer finds each property.
	 */
	public Long getOperUserId() {
			return operUserId;
		}

		public void setOperUserId(Long operUserId) {
			this.operUserId = operUserId;
		}

		public String getOperUserName() {
			return operUserName;
		}

		public void setOperUserName(String operUserName) {
			this.operUserName = operUserName;
		}

		public String getOperUserPhone() {
			return operUserPhone;
		}

		public void setOperUserPhone(String operUserPhone) {
			this.operUserPhone = operUserPhone;
		}

		public BigDecimal getPayMny() {
			return payMny;
		}

		public void setPayMny(BigDecimal payMny) {
			this.payMny = payMny;
		}

		public Integer getUseSealType() {
			return useSealType;
		}

		public void setUseSealType(Integer useSealType) {
			this.useSealType = useSealType;
		}

		public Integer getItemType() {
			return itemType;
		}

		public void setItemType(Integer itemType) {
			this.itemType = itemType;
		}

	public String getBillCode() {
		return billCode;
	}

	public void setBillCode(String billCode) {
		this.billCode = billCode;
	}

	public Long getSqdwId() {
		return sqdwId;
	}

	public void setSqdwId(Long sqdwId) {
		this.sqdwId = sqdwId;
	}

	public String getSqdwName() {
		return sqdwName;
	}

	public void setSqdwName(String sqdwName) {
		this.sqdwName = sqdwName;
	}

	public Long getSqxmId() {
		return sqxmId;
	}

	public void setSqxmId(Long sqxmId) {
		this.sqxmId = sqxmId;
	}

	public String getSqxmName() {
		return sqxmName;
	}

	public void setSqxmName(String sqxmName) {
		this.sqxmName = sqxmName;
	}

	public Long getSqrId() {
		return sqrId;
	}

	public void setSqrId(Long sqrId) {
		this.sqrId = sqrId;
	}

	public String getSqrName() {
		return sqrName;
	}

	public void setSqrName(String sqrName) {
		this.sqrName = sqrName;
	}

	public Date getYyDate() {
		return yyDate;
	}

	public void setYyDate(Date yyDate) {
		this.yyDate = yyDate;
	}

	public Long getYzsqId() {
		return yzsqId;
	}

	public void setYzsqId(Long yzsqId) {
		this.yzsqId = yzsqId;
	}

	public Long getYzlbId() {
		return yzlbId;
	}

	public void setYzlbId(Long yzlbId) {
		this.yzlbId = yzlbId;
	}

	public String getYzlbName() {
		return yzlbName;
	}

	public void setYzlbName(String yzlbName) {
		this.yzlbName = yzlbName;
	}

	public Long getYzjbId() {
		return yzjbId;
	}

	public void setYzjbId(Long yzjbId) {
		this.yzjbId = yzjbId;
	}

	public String getYzjbName() {
		return yzjbName;
	}

	public void setYzjbName(String yzjbName) {
		this.yzjbName = yzjbName;
	}

	public Long getYylxId() {
		return yylxId;
	}

	public void setYylxId(Long yylxId) {
		this.yylxId = yylxId;
	}

	public String getYylxName() {
		return yylxName;
	}

	public void setYylxName(String yylxName) {
		this.yylxName = yylxName;
	}

	public Long getZkbmId() {
		return zkbmId;
	}

	public void setZkbmId(Long zkbmId) {
		this.zkbmId = zkbmId;
	}

	public String getZkbmName() {
		return zkbmName;
	}

	public void setZkbmName(String zkbmName) {
		this.zkbmName = zkbmName;
	}

	public Integer getFs() {
		return fs;
	}

	public void setFs(Integer fs) {
		this.fs = fs;
	}

	public String getYzm() {
		return yzm;
	}

	public void setYzm(String yzm) {
		this.yzm = yzm;
	}

	public String getYyReason() {
		return yyReason;
	}

	public void setYyReason(String yyReason) {
		this.yyReason = yyReason;
	}

	public Long getYysxId() {
		return yysxId;
	}

	public void setYysxId(Long yysxId) {
		this.yysxId = yysxId;
	}

	public String getYysxName() {
		return yysxName;
	}

	public void setYysxName(String yysxName) {
		this.yysxName = yysxName;
	}

	public String getYysxCode() {
		return yysxCode;
	}

	public void setYysxCode(String yysxCode) {
		this.yysxCode = yysxCode;
	}

	public String getYycs() {
		return yycs;
	}

	public void setYycs(String yycs) {
		this.yycs = yycs;
	}

	public String getDjlj() {
		return djlj;
	}

	public void setDjlj(String djlj) {
		this.djlj = djlj;
	}

	public Integer getMessageFrom() {
		return messageFrom;
	}

	public void setMessageFrom(Integer messageFrom) {
		this.messageFrom = messageFrom;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Integer getSfYzsq() {
		return sfYzsq;
	}

	public void setSfYzsq(Integer sfYzsq) {
		this.sfYzsq = sfYzsq;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Integer getBillState() {
		return billState;
	}

	public void setBillState(Integer billState) {
		this.billState = billState;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public String getUpdateUserName() {
		return updateUserName;
	}

	public void setUpdateUserName(String updateUserName) {
		this.updateUserName = updateUserName;
	}

	public Long getBidId() {
		return bidId;
	}

	public void setBidId(Long bidId) {
		this.bidId = bidId;
	}

	public String getBidCode() {
		return bidCode;
	}

	public void setBidCode(String bidCode) {
		this.bidCode = bidCode;
	}

	public Long getYzcyrId() {
		return yzcyrId;
	}

	public void setYzcyrId(Long yzcyrId) {
		this.yzcyrId = yzcyrId;
	}

	public String getYzcyrName() {
		return yzcyrName;
	}

	public void setYzcyrName(String yzcyrName) {
		this.yzcyrName = yzcyrName;
	}

	/**
	 * Returns the boxed count as stored. Writing int n = getXgcs() throws NullPointerException
	 * when the column was null.
	 */
	public Integer getXgcs() {
		return xgcs;
	}

	public void setXgcs(Integer xgcs) {
		this.xgcs = xgcs;
	}

	public Long getYybdId() {
		return yybdId;
	}

	public void setYybdId(Long yybdId) {
		this.yybdId = yybdId;
	}

	public Long getYzbhId() {
		return yzbhId;
	}

	public void setYzbhId(Long yzbhId) {
		this.yzbhId = yzbhId;
	}

	public String getYzbhCode() {
		return yzbhCode;
	}

	public void setYzbhCode(String yzbhCode) {
		this.yzbhCode = yzbhCode;
	}

	public String getYzbhName() {
		return yzbhName;
	}

	public void setYzbhName(String yzbhName) {
		this.yzbhName = yzbhName;
	}

	public Long getAttachmentFileId() {
		return attachmentFileId;
	}

	public void setAttachmentFileId(Long attachmentFileId) {
		this.attachmentFileId = attachmentFileId;
	}

	public String getAttachmentFileName() {
		return attachmentFileName;
	}

	public void setAttachmentFileName(String attachmentFileName) {
		this.attachmentFileName = attachmentFileName;
	}

	/**
	 * No default is substituted: an entity whose signature_status was never set or read as null
	 * returns null here.
	 */
	public String getSignatureStatus() {
		return signatureStatus;
	}

	public void setSignatureStatus(String signatureStatus) {
		this.signatureStatus = signatureStatus;
	}
}
