package com.lorlalio.business.work.mapper;

import com.lorlalio.business.work.bean.BaoyangrecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 保养记录 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BaoyangrecordMapper extends BaseCrudMapper<BaoyangrecordEntity> {

}
