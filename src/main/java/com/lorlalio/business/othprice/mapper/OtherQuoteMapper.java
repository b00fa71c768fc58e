/*
 * MyBatis mapper for quote rows; it declares no methods of its own and inherits its CRUD queries
 * from BaseCrudMapper.
 */
package com.lorlalio.business.othprice.mapper;

import com.lorlalio.business.othprice.bean.OtherQuoteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OtherQuoteMapper extends BaseCrudMapper<OtherQuoteEntity> {

}
