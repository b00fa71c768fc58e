/*
 * MyBatis mapper for DifferentDetailEntity rows; its data-access methods all come from
 * BaseCrudMapper typed to that entity.
 */
package com.lorlalio.business.promaterial.different.mapper;

import com.lorlalio.business.promaterial.different.bean.DifferentDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DifferentDetailMapper extends BaseCrudMapper<DifferentDetailEntity> {

}
