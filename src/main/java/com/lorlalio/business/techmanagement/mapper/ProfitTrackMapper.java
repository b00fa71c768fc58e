package com.lorlalio.business.techmanagement.mapper;

import com.lorlalio.business.techmanagement.bean.ProfitTrackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 创效点跟踪
 */
public interface ProfitTrackMapper extends BaseCrudMapper<ProfitTrackEntity> {
}
