package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: 材料合同记录 数据访问器
 */

@Mapper
public interface PromaterialContractRecordMapper extends BaseCrudMapper<PromaterialContractRecordEntity> {

}
