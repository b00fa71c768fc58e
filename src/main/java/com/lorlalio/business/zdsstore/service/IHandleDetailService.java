package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.HandleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName zds_handle_detail
 * @Description 盘点处理单明细服务接口
 * @Tips
 */
public interface IHandleDetailService extends IBaseService<HandleDetailEntity> {

}
