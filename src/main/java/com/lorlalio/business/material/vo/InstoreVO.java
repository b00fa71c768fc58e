/*
 * Adds a single flag to BaseVO, kept as an Integer so an unset flag stays null.
 */
package com.lorlalio.business.material.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;

/**
 * 物资入库单；paymentFlag 标记其是否已由零星付款支付（1 是，0 否）
 */
@Data
public class InstoreVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer paymentFlag;
}
