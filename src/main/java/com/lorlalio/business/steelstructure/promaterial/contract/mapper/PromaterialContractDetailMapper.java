package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractDetailMapper
 * @Description: 材料合同带清单  数据访问器
 */

@Mapper
public interface PromaterialContractDetailMapper extends BaseCrudMapper<PromaterialContractDetailEntity> {

}
