package com.lorlalio.business.zdsstore.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CheckDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long checkId;

    private BigDecimal inventory;

    private Long materialCategoryId;

    private String materialCategoryName;

    private Long materialId;

    private String materialName;

    private String spec;

    private Long unit;

    private String unitName;

    private Long brandId;

    private Integer storeMaterialFlag;

    private String brandName;

    private BigDecimal lockNum;
}
