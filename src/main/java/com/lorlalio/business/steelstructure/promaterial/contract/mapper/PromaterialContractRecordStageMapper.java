package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordStageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractRecordStageMapper
 * @Description: 材料合同记录付款阶段信息 数据访问器
 */

@Mapper
public interface PromaterialContractRecordStageMapper extends BaseCrudMapper<PromaterialContractRecordStageEntity> {

}
