package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubWinnoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30中标公示 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubWinnoticeMapper extends BaseCrudMapper<SubWinnoticeEntity> {

}
