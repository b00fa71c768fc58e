package com.lorlalio.business.wzxt.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class CheckDetailsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long checkId;
    private String billCode;
    private Integer billState;
    private String projectName;
    private String supplierName;
    private String materialName;
    private String materialSpec;
    private String unit;
    private BigDecimal checkNums;
}
