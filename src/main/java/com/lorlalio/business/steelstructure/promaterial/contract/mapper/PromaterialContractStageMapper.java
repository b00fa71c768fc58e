package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractStageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractStageMapper
 * @Description: 材料合同付款阶段信息 数据访问器
 */

@Mapper
public interface PromaterialContractStageMapper extends BaseCrudMapper<PromaterialContractStageEntity> {

}
