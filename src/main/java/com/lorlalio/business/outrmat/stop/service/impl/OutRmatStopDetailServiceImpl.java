package com.lorlalio.business.outrmat.stop.service.impl;

import com.lorlalio.business.outrmat.stop.bean.OutRmatStopDetailEntity;
import com.lorlalio.business.outrmat.stop.mapper.OutRmatStopDetailMapper;
import com.lorlalio.business.outrmat.stop.service.IOutRmatStopDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName OutRmatStopDetailServiceImpl
 * @Description 辅料中心租出停用单明细实现类
 */
@Service("outRmatStopDetailService")
public class OutRmatStopDetailServiceImpl extends BaseServiceImpl<OutRmatStopDetailMapper, OutRmatStopDetailEntity> implements IOutRmatStopDetailService {

}
