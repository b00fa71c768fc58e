package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentDayRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁签证单计日签证单附件信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentDayRecordMapper extends BaseCrudMapper<RentDayRecordEntity> {

}
