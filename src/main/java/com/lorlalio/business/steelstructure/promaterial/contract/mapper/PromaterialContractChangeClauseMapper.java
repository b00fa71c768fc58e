package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractChangeClauseMapper
 * @Description: 材料合同变更合同条款 数据访问器
 */

@Mapper
public interface PromaterialContractChangeClauseMapper extends BaseCrudMapper<PromaterialContractChangeClauseEntity> {

}
