package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.ViewLogEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ViewLogMapper
 */
@Mapper
public interface ViewLogMapper extends BaseCrudMapper<ViewLogEntity> {

}
