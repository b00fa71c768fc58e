package com.lorlalio.business.steelstructure.promaterial.contract.mapper;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: PromaterialContractChangeFeeMapper
 * @Description: 材料合同变更附加费 数据访问器
 */

@Mapper
public interface PromaterialContractChangeFeeMapper extends BaseCrudMapper<PromaterialContractChangeFeeEntity> {

}
