package com.lorlalio.business.promaterial.order.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 订单明细 (a plan detail as an order row; no member is read in the build yet).
 */
public class OrderDetailVO extends BaseVO {
    private static final long serialVersionUID = 1L;
}
