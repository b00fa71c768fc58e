package com.lorlalio.business.tender.expert.mapper;

import com.lorlalio.business.tender.expert.bean.ExpertRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 专家评分记录 Mapper
 */
@Mapper
public interface ExpertRecordMapper extends BaseCrudMapper<ExpertRecordEntity> {

}
