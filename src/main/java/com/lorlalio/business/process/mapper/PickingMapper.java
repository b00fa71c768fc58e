package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.PicKingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 领料单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PickingMapper extends BaseCrudMapper<PicKingEntity> {

}
