/*
 * Adds no fields to BaseVO and has no Lombok accessors of its own.
 */
package com.lorlalio.business.rmat.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 设备采购合同
 */
public class PurchaseContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
