package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.ContractOtherFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: 合同(变更)其他资料Mapper
 */
@Mapper
public interface ContractOtherFileMapper extends BaseCrudMapper<ContractOtherFileEntity> {

	
}
