/*
 * Weighbill image view object holding image data as a Base64 string and a path, together with the
 * weighbill key, image type, source system, that system's weighing result ID and a memo. It is a
 * plain bean with getters and setters and no checks, so any field may be null.
 */
package com.lorlalio.business.weigh.weighbill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 *  视图实体类
 * <p>
 *
 */
@ApiModel("磅单图片")
public class WeighbillImgVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    /**
     * sourceSystem and thirdWeighId below are the same pair of fields that DelWeighbillVO
     * requires.
     */
    @ApiModelProperty(value = "磅单主键")
    private Long weightId;

    private String imageBase64;

    @ApiModelProperty(value = "图片路径")
    private String imagePath;
    /**
     * This is a plain Integer with no validation, so values other than 1 and 2 are stored as
     * given.
     */
    @ApiModelProperty(value = "图片类型，1-毛重,2-皮重")
    private Integer imageType;
    @ApiModelProperty(value = "来源系统")
    private String sourceSystem;
    @ApiModelProperty(value = "备注")
    private String memo;

    @ApiModelProperty(value = "来源称重系统称重结果ID")
    private String thirdWeighId;

    public Long getWeightId() {
        return weightId;
    }

    public void setWeightId(Long weightId) {
        this.weightId = weightId;
    }

    public String getImageBase64() {
        return imageBase64;
    }

    public void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Integer getImageType() {
        return imageType;
    }

    public void setImageType(Integer imageType) {
        this.imageType = imageType;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getThirdWeighId() {
        return thirdWeighId;
    }

    public void setThirdWeighId(String thirdWeighId) {
        this.thirdWeighId = thirdWeighId;
    }
}
