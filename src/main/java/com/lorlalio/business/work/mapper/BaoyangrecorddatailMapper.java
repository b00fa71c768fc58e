package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.BaoyangrecorddatailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 保养记录数据 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BaoyangrecorddatailMapper extends BaseCrudMapper<BaoyangrecorddatailEntity> {

}
