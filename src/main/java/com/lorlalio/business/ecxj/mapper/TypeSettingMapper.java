package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.TypeSettingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * Only the inherited BaseCrudMapper operations exist for type settings.
 */
@Mapper
public interface TypeSettingMapper extends BaseCrudMapper<TypeSettingEntity> {
}
