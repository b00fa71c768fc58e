package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawapplyInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸申请信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawapplyInfoMapper extends BaseCrudMapper<DcDrawapplyInfoEntity> {

}
