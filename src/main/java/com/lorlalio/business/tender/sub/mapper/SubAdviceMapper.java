/*
 * Gives SubAdviceEntity the inherited base CRUD operations and declares no queries of its own.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubAdviceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubAdviceMapper extends BaseCrudMapper<SubAdviceEntity> {
}
