package com.lorlalio.busness.zjkjscene.service;

import com.lorlalio.busness.zjkjscene.bean.CefocAsipAppCategoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ICefocAsipAppCategoryService
 * @Description 服务接口类
 *
 **/
public interface ICefocAsipAppCategoryService extends IBaseService<CefocAsipAppCategoryEntity> {

}
