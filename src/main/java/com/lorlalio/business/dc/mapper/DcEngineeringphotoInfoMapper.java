package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcEngineeringphotoInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 工程相册信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcEngineeringphotoInfoMapper extends BaseCrudMapper<DcEngineeringphotoInfoEntity> {

}
