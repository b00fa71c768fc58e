package com.lorlalio.business.proother.contract.service.impl;

import com.lorlalio.business.proother.contract.bean.RecordOtherCostEntity;
import com.lorlalio.business.proother.contract.mapper.RecordOtherCostMapper;
import com.lorlalio.business.proother.contract.service.IRecordOtherCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: RecordOtherCost
 * @Description: 合同记录——合同其它费列表
 */
@Service("recordOtherCostService")
public class RecordOtherCostServiceImpl extends BaseServiceImpl<RecordOtherCostMapper, RecordOtherCostEntity> implements IRecordOtherCostService {
}
