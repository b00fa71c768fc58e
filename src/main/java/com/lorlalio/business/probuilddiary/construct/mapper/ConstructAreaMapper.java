/*
 * MyBatis mapper for construct-area header rows; it declares nothing itself and relies on the
 * inherited BaseCrudMapper operations for this entity.
 */
package com.lorlalio.business.probuilddiary.construct.mapper;

import com.lorlalio.business.probuilddiary.construct.bean.ConstructAreaEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ConstructAreaMapper extends BaseCrudMapper<ConstructAreaEntity> {

}
