package com.lorlalio.business.fbxt.odd.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 零星用工申请单: passFlag the supplier's decision (-1 none yet, 1 confirmed, 2 rejected, with its manager and
 * opinion), registerFlag 1 while an odd bill (oddId) uses it.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_fbxt_odd_apply")
public class OddApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private Long orgId;
    private String orgSourceId;
    private Long cropId;
    private String cropSourceId;
    private String supplierName;
    private Integer passFlag;
    private Integer registerFlag;
    private Long oddId;
    private String manager;
    private String managname;
    private String opinion;
}
