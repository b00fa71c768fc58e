package com.lorlalio.busness.zjkjscene.service;

import com.lorlalio.business.cefoc.asip.bean.AppEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName ICefocAsipAppService
 * @Description 服务接口类
 *
 **/
public interface ICefocAsipAppService extends IBaseService<AppEntity> {

}
