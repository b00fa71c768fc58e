package com.lorlalio.business.fbxt.odd.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A line of a 零星用工单 (oddId): the submitted num, price and mny and their reviewed values; its redirects
 * (oddRedirectEntities) are the contracts its amount is moved to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_fbxt_odd_info")
public class OddInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long oddId;
    private BigDecimal num;
    private BigDecimal price;
    private BigDecimal mny;
    private BigDecimal reviewNum;
    private BigDecimal reviewPrice;
    private BigDecimal reviewMny;
    private Integer sourceType;

    @TableField(exist = false)
    @SubEntity(serviceName = "oddRedirectService", pidName = "infoId")
    private List<OddRedirectEntity> oddRedirectEntities;
}
