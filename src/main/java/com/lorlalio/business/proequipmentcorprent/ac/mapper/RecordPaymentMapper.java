package com.lorlalio.business.proequipmentcorprent.ac.mapper;

import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @desc Mapper接口
 *
 */
@Mapper
public interface RecordPaymentMapper extends BaseCrudMapper<RecordPaymentEntity> {

}
