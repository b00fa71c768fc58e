/*
 * MyBatis mapper for apply sub-records that adds nothing to the CRUD operations inherited from its
 * base mapper.
 */
package com.lorlalio.business.othprice.mapper;

import com.lorlalio.business.othprice.bean.OtherApplySubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OtherApplySubMapper extends BaseCrudMapper<OtherApplySubEntity> {

}
