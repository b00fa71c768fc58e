package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractFreezeMapper
 * @Description: 材料合同冻结金额 数据访问器
 */

@Mapper
public interface PromaterialContractFreezeMapper extends BaseCrudMapper<PromaterialContractFreezeEntity> {

}
