package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentExpertEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 抽取关联专家表 Mapper 接口
*/
@Mapper
public interface RmatDocumentExpertMapper extends BaseCrudMapper<RmatDocumentExpertEntity> {

}
