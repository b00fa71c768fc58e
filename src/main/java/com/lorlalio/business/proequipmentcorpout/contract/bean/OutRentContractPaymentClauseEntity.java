package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * One payment clause row of the contract. It has no contrastFlag or changeType, so those are
 * dropped when copying from a change payment.
 */
@TableName("ejc_outequipmentcorp_rent_contract_payment_clause")
public class OutRentContractPaymentClauseEntity extends BaseEntity {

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
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 付款内容
     */
    @TableField(value = "payment_content")
    private String paymentContent;

    /**
     * 租赁方合同_合同ID
     */
    @TableField(value = "contract_id")
    private Long contractId;

    /**
     * 租赁方合同_合同付款ID
     */
    @TableField(value = "pid")
    private Long pid;

    /**
     * 租赁方合同_变更付款ID
     */
    @TableField(value = "change_bid")
    private Long changeBid;

    /**
     * 款项比例
     */
    @TableField(value = "payment_ratio")
    private BigDecimal paymentRatio;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

    /**
     * 租赁方合同_变更ID
     */
    @TableField(value = "change_id")
    private Long changeId;

    /**
     * changeId ties this row to the change bill. changeBid ties it to the change payment row.
     */
    public Long getChangeId() {
        return changeId;
    }

    public void setChangeId(Long changeId) {
        this.changeId = changeId;
    }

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
	 * 获取单据状态
	 *
	 * @return Integer
	 */
	public Integer getBillState() {
	    // The other entities in this package document -1, 0, 10 and 11 for this column.
	    return billState;
    }

    /**
     * 设置单据状态
     *
     * @param billState 单据状态
     */
	public void setBillState(Integer billState) {
	    this.billState = billState;
    }

    /**
	 * 获取付款内容
	 *
	 * @return String
	 */
	public String getPaymentContent() {
	    return paymentContent;
    }

    /**
     * 设置付款内容
     *
     * @param paymentContent 付款内容
     */
	public void setPaymentContent(String paymentContent) {
	    this.paymentContent = paymentContent;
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
	 * 获取租赁方合同_合同付款ID
	 *
	 * @return Long
	 */
	public Long getPid() {
	    // pid is labelled as the contract payment id and is kept as its own column.
	    return pid;
    }

    /**
     * 设置租赁方合同_合同付款ID
     *
     * @param pid 租赁方合同_合同付款ID
     */
	public void setPid(Long pid) {
	    this.pid = pid;
    }

    /**
	 * 获取租赁方合同_变更付款ID
	 *
	 * @return Long
	 */
	public Long getChangeBid() {
	    return changeBid;
    }

    /**
     * 设置租赁方合同_变更付款ID
     *
     * @param changeBid 租赁方合同_变更付款ID
     */
	public void setChangeBid(Long changeBid) {
	    this.changeBid = changeBid;
    }

    /**
	 * 获取款项比例
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getPaymentRatio() {
	    // Stored as given, with no range or scale check. Nothing here checks that the ratios of
	    // one contract add up.
	    return paymentRatio;
    }

    /**
     * 设置款项比例
     *
     * @param paymentRatio 款项比例
     */
	public void setPaymentRatio(BigDecimal paymentRatio) {
	    this.paymentRatio = paymentRatio;
    }

    /**
	 * 获取备注
	 *
	 * @return String
	 */
	public String getMemo() {
	    return memo;
    }

    /**
     * 设置备注
     *
     * @param memo 备注
     */
	public void setMemo(String memo) {
	    this.memo = memo;
    }

}
