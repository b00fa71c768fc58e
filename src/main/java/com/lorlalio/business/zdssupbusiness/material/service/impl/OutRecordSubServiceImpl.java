package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordSubEntity;
import com.lorlalio.business.zdssupbusiness.material.mapper.OutRecordSubMapper;
import com.lorlalio.business.zdssupbusiness.material.service.IOutRecordSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description: 退货登记表子表服务实现类
 */
@Service("outRecordSubService")
public class OutRecordSubServiceImpl extends BaseServiceImpl<OutRecordSubMapper, OutRecordSubEntity> implements IOutRecordSubService {
}
