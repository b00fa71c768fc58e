package com.lorlalio.business.keyan.mapper;

import com.lorlalio.business.keyan.bean.KeyanTechnicalTandardEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研成果_主编/参与技术标准 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanTechnicalTandardMapper extends BaseCrudMapper<KeyanTechnicalTandardEntity> {

}
