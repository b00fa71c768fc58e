package com.lorlalio.busness.zjkjscene.service.impl;

import com.lorlalio.business.cefoc.asip.bean.AppEntity;
import com.lorlalio.busness.zjkjscene.mapper.CefocAsipAppMapper;
import com.lorlalio.busness.zjkjscene.service.ICefocAsipAppService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName CefocAsipAppServiceImpl
 * @Description ServiceImpl类
 *
 **/
@Service("cefocAsipAppService")
public class CefocAsipAppServiceImpl extends BaseServiceImpl<CefocAsipAppMapper, AppEntity> implements ICefocAsipAppService {

}
