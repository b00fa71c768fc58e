/*
 * Declares the MyBatis mapper for AddsupSupplierEntity rows, adding no methods beyond those
 * BaseCrudMapper defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.AddsupSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AddsupSupplierMapper extends BaseCrudMapper<AddsupSupplierEntity> {

}
