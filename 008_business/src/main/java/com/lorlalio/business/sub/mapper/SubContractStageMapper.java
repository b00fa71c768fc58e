package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubContractStageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同里程碑 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubContractStageMapper extends BaseCrudMapper<SubContractStageEntity> {

}
