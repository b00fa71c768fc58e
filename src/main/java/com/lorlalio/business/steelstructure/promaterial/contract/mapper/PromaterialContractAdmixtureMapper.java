package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractAdmixtureMapper
 */

@Mapper
public interface PromaterialContractAdmixtureMapper extends BaseCrudMapper<PromaterialContractAdmixtureEntity> {

}
