package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.RecordDetailEntity;
import com.lorlalio.business.proother.contract.mapper.RecordDetailMapper;
import com.lorlalio.business.proother.contract.service.IRecordDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: RecordDetail
 * @Description: 合同台账子表
 */
@Service("recordDetailService")
public class RecordDetailServiceImpl extends BaseServiceImpl<RecordDetailMapper, RecordDetailEntity> implements IRecordDetailService {
}
