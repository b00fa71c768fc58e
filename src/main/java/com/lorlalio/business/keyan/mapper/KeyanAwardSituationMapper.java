package com.lorlalio.business.keyan.mapper;

import com.lorlalio.business.keyan.bean.KeyanAwardSituationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 科研成果_奖励情况 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanAwardSituationMapper extends BaseCrudMapper<KeyanAwardSituationEntity> {

}
