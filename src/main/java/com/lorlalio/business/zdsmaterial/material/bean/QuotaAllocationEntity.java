package com.lorlalio.business.zdsmaterial.material.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 定额卡位分配: an org's fee quota of a year (year "yyyy"), its months (detailList) and the payments arranged on them
 * (totalDetailArrangeMny the sum of the months' detailArrangeMny).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_material_quota_allocation")
public class QuotaAllocationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    @SubEntity(serviceName = "quotaAllocationDetailService", pidName = "quotaAllocationId")
    private List<QuotaAllocationDetailEntity> detailList;

    private String year;
    private Long orgId;
    private BigDecimal totalDetailArrangeMny;
}
