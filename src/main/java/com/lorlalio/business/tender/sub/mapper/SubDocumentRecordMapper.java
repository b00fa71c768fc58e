package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30评标记录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubDocumentRecordMapper extends BaseCrudMapper<SubDocumentRecordEntity> {

}
