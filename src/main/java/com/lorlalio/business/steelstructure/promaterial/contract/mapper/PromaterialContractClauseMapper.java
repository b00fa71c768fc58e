package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractClauseMapper
 * @Description: 材料合同合同条款 数据访问器
 */

@Mapper
public interface PromaterialContractClauseMapper extends BaseCrudMapper<PromaterialContractClauseEntity> {

}
