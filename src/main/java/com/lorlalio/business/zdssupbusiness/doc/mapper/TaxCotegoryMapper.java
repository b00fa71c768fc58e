/*
 * MyBatis mapper for TaxCotegoryEntity that inherits every statement from BaseCrudMapper and
 * declares none of its own.
 */
package com.lorlalio.business.zdssupbusiness.doc.mapper;

import com.lorlalio.business.zdssupbusiness.doc.bean.TaxCotegoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TaxCotegoryMapper extends BaseCrudMapper<TaxCotegoryEntity> {

}
