/*
 * MyBatis mapper for MaterialPurchaseEntity; @Mapper registers it, and every query, including the
 * monthly count, comes from BaseCrudMapper.
 */
package com.lorlalio.business.jlprogress.labor.mapper;

import com.lorlalio.business.jlprogress.labor.bean.MaterialPurchaseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialPurchaseMapper extends BaseCrudMapper<MaterialPurchaseEntity> {
}
