package com.lorlalio.business.panhuo.mapper;

import com.lorlalio.business.panhuo.bean.OederEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  mapper 接口
 * </p>
 *
 */
@Mapper
public interface OederMapper  extends BaseCrudMapper<OederEntity> {

}
