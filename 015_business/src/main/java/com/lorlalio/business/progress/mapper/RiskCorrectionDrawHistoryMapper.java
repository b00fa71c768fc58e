/*
 * MyBatis mapper for RiskCorrectionDrawHistoryEntity. It declares no queries of its own and relies
 * on the generic CRUD of BaseCrudMapper.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.RiskCorrectionDrawHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RiskCorrectionDrawHistoryMapper extends BaseCrudMapper<RiskCorrectionDrawHistoryEntity> {
}
