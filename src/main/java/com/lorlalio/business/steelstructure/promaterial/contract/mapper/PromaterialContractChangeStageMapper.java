package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeStageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractChangeStageMapper
 * @Description: 材料合同变更付款阶段信息 数据访问器
 */

@Mapper
public interface PromaterialContractChangeStageMapper extends BaseCrudMapper<PromaterialContractChangeStageEntity> {

}
