package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawingApplyForDrwgrpDrawEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 补发资料申请单-图纸册-图号 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawingApplyForDrwgrpDrawMapper extends BaseCrudMapper<DcDrawingApplyForDrwgrpDrawEntity> {

}
