package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractChangeAdmixtureMapper
 */

@Mapper
public interface PromaterialContractChangeAdmixtureMapper extends BaseCrudMapper<PromaterialContractChangeAdmixtureEntity> {

}
