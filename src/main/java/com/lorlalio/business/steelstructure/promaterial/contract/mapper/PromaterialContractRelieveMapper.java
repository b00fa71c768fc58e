package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractRelieveMapper
 * @Description: 材料合同解除 数据访问器
 */

@Mapper
public interface PromaterialContractRelieveMapper extends BaseCrudMapper<PromaterialContractRelieveEntity> {

}
