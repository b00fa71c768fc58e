package com.lorlalio.business.pay.mapper;

import com.lorlalio.business.pay.bean.PayBackRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 保证金退回记录 Mapper 接口
 *
 */
@Mapper
public interface PayBackRecordMapper extends BaseCrudMapper<PayBackRecordEntity> {

}
