package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他合同解除 Mapper 接口
 *
 */
@Mapper
public interface OtherContractRelieveMapper extends BaseCrudMapper<OtherContractRelieveEntity> {

}
