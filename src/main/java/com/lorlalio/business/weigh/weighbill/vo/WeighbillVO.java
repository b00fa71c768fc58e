/*
 * Declares no fields of its own, so its Lombok equals and hashCode rest only on what BaseVO
 * compares.
 */
package com.lorlalio.business.weigh.weighbill.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 磅单
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WeighbillVO extends BaseVO {

    private static final long serialVersionUID = 1L;


}
