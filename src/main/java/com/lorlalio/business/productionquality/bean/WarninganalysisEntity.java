package com.lorlalio.business.productionquality.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_productionquality_warninganalysis")
public class WarninganalysisEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long orgId;

    private String orgName;

    private Long unitId;

    private String unitName;

    private Long productsId;

    private String productsName;

    private Long productionratioId;

    private String productionratioName;

    private String remark;
}
