package com.lorlalio.business.pro.income.service.impl;

import com.lorlalio.business.pro.income.bean.SettleReportDetailEntity;
import com.lorlalio.business.pro.income.mapper.SettleReportDetailMapper;
import com.lorlalio.business.pro.income.service.ISettleReportDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 结算报审分项明细 server实现类
 * @ClassNmae SettleReportDetailServiceImpl
 */
@Service("settleReportDetailService")
public class SettleReportDetailServiceImpl extends BaseServiceImpl<SettleReportDetailMapper, SettleReportDetailEntity> implements ISettleReportDetailService {

}
