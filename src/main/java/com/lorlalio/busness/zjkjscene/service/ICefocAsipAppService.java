package com.lorlalio.busness.zjkjscene.service;

import com.lorlalio.busness.zjkjscene.bean.CefocAsipAppEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ICefocAsipAppService
 * @Description 服务接口类
 *
 **/
public interface ICefocAsipAppService extends IBaseService<CefocAsipAppEntity> {

}
