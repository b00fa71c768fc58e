/*
 * Request body naming one weighbill by its source system and that system's weighing result ID;
 * both fields are marked @NotEmpty, and Swagger shows the class as a weighbill entity.
 */
package com.lorlalio.business.weigh.weighbill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;

@ApiModel("磅单实体")
public class DelWeighbillVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @NotEmpty
    @ApiModelProperty(value = "来源系统")
    private String sourceSystem;

    @NotEmpty
    @ApiModelProperty(value = "来源称重系统称重结果ID")
    private String thirdWeighId;

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getThirdWeighId() {
        return thirdWeighId;
    }

    public void setThirdWeighId(String thirdWeighId) {
        this.thirdWeighId = thirdWeighId;
    }
}
