package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractChangeMapper
 * @Description: 材料合同变更 数据访问器
 */

@Mapper
public interface PromaterialContractChangeMapper extends BaseCrudMapper<PromaterialContractChangeEntity> {

}
