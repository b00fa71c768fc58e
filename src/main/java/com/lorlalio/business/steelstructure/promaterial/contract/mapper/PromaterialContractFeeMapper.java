package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractFeeMapper
 * @Description: 材料合同附加费 数据访问器
 */

@Mapper
public interface PromaterialContractFeeMapper extends BaseCrudMapper<PromaterialContractFeeEntity> {

}
