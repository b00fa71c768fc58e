package com.lorlalio.business.sq.keyan.mapper;

import com.lorlalio.business.sq.keyan.bean.KeyanAwardSituationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 获奖情况 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyanAwardSituationMapper extends BaseCrudMapper<KeyanAwardSituationEntity> {

}
