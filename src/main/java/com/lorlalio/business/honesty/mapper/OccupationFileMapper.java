package com.lorlalio.business.honesty.mapper;

import com.lorlalio.business.honesty.bean.OccupationFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for OccupationFileEntity. It has no own methods; BaseCrudMapper provides all of
 * its operations.
 */
@Mapper
public interface OccupationFileMapper extends BaseCrudMapper<OccupationFileEntity> {
}
