package com.lorlalio.busness.zjkjscene.service.impl;

import com.lorlalio.busness.zjkjscene.bean.CefocAsipAppCategoryEntity;
import com.lorlalio.busness.zjkjscene.mapper.CefocAsipAppCategoryMapper;
import com.lorlalio.busness.zjkjscene.service.ICefocAsipAppCategoryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName CefocAsipAppCategoryServiceImpl
 * @Description ServiceImpl类
 *
 **/
@Service("cefocAsipAppCategoryService")
public class CefocAsipAppCategoryServiceImpl extends BaseServiceImpl<CefocAsipAppCategoryMapper, CefocAsipAppCategoryEntity> implements ICefocAsipAppCategoryService {

}
