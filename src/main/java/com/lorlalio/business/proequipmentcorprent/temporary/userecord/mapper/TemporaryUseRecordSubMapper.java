/*
 * Gives detail rows of the use record the inherited CRUD operations, adding no methods of its own.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.userecord.mapper;

import com.lorlalio.business.proequipmentcorprent.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemporaryUseRecordSubMapper extends BaseCrudMapper<TemporaryUseRecordSubEntity> {

}
