/*
 * MyBatis mapper for PushSetEntity, offering only the CRUD inherited from BaseCrudMapper.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.PushSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PushSetMapper extends BaseCrudMapper<PushSetEntity> {
}
