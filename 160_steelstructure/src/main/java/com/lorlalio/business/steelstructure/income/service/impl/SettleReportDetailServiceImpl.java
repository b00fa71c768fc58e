/*
 * Spring service bean for settle report detail rows: all data access comes from the inherited
 * BaseServiceImpl, bound to SettleReportDetailMapper and SettleReportDetailEntity, and it adds no
 * methods of its own.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.SettleReportDetailEntity;
import com.lorlalio.business.steelstructure.income.mapper.SettleReportDetailMapper;
import com.lorlalio.business.steelstructure.income.service.ISettleReportDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("settleReportDetailService")
public class SettleReportDetailServiceImpl extends BaseServiceImpl<SettleReportDetailMapper, SettleReportDetailEntity> implements ISettleReportDetailService {

}
