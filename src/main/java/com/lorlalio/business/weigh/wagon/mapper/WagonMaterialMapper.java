/*
 * MyBatis mapper for WagonMaterialEntity rows; WagonMaterialServiceImpl reaches them through its
 * inherited list method.
 */
package com.lorlalio.business.weigh.wagon.mapper;

import com.lorlalio.business.weigh.wagon.bean.WagonMaterialEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WagonMaterialMapper extends BaseCrudMapper<WagonMaterialEntity> {
}
