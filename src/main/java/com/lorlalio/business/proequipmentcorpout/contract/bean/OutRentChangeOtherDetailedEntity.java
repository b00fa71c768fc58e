package com.lorlalio.business.proequipmentcorpout.contract.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * One "other" detail line of a contract change. It keeps the current values next to before* copies
 * from before the change.
 */
@TableName("ejc_outequipmentcorp_rent_change_other_detailed")
public class OutRentChangeOtherDetailedEntity extends BaseEntity {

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
     * 单位
     */
    @TableField(value = "unit")
    private String unit;

    /**
     * 单价
     */
    @TableField(value = "price")
    private BigDecimal price;

    /**
     * 数量
     */
    @TableField(value = "num")
    private BigDecimal num;

    /**
     * 含税金额
     */
    @TableField(value = "tax_amount")
    private BigDecimal taxAmount;

    /**
     * 税率
     */
    @TableField(value = "tax")
    private BigDecimal tax;

    /**
     * 不含税单价
     */
    @TableField(value = "not_tax_price")
    private BigDecimal notTaxPrice;

    /**
     * 不含税金额
     */
    @TableField(value = "not_tax_amount")
    private BigDecimal notTaxAmount;

    /**
     * 备注
     */
    @TableField(value = "memo")
    private String memo;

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
     * 外租单位_合同变更ID
     */
    @TableField(value = "src_tbl_id")
    private Long srcTblId;

    /**
     * 合同变更前单价
     */
    @TableField(value = "before_price")
    private BigDecimal beforePrice;

    /**
     * 合同变更前数量
     */
    @TableField(value = "before_num")
    private BigDecimal beforeNum;

    /**
     * 合同变更前含税金额
     */
    @TableField(value = "before_tax_amount")
    private BigDecimal beforeTaxAmount;

    /**
     * 合同变更前税率
     */
    @TableField(value = "before_tax")
    private BigDecimal beforeTax;

    /**
     * 合同变更前不含税单价
     */
    @TableField(value = "before_not_tax_price")
    private BigDecimal beforeNotTaxPrice;

    /**
     * 合同变更前不含税金额
     */
    @TableField(value = "before_not_tax_amount")
    private BigDecimal beforeNotTaxAmount;

    /**
     * 是否一致：0不一致，1一致
     */
    @TableField(value = "contrast_flag")
    private Boolean contrastFlag;

    /**
     * 税额
     */
    @TableField(value = "tax_money")
    private BigDecimal taxMoney;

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
     * Setting one amount never recomputes another. For example, taxAmount 113 and notTaxAmount 100
     * still need taxMoney set to 13 by the caller.
     */
    public BigDecimal getTaxMoney() {
        return taxMoney;
    }

    public void setTaxMoney(BigDecimal taxMoney) {
        this.taxMoney = taxMoney;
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
	 * 获取单位
	 *
	 * @return String
	 */
	public String getUnit() {
	    return unit;
    }

    /**
     * 设置单位
     *
     * @param unit 单位
     */
	public void setUnit(String unit) {
	    this.unit = unit;
    }

    /**
	 * 获取单价
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getPrice() {
	    // price is the tax-inclusive unit price. notTaxPrice is set on its own, and no conversion
	    // happens here.
	    return price;
    }

    /**
     * 设置单价
     *
     * @param price 单价
     */
	public void setPrice(BigDecimal price) {
	    this.price = price;
    }

    /**
	 * 获取含税金额
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getTaxAmount() {
	    // Not derived from price times num. The caller must set it to match.
	    return taxAmount;
    }

    /**
     * 设置含税金额
     *
     * @param taxAmount 含税金额
     */
	public void setTaxAmount(BigDecimal taxAmount) {
	    this.taxAmount = taxAmount;
    }

    /**
	 * 获取税率
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getTax() {
	    // Whether the rate is a percent or a fraction is not fixed by this class.
	    return tax;
    }

    /**
     * 设置税率
     *
     * @param tax 税率
     */
	public void setTax(BigDecimal tax) {
	    this.tax = tax;
    }

    /**
	 * 获取不含税单价
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getNotTaxPrice() {
	    return notTaxPrice;
    }

    /**
     * 设置不含税单价
     *
     * @param notTaxPrice 不含税单价
     */
	public void setNotTaxPrice(BigDecimal notTaxPrice) {
	    this.notTaxPrice = notTaxPrice;
    }

    /**
	 * 获取不含税金额
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getNotTaxAmount() {
	    return notTaxAmount;
    }

    /**
     * 设置不含税金额
     *
     * @param notTaxAmount 不含税金额
     */
	public void setNotTaxAmount(BigDecimal notTaxAmount) {
	    this.notTaxAmount = notTaxAmount;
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
	 * 获取合同变更前单价
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getBeforePrice() {
	    // The before* fields hold values from before the change. No setter here fills them from
	    // the current fields, so the caller must copy them.
	    return beforePrice;
    }

    /**
     * 设置合同变更前单价
     *
     * @param beforePrice 合同变更前单价
     */
	public void setBeforePrice(BigDecimal beforePrice) {
	    this.beforePrice = beforePrice;
    }

    /**
	 * 获取数量
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getNum() {
	    // num is the quantity after the change. beforeNum keeps the quantity from before.
	    return num;
    }

    /**
     * 设置数量
     *
     * @param num 数量
     */
	public void setNum(BigDecimal num) {
	    this.num = num;
    }

    /**
	 * 获取合同变更前数量
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getBeforeNum() {
	    return beforeNum;
    }

    /**
     * 设置合同变更前数量
     *
     * @param beforeNum 合同变更前数量
     */
	public void setBeforeNum(BigDecimal beforeNum) {
	    this.beforeNum = beforeNum;
    }

    /**
	 * 获取合同变更前含税金额
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getBeforeTaxAmount() {
	    // beforeTaxAmount is not derived from beforePrice and beforeNum here.
	    return beforeTaxAmount;
    }

    /**
     * 设置合同变更前含税金额
     *
     * @param beforeTaxAmount 合同变更前含税金额
     */
	public void setBeforeTaxAmount(BigDecimal beforeTaxAmount) {
	    this.beforeTaxAmount = beforeTaxAmount;
    }

    /**
	 * 获取合同变更前税率
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getBeforeTax() {
	    return beforeTax;
    }

    /**
     * 设置合同变更前税率
     *
     * @param beforeTax 合同变更前税率
     */
	public void setBeforeTax(BigDecimal beforeTax) {
	    this.beforeTax = beforeTax;
    }

    /**
	 * 获取合同变更前不含税单价
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getBeforeNotTaxPrice() {
	    return beforeNotTaxPrice;
    }

    /**
     * 设置合同变更前不含税单价
     *
     * @param beforeNotTaxPrice 合同变更前不含税单价
     */
	public void setBeforeNotTaxPrice(BigDecimal beforeNotTaxPrice) {
	    this.beforeNotTaxPrice = beforeNotTaxPrice;
    }

    /**
	 * 获取合同变更前不含税金额
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getBeforeNotTaxAmount() {
	    return beforeNotTaxAmount;
    }

    /**
     * 设置合同变更前不含税金额
     *
     * @param beforeNotTaxAmount 合同变更前不含税金额
     */
	public void setBeforeNotTaxAmount(BigDecimal beforeNotTaxAmount) {
	    this.beforeNotTaxAmount = beforeNotTaxAmount;
    }

    /**
	 * 获取是否一致：0不一致，1一致
	 *
	 * @return Boolean
	 */
	public Boolean getContrastFlag() {
	    // false means differs and true means matches, per the 0/1 doc. It is set by the caller and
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
