/*
 * MyBatis mapper for AllotInEntity that adds no methods beyond those inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.assist.ownrmat.mapper;

import com.lorlalio.business.assist.ownrmat.bean.AllotInEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AllotInMapper extends BaseCrudMapper<AllotInEntity> {

}
