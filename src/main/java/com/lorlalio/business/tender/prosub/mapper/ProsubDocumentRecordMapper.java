package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubDocumentRecordMapper
 * @Description 分包定标过程Mapper
 **/
@Mapper
public interface ProsubDocumentRecordMapper extends BaseCrudMapper<ProsubDocumentRecordEntity> {

}
