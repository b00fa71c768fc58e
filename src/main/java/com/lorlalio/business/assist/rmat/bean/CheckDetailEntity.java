package com.lorlalio.business.assist.rmat.bean;

import java.math.BigDecimal;
import java.util.Date;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

@Data
@TableName("ejc_assistrmat_check_detail")
public class CheckDetailEntity extends BaseEntity {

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
