package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractChangeDetailMapper
 * @Description: 材料合同变更信息 数据访问器
 */

@Mapper
public interface PromaterialContractChangeDetailMapper extends BaseCrudMapper<PromaterialContractChangeDetailEntity> {

}
