package com.lorlalio.busness.zjkjscene.service.impl;

import com.lorlalio.busness.zjkjscene.bean.CefocAsipAppEntity;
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
public class CefocAsipAppServiceImpl extends BaseServiceImpl<CefocAsipAppMapper, CefocAsipAppEntity> implements ICefocAsipAppService {

}
