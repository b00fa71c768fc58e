package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubFinishDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 进度清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubFinishDetailMapper extends BaseCrudMapper<SubFinishDetailEntity> {

}
