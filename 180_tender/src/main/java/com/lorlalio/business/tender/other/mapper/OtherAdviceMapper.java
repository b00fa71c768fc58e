package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherAdviceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 内部意见表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherAdviceMapper extends BaseCrudMapper<OtherAdviceEntity>{

}
