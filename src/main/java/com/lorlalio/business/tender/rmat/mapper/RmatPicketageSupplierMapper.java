package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatPicketageSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 物资加工抽签管理-抽签供应商 Mapper 接口
*/
@Mapper
public interface RmatPicketageSupplierMapper extends BaseCrudMapper<RmatPicketageSupplierEntity> {

}
