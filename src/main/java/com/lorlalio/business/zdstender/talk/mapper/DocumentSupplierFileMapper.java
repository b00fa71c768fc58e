/*
 * Declares the MyBatis mapper for DocumentSupplierFileEntity rows, adding no methods of its own
 * beyond those BaseCrudMapper defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.DocumentSupplierFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DocumentSupplierFileMapper extends BaseCrudMapper<DocumentSupplierFileEntity> {

}
