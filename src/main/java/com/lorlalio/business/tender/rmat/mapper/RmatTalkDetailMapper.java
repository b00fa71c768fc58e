package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatTalkDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* 物资招标-洽商谈判-洽商谈判商品表 Mapper 接口
*/
@Mapper
public interface RmatTalkDetailMapper extends BaseCrudMapper<RmatTalkDetailEntity> {

}
