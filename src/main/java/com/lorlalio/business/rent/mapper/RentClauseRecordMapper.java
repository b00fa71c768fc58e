package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentClauseRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁单据款项条款 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentClauseRecordMapper extends BaseCrudMapper<RentClauseRecordEntity> {

}
