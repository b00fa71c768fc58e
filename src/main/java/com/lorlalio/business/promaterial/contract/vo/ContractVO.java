package com.lorlalio.business.promaterial.contract.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 物资支出合同（合同池的物资支出合同列表的一行；调用方不读其字段）
 */
public class ContractVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
