package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractRecordClauseMapper
 * @Description: 材料合同记录合同条款 数据访问器
 */

@Mapper
public interface PromaterialContractRecordClauseMapper extends BaseCrudMapper<PromaterialContractRecordClauseEntity> {

}
