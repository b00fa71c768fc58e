package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherDocumentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherDocumentMapper extends BaseCrudMapper<OtherDocumentEntity>{

}
