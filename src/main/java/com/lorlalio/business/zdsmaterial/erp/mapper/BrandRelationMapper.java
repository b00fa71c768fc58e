/*
 * A MyBatis mapper for brand relation entities. Beyond BaseCrudMapper, it adds one argument-free
 * query for terminated relations.
 */
package com.lorlalio.business.zdsmaterial.erp.mapper;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BrandRelationMapper extends BaseCrudMapper<BrandRelationEntity> {

    List<BrandRelationEntity> getTerminatedRelations();
}
