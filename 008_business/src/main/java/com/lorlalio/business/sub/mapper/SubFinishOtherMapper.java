package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubFinishOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同进度应用-其他费用 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubFinishOtherMapper extends BaseCrudMapper<SubFinishOtherEntity> {

}
