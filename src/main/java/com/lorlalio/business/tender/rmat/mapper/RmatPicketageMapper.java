package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatPicketageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 物资加工抽签管理 Mapper 接口
*/
@Mapper
public interface RmatPicketageMapper extends BaseCrudMapper<RmatPicketageEntity> {

}
