/*
 * MyBatis mapper for WinterRainySeasonEntity; it declares no methods, so all data access comes
 * from BaseCrudMapper.
 */
package com.lorlalio.business.projectmanage.mapper;

import com.lorlalio.business.projectmanage.bean.WinterRainySeasonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WinterRainySeasonMapper extends BaseCrudMapper<WinterRainySeasonEntity> {

}
