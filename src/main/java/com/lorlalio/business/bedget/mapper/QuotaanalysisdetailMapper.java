/*
 * MyBatis mapper for QuotaanalysisdetailEntity rows; it declares no methods of its own beyond
 * those BaseCrudMapper provides.
 */
package com.lorlalio.business.bedget.mapper;

import com.lorlalio.business.bedget.bean.QuotaanalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QuotaanalysisdetailMapper extends BaseCrudMapper<QuotaanalysisdetailEntity> {
}
