/*
 * MyBatis mapper for RiskCorrectionHistoryEntity, relying only on the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.RiskCorrectionHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RiskCorrectionHistoryMapper extends BaseCrudMapper<RiskCorrectionHistoryEntity> {
}
