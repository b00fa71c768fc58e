/*
 * Declares the MyBatis mapper for DocumentDetailEntity rows, adding no methods beyond those
 * BaseCrudMapper defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.DocumentDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DocumentDetailMapper extends BaseCrudMapper<DocumentDetailEntity> {

}
