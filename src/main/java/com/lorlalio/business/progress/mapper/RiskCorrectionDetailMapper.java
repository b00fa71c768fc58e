/*
 * MyBatis mapper for RiskCorrectionDetailEntity, with no queries beyond those BaseCrudMapper
 * provides.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.RiskCorrectionDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RiskCorrectionDetailMapper extends BaseCrudMapper<RiskCorrectionDetailEntity> {
}
