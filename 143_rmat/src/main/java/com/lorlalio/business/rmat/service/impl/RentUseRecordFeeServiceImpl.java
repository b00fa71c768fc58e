package com.lorlalio.business.rmat.service.impl;

import com.lorlalio.business.rmat.bean.RentUseRecordFeeEntity;
import com.lorlalio.business.rmat.mapper.RentUseRecordFeeMapper;
import com.lorlalio.business.rmat.service.IRentUseRecordFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 租赁使用记录费用接口
 *
 */
@Service("RentUseRecordFeeService")
public class RentUseRecordFeeServiceImpl extends BaseServiceImpl<RentUseRecordFeeMapper, RentUseRecordFeeEntity> implements IRentUseRecordFeeService {
	


}
