package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.BaoyangplandatailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 保养方案数据 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BaoyangplandatailMapper extends BaseCrudMapper<BaoyangplandatailEntity> {

}
