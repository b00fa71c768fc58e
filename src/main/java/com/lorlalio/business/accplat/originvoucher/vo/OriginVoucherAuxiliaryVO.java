/*
 * Carries one auxiliary accounting item attached to an entry of an origin voucher. It records
 * which auxiliary dimension applies (id, code, name), the chosen value of that dimension (id,
 * code, name), and a separate finance-side code and value for the same pair. entryId and
 * originVoucherId tie the item back to its entry and its voucher. Swagger annotations describe the
 * fields for the API model, and the getters and setters are plain, with no checks or defaults.
 */
package com.lorlalio.business.accplat.originvoucher.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("原始凭证分录核算项")
public class OriginVoucherAuxiliaryVO extends BaseVO {

    /**
     * Java serialization compares this value with the one in the stream, so keeping it fixed lets
     * previously serialized instances still load after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "辅助项id")
    private Long auxiliaryId;

    @ApiModelProperty(value = "辅助项编码")
    private String auxiliaryCode;

    @ApiModelProperty(value = "辅助项名称")
    private String auxiliaryName;

    /**
     * The value fields below are independent of the item fields above; nothing in this class
     * checks that the value actually belongs to that auxiliary item.
     */
    @ApiModelProperty(value = "辅助核算项值id")
    private Long auxiliaryValueId;

    @ApiModelProperty(value = "辅助核算项值编码")
    private String auxiliaryValueCode;

    @ApiModelProperty(value = "辅助核算项值名称")
    private String auxiliaryValueName;
    /**
     * 分录id
     */
    @ApiModelProperty(value = "分录id")
    private Long entryId;
    /**
     * 原始凭证id
     */
    @ApiModelProperty(value = "原始凭证id")
    private Long originVoucherId;

    /**
     * auxiliaryFsCode and auxiliaryFsValue are stored apart from auxiliaryCode and
     * auxiliaryValueCode, and nothing here keeps the two code sets in step.
     */
    @ApiModelProperty(value = "财务辅助核算项编码")
    private String auxiliaryFsCode;

    @ApiModelProperty(value = "财务辅助核算项值编码")
    private String auxiliaryFsValue;

    /**
     * compareAppId carries no ApiModelProperty, so it has no description in the generated Swagger
     * model, though it is still read and written like the other fields.
     */
    private Long compareAppId;

    /**
     * Returns whatever was last set, including null when no setter has run.
     */
    public Long getCompareAppId() {
        return compareAppId;
    }

    public void setCompareAppId(Long compareAppId) {
        this.compareAppId = compareAppId;
    }

    public Long getAuxiliaryId() {
        return auxiliaryId;
    }

    public void setAuxiliaryId(Long auxiliaryId) {
        this.auxiliaryId = auxiliaryId;
    }

    public String getAuxiliaryCode() {
        return auxiliaryCode;
    }

    public void setAuxiliaryCode(String auxiliaryCode) {
        this.auxiliaryCode = auxiliaryCode;
    }

    public String getAuxiliaryName() {
        return auxiliaryName;
    }

    public void setAuxiliaryName(String auxiliaryName) {
        this.auxiliaryName = auxiliaryName;
    }

    public Long getAuxiliaryValueId() {
        return auxiliaryValueId;
    }

    public void setAuxiliaryValueId(Long auxiliaryValueId) {
        this.auxiliaryValueId = auxiliaryValueId;
    }

    public String getAuxiliaryValueCode() {
        return auxiliaryValueCode;
    }

    public void setAuxiliaryValueCode(String auxiliaryValueCode) {
        this.auxiliaryValueCode = auxiliaryValueCode;
    }

    public String getAuxiliaryValueName() {
        return auxiliaryValueName;
    }

    public void setAuxiliaryValueName(String auxiliaryValueName) {
        this.auxiliaryValueName = auxiliaryValueName;
    }

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    public Long getOriginVoucherId() {
        return originVoucherId;
    }

    public void setOriginVoucherId(Long originVoucherId) {
        this.originVoucherId = originVoucherId;
    }

    public String getAuxiliaryFsCode() {
        return auxiliaryFsCode;
    }

    public void setAuxiliaryFsCode(String auxiliaryFsCode) {
        this.auxiliaryFsCode = auxiliaryFsCode;
    }

    public String getAuxiliaryFsValue() {
        return auxiliaryFsValue;
    }

    public void setAuxiliaryFsValue(String auxiliaryFsValue) {
        this.auxiliaryFsValue = auxiliaryFsValue;
    }
}
