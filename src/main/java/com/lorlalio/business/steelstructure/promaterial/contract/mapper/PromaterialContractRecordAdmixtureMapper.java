package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractRecordAdmixtureMapper
 */

@Mapper
public interface PromaterialContractRecordAdmixtureMapper extends BaseCrudMapper<PromaterialContractRecordAdmixtureEntity> {

}
