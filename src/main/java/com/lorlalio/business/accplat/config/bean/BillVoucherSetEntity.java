/*
 * A MyBatis-Plus entity for one row of the ejc_accplat_bill_voucher_set table. It holds a bill
 * type's id, code and name, an integer enabled flag, two condition strings and a custom transfer
 * service name. The id and other shared columns come from BaseEntity. Each field has a plain
 * getter and setter with no checks, so any value, including null, is stored as given.
 */
package com.lorlalio.business.accplat.config.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName(value = "ejc_accplat_bill_voucher_set")
public class BillVoucherSetEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "bill_type_id" )
    private Long billTypeId;

    @TableField(value = "bill_type_code" )
    private String billTypeCode;
    @TableField(value = "bill_type_name" )
    private String billTypeName;
    /**
     * Stored as an Integer rather than a boolean, so null is a possible value distinct from any
     * number. This class does not limit which numbers may be used.
     */
    @TableField(value = "enabled" )
    private Integer enabled;
    @TableField(value = "condition_view" )
    private String conditionView;
    @TableField(value = "condition_expression" )
    private String conditionExpression;

    /**
     * The service name is kept as plain text, and nothing in this class looks it up or checks it.
     */
    @TableField(value = "custom_transfer_service_name")
    private String customTransferServiceName;

    public Long getBillTypeId() {
        return billTypeId;
    }

    public void setBillTypeId(Long billTypeId) {
        this.billTypeId = billTypeId;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getConditionView() {
        return conditionView;
    }

    public void setConditionView(String conditionView) {
        this.conditionView = conditionView;
    }

    public String getConditionExpression() {
        return conditionExpression;
    }

    public void setConditionExpression(String conditionExpression) {
        this.conditionExpression = conditionExpression;
    }

    public String getCustomTransferServiceName() {
        return customTransferServiceName;
    }

    public void setCustomTransferServiceName(String customTransferServiceName) {
        this.customTransferServiceName = customTransferServiceName;
    }
}
