/*
 * MyBatis mapper for SettingProductInfoEntity; it adds nothing to the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.SettingProductInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettingProductInfoMapper extends BaseCrudMapper<SettingProductInfoEntity> {
}
