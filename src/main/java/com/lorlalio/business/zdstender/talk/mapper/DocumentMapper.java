/*
 * Registers a MyBatis mapper for DocumentEntity, relying entirely on the operations that
 * BaseCrudMapper defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DocumentMapper extends BaseCrudMapper<DocumentEntity> {

}
