package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawrecycleDrawinfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸回收_图纸信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawrecycleDrawinfoMapper extends BaseCrudMapper<DcDrawrecycleDrawinfoEntity> {

}
