/*
 * MyBatis mapper for construct-area detail rows; it declares nothing of its own and uses only what
 * BaseCrudMapper provides for this entity.
 */
package com.lorlalio.business.probuilddiary.construct.mapper;

import com.lorlalio.business.probuilddiary.construct.bean.ConstructAreaDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ConstructAreaDetailMapper extends BaseCrudMapper<ConstructAreaDetailEntity> {

}
