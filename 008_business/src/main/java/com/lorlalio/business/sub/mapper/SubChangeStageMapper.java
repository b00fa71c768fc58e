package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubChangeStageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同变更应用里程碑Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubChangeStageMapper extends BaseCrudMapper<SubChangeStageEntity> {

}
