package com.lorlalio.business.outrmat.calculate.service.impl;

import com.lorlalio.business.outrmat.calculate.bean.OutRmatCalculateDailyEntity;
import com.lorlalio.business.outrmat.calculate.mapper.OutRmatCalculateDailyMapper;
import com.lorlalio.business.outrmat.calculate.service.IOutRmatCalculateDailyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName OutRmatCalculateDailyServiceImpl
 * @Description 日租租金计算Service
 */
@Service("outRmatCalculateDailyService")
public class OutRmatCalculateDailyServiceImpl extends BaseServiceImpl<OutRmatCalculateDailyMapper, OutRmatCalculateDailyEntity> implements IOutRmatCalculateDailyService {

}
