package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 物资招标-定标-专家得分填写,现场负责人表 Mapper 接口
*/
@Mapper
public interface RmatDocumentRecordMapper extends BaseCrudMapper<RmatDocumentRecordEntity> {

}
