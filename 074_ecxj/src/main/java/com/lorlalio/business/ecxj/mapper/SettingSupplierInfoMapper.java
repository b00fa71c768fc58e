/*
 * MyBatis mapper for SettingSupplierInfoEntity; it adds nothing to the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.SettingSupplierInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettingSupplierInfoMapper extends BaseCrudMapper<SettingSupplierInfoEntity> {
}
