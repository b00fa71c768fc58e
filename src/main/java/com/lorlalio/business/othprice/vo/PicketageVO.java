/*
 * Value object that adds no fields to BaseVO beyond its serialization version.
 */
package com.lorlalio.business.othprice.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 定标按询价汇总的合同数与金额（IOtherContractService.countContractNumAndMnyByEnquiry 的结果；本程序中无调用者）
 */
public class PicketageVO extends BaseVO {

    private static final long serialVersionUID = 1L;
}
