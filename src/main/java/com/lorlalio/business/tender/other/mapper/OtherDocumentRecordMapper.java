package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 清标记录子表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherDocumentRecordMapper extends BaseCrudMapper<OtherDocumentRecordEntity>{

}
