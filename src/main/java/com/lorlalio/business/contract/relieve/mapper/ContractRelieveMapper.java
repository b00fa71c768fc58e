package com.lorlalio.business.contract.relieve.mapper;

import com.lorlalio.business.contract.relieve.bean.ContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 合同解除
 */
@Mapper
public interface ContractRelieveMapper extends BaseCrudMapper<ContractRelieveEntity> {

}
