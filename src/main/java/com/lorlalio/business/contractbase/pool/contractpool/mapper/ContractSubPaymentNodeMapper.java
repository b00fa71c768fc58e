package com.lorlalio.business.contractbase.pool.contractpool.mapper;

import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractSubPaymentNodeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包合同-付款节点明细
 */
@Mapper
public interface ContractSubPaymentNodeMapper extends BaseCrudMapper<ContractSubPaymentNodeEntity> {

}
