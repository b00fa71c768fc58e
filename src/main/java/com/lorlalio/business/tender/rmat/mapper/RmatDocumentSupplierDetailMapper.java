package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 物资招标-供应商物资关系表 Mapper 接口
*/
@Mapper
public interface RmatDocumentSupplierDetailMapper extends BaseCrudMapper<RmatDocumentSupplierDetailEntity> {

}
