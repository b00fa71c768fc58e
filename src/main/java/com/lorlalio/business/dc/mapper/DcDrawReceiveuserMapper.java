package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawReceiveuserEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸领用人 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawReceiveuserMapper extends BaseCrudMapper<DcDrawReceiveuserEntity> {

}
