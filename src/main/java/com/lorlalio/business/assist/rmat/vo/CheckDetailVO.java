package com.lorlalio.business.assist.rmat.vo;

import java.math.BigDecimal;
import java.util.Date;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

@Data
public class CheckDetailVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private BigDecimal checkNumsSum;

    private Long deliveryDetailId;

    private String materialName;

    private String passMuster;

    private Date rmatDate;

    private BigDecimal transScale;

    private String transScaleSecond;

    private Long deliveryId;
}
