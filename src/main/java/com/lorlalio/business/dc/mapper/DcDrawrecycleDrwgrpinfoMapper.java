package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawrecycleDrwgrpinfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸回收_图纸册信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawrecycleDrwgrpinfoMapper extends BaseCrudMapper<DcDrawrecycleDrwgrpinfoEntity> {

}
