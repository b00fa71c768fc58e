package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

/**
 * One clause row of the contract itself. Unlike the change clause entity, it has no contrastFlag
 * or changeType, so those are lost when copying across.
 */
@TableName("ejc_outequipmentcorp_rent_contract_clause")
public class OutRentContractClauseEntity extends BaseEntity {

	/**
	 * Fixed at 1L. Changing it makes instances serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 业务编码
     */
    @TableField(value = "code")
    private String code;

    /**
     * 业务名称
     */
    @TableField(value = "name")
    private String name;

    /**
     * 单据状态 -1 开立 0审批中 10审批通过 11审批不通过
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 条款内容
     */
    @TableField(value = "clause_content")
    private String clauseContent;

    /**
     * 租赁方合同_合同ID
     */
    @TableField(value = "contract_id")
    private Long contractId;

    /**
     * 租赁方合同_变更ID
     */
    @TableField(value = "change_id")
    private Long changeId;

    /**
     * 租赁方合同_变更条款ID
     */
    @TableField(value = "change_bid")
    private Long changeBid;

    /**
     * 租赁方合同_合同条款ID
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * 条款名称
     */
    @TableField(value = "clause_content_name")
    private String clauseContentName;

    /**
     * 条款ID
     */
    @TableField(value = "clause_name_id")
    private Long clauseNameId;

    /**
     * 信息填写必要性
     */
    @TableField(value = "necessary_status")
    private Boolean necessaryStatus;

    /**
     * 信息填写必要性名称
     */
    @TableField(value = "necessary_status_name")
    private String necessaryStatusName;

	/**
	 * 获取业务编码
	 *
	 * @return String
	 */
	public String getCode() {
	    return code;
    }

    /**
     * 设置业务编码
     *
     * @param code 业务编码
     */
	public void setCode(String code) {
	    this.code = code;
    }

    /**
	 * 获取业务名称
	 *
	 * @return String
	 */
	public String getName() {
	    return name;
    }

    /**
     * 设置业务名称
     *
     * @param name 业务名称
     */
	public void setName(String name) {
	    this.name = name;
    }

    /**
	 * 获取单据状态 -1 开立 0审批中 10审批通过 11审批不通过
	 *
	 * @return Integer
	 */
	public Integer getBillState() {
	    // Documented codes are -1 open, 0 in approval, 10 approved and 11 rejected. It can be
	    // null.
	    return billState;
    }

    /**
     * 设置单据状态 -1 开立 0审批中 10审批通过 11审批不通过
     *
     * @param billState 单据状态 -1 开立 0审批中 10审批通过 11审批不通过
     */
	public void setBillState(Integer billState) {
	    this.billState = billState;
    }

    /**
	 * 获取条款内容
	 *
	 * @return String
	 */
	public String getClauseContent() {
	    return clauseContent;
    }

    /**
     * 设置条款内容
     *
     * @param clauseContent 条款内容
     */
	public void setClauseContent(String clauseContent) {
	    this.clauseContent = clauseContent;
    }

    /**
	 * 获取租赁方合同_合同ID
	 *
	 * @return Long
	 */
	public Long getContractId() {
	    return contractId;
    }

    /**
     * 设置租赁方合同_合同ID
     *
     * @param contractId 租赁方合同_合同ID
     */
	public void setContractId(Long contractId) {
	    this.contractId = contractId;
    }

    /**
	 * 获取租赁方合同_变更ID
	 *
	 * @return Long
	 */
	public Long getChangeId() {
	    return changeId;
    }

    /**
     * 设置租赁方合同_变更ID
     *
     * @param changeId 租赁方合同_变更ID
     */
	public void setChangeId(Long changeId) {
	    this.changeId = changeId;
    }

    /**
	 * 获取租赁方合同_变更条款ID
	 *
	 * @return Long
	 */
	public Long getChangeBid() {
	    // changeBid and changeId tie this contract clause to a change clause row and its change
	    // bill.
	    return changeBid;
    }

    /**
     * 设置租赁方合同_变更条款ID
     *
     * @param changeBid 租赁方合同_变更条款ID
     */
	public void setChangeBid(Long changeBid) {
	    this.changeBid = changeBid;
    }

    /**
	 * 获取租赁方合同_合同条款ID
	 *
	 * @return Long
	 */
	public Long getPid() {
	    // pid is labelled as the contract clause id and is kept as its own column.
	    return pid;
    }

    /**
     * 设置租赁方合同_合同条款ID
     *
     * @param pid 租赁方合同_合同条款ID
     */
	public void setPid(Long pid) {
	    this.pid = pid;
    }

    /**
	 * 获取条款名称
	 *
	 * @return String
	 */
	public String getClauseContentName() {
	    return clauseContentName;
    }

    /**
     * 设置条款名称
     *
     * @param clauseContentName 条款名称
     */
	public void setClauseContentName(String clauseContentName) {
	    this.clauseContentName = clauseContentName;
    }

    /**
	 * 获取条款ID
	 *
	 * @return Long
	 */
	public Long getClauseNameId() {
	    return clauseNameId;
    }

    /**
     * 设置条款ID
     *
     * @param clauseNameId 条款ID
     */
	public void setClauseNameId(Long clauseNameId) {
	    this.clauseNameId = clauseNameId;
    }

    /**
	 * 获取信息填写必要性
	 *
	 * @return Boolean
	 */
	public Boolean getNecessaryStatus() {
	    // necessaryStatus and necessaryStatusName are independent columns. Set both so the label
	    // matches the flag.
	    return necessaryStatus;
    }

    /**
     * 设置信息填写必要性
     *
     * @param necessaryStatus 信息填写必要性
     */
	public void setNecessaryStatus(Boolean necessaryStatus) {
	    this.necessaryStatus = necessaryStatus;
    }

    /**
	 * 获取信息填写必要性名称
	 *
	 * @return String
	 */
	public String getNecessaryStatusName() {
	    return necessaryStatusName;
    }

    /**
     * 设置信息填写必要性名称
     *
     * @param necessaryStatusName 信息填写必要性名称
     */
	public void setNecessaryStatusName(String necessaryStatusName) {
	    this.necessaryStatusName = necessaryStatusName;
    }

}
