package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_outequipmentcorp_rent_change_contract_clause")
public class OutRentChangeContractClauseEntity extends BaseEntity {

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
     * 外租单位_变更条款ID
     */
    @TableField(value = "change_bid")
    private Long changeBid;

    /**
     * 外租单位_合同变更ID
     */
    @TableField(value = "src_tbl_id")
    private Long srcTblId;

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
     * changeType is a free string. This class puts no limit on its values.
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
	    // Documented codes are -1 open, 0 in approval, 10 approved and 11 rejected. The Integer
	    // wrapper also allows null.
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
	 * 获取外租单位_变更条款ID
	 *
	 * @return Long
	 */
	public Long getChangeBid() {
	    // changeBid points at the change's own clause row. It is kept apart from changeId, which
	    // points at the change bill.
	    return changeBid;
    }

    /**
     * 设置外租单位_变更条款ID
     *
     * @param changeBid 外租单位_变更条款ID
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
	    // srcTblId is a separate column from changeId even though both are labelled as change ids.
	    // Set each one on its own.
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
	    // clauseNameId and clauseContentName are set on their own, and nothing here keeps them in
	    // step.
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
	    // necessaryStatus and necessaryStatusName are separate columns. Updating the flag does not
	    // update its label.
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

    /**
	 * 获取是否一致：0不一致，1一致
	 *
	 * @return Boolean
	 */
	public Boolean getContrastFlag() {
	    // Documented as 0 differs and 1 matches, but held as a Boolean, so false means differs and
	    // true means matches. It can also be null.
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
