package com.lorlalio.business.steelstructure.proother.relieve.mapper;

import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 合同解除Mapper接口
 */
@Mapper
public interface ProotherContractRelieveMapper extends BaseCrudMapper<ContractRelieveEntity> {

}
