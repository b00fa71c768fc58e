package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 补发资料申请-图纸册 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawingApplyForDrwgrpMapper extends BaseCrudMapper<DcDrawingApplyForDrwgrpEntity> {

}
