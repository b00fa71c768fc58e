package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubPicketageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30环节确认 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubPicketageMapper extends BaseCrudMapper<SubPicketageEntity> {

}
