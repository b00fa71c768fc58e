package com.lorlalio.business.fbxt.grap.mapper;

import com.lorlalio.business.fbxt.grap.bean.SumGrapDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 实际指令汇总明细
 */
@Mapper
public interface SumGrapDetailMapper extends BaseCrudMapper<SumGrapDetailEntity> {

}
