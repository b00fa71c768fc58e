package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.PicKingStoreEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 机料管理模块汇总表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PicKingStoreMapper extends BaseCrudMapper<PicKingStoreEntity> {

}
