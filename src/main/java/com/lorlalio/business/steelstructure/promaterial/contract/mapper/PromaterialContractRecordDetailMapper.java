package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractRecordDetailMapper
 * @Description: 材料合同记录带清单  数据访问器
 */

@Mapper
public interface PromaterialContractRecordDetailMapper extends BaseCrudMapper<PromaterialContractRecordDetailEntity> {

}
