package com.lorlalio.business.fbxt.grap.mapper;

import com.lorlalio.business.fbxt.grap.bean.GrapDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 模拟清单计量明细
 */
@Mapper
public interface GrapDetailMapper extends BaseCrudMapper<GrapDetailEntity> {

}
