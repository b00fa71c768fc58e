/*
 * MyBatis mapper for RmatDocumentRepairEntity; it declares no methods, so every query comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentRepairEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RmatDocumentRepairMapper extends BaseCrudMapper<RmatDocumentRepairEntity> {

}
