package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_outequipmentcorp_rent_change_contract_payment")
public class OutRentChangeContractPaymentEntity extends BaseEntity {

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
     * 付款内容
     */
    @TableField(value = "payment_content")
    private String paymentContent;

    /**
     * 外租单位_合同ID
     */
    @TableField(value = "contract_id")
    private Long contractId;

    /**
     * 外租单位_变更ID
     */
    @TableField(value = "change_id")
    private Long changeId;

    /**
     * 外租单位_变更付款ID
     */
    @TableField(value = "change_bid")
    private Long changeBid;

    /**
     * 外租单位_合同变更ID
     */
    @TableField(value = "src_tbl_id")
    private Long srcTblId;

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
     * 是否一致：0不一致，1一致
     */
    @TableField(value = "contrast_flag")
    private Boolean contrastFlag;

    /**
     * 变更类型
     */
    @TableField(value = "change_type")
    private String changeType;

    /**
     * changeType is stored as given. This class checks no values.
     */
    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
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
	 * 获取外租单位_合同ID
	 *
	 * @return Long
	 */
	public Long getContractId() {
	    return contractId;
    }

    /**
     * 设置外租单位_合同ID
     *
     * @param contractId 外租单位_合同ID
     */
	public void setContractId(Long contractId) {
	    this.contractId = contractId;
    }

    /**
	 * 获取外租单位_变更ID
	 *
	 * @return Long
	 */
	public Long getChangeId() {
	    return changeId;
    }

    /**
     * 设置外租单位_变更ID
     *
     * @param changeId 外租单位_变更ID
     */
	public void setChangeId(Long changeId) {
	    this.changeId = changeId;
    }

    /**
	 * 获取外租单位_变更付款ID
	 *
	 * @return Long
	 */
	public Long getChangeBid() {
	    // changeBid points at the change's payment row. changeId points at the change bill.
	    return changeBid;
    }

    /**
     * 设置外租单位_变更付款ID
     *
     * @param changeBid 外租单位_变更付款ID
     */
	public void setChangeBid(Long changeBid) {
	    this.changeBid = changeBid;
    }

    /**
	 * 获取外租单位_合同变更ID
	 *
	 * @return Long
	 */
	public Long getSrcTblId() {
	    return srcTblId;
    }

    /**
     * 设置外租单位_合同变更ID
     *
     * @param srcTblId 外租单位_合同变更ID
     */
	public void setSrcTblId(Long srcTblId) {
	    this.srcTblId = srcTblId;
    }

    /**
	 * 获取款项比例
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getPaymentRatio() {
	    // Stored as given, with no range or scale check. The unit of the ratio is not fixed here.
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

    /**
	 * 获取是否一致：0不一致，1一致
	 *
	 * @return Boolean
	 */
	public Boolean getContrastFlag() {
	    // false means differs from the contract and true means matches, as the 0/1 doc states. It
	    // can be null.
	    return contrastFlag;
    }

    /**
     * 设置是否一致：0不一致，1一致
     *
     * @param contrastFlag 是否一致：0不一致，1一致
     */
	public void setContrastFlag(Boolean contrastFlag) {
	    this.contrastFlag = contrastFlag;
    }

}
