package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubDocumentExpertEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30招标专家 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubDocumentExpertMapper extends BaseCrudMapper<SubDocumentExpertEntity> {

}
