package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 定标子表 Mapper 接口
*/
@Mapper
public interface RmatDocumentDetailMapper extends BaseCrudMapper<RmatDocumentDetailEntity> {

}
