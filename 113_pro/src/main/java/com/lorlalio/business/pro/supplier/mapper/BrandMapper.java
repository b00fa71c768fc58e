/*
 * MyBatis mapper for BrandEntity rows. It declares nothing itself, so all its queries come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.pro.supplier.mapper;

import com.lorlalio.business.pro.supplier.bean.BrandEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BrandMapper extends BaseCrudMapper<BrandEntity> {

}
