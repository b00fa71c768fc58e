/*
 * One row of an out-store bill as carried in SupOutStoreVO.outStoreSubList: a material code, the
 * num and storeNum quantities as BigDecimal, and pid.
 */
package com.lorlalio.business.zdssupbusiness.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;

/**
 * The page's and the far side's view of SupOutStoreSubEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SupOutStoreSubVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private String materialCode;

    private BigDecimal num;

    private Long pid;

    private BigDecimal storeNum;
}
