package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawrecycleInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸回收信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawrecycleInfoMapper extends BaseCrudMapper<DcDrawrecycleInfoEntity> {

}
