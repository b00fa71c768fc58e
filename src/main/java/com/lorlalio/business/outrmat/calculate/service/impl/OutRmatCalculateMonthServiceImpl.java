package com.lorlalio.business.outrmat.calculate.service.impl;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateMonthEntity;
import com.lorlalio.business.outrmat.calculate.mapper.OutRmatCalculateMonthMapper;
import com.lorlalio.business.outrmat.calculate.service.IOutRmatCalculateMonthService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName OutRmatCalculateMonthServiceImpl
 * @Description 月租租金计算Service
 */
@Service("outRmatCalculateMonthService")
public class OutRmatCalculateMonthServiceImpl extends BaseServiceImpl<OutRmatCalculateMonthMapper, OutRmatCalculateMonthEntity> implements IOutRmatCalculateMonthService {

}
