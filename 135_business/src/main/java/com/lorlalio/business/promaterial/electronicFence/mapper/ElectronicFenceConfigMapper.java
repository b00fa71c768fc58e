/*
 * MyBatis mapper for ElectronicFenceConfigEntity; @Mapper marks it for MyBatis and BaseCrudMapper
 * supplies its methods.
 */
package com.lorlalio.business.promaterial.electronicFence.mapper;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ElectronicFenceConfigMapper extends BaseCrudMapper<ElectronicFenceConfigEntity> {

}
