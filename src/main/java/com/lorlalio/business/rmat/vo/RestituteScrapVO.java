package com.lorlalio.business.rmat.vo;

import java.math.BigDecimal;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RestituteScrapVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal damageNum;

    private Long materialId;

    private String materialTypeName;

    private String useStatus;
}
