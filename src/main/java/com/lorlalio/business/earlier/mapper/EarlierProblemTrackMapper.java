package com.lorlalio.business.earlier.mapper;

import com.lorlalio.business.earlier.bean.EarlierProblemTrackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  Mapper 接口
 * </p>
 *
 */
@Mapper
public interface EarlierProblemTrackMapper extends BaseCrudMapper<EarlierProblemTrackEntity> {

}
