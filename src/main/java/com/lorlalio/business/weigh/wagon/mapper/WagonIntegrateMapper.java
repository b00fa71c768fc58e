/*
 * MyBatis mapper for WagonIntegrateEntity rows, offering only the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.weigh.wagon.mapper;

import com.lorlalio.business.weigh.wagon.bean.WagonIntegrateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WagonIntegrateMapper extends BaseCrudMapper<WagonIntegrateEntity> {
}
