/*
 * Lombok data class for one line of a base price withdrawal request; without callSuper, its equals
 * and hashCode compare only the fields declared here.
 */
package com.lorlalio.business.zdsmaterial.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 基准价格库弃审申请明细
 */
@Data
public class MaterialBasePriceAbstainingDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long abstainingId;

    private Long basepriceId;

    private String basepriceCode;

    //占用它的未生效弃审申请的编码
    private String basepriceAbstainingBillCode;
}
