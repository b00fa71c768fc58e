package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentClauseRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁条款变更记录表(RentClauseRecordEntity)表服务接口
 */
@Mapper
public interface RentClauseRecordMapper extends BaseCrudMapper<RentClauseRecordEntity> {

}
