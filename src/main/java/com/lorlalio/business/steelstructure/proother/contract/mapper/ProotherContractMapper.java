package com.lorlalio.business.steelstructure.proother.contract.mapper;

import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *  其他费用管理合同 Mapper
 */
@Mapper
public interface ProotherContractMapper extends BaseCrudMapper<ProotherContractEntity> {

}
