package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawdistributeDrwgrpinfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸分发_图纸册关联关系 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawdistributeDrwgrpinfoMapper extends BaseCrudMapper<DcDrawdistributeDrwgrpinfoEntity> {

}
