package com.lorlalio.business.steelstructure.other.mapper;

import com.lorlalio.business.steelstructure.other.bean.OtherContractSuspendEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 其他合同暂停、复工 Mapper 接口
 *
 */
@Mapper
public interface OtherContractSuspendMapper extends BaseCrudMapper<OtherContractSuspendEntity> {

}
