package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper for document record rows; no queries beyond BaseCrudMapper.
 */
@Mapper
public interface StuffDocumentRecordMapper extends BaseCrudMapper<StuffDocumentRecordEntity> {
}
