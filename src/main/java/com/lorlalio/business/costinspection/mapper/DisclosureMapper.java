package com.lorlalio.business.costinspection.mapper;

import com.lorlalio.business.costinspection.bean.DisclosureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 交底
 */
@Mapper
public interface DisclosureMapper extends BaseCrudMapper<DisclosureEntity> {

}
