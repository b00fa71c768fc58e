package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同变更应用-清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubChangeDetailMapper extends BaseCrudMapper<SubChangeDetailEntity> {

}
