package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 物资加工-中标公告物资-供应商关系表 Mapper 接口
*/
@Mapper
public interface RmatNoticeSupplierDetailMapper extends BaseCrudMapper<RmatNoticeSupplierDetailEntity> {

}
