package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.HandleEntity;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName zds_handle
 * @Description 盘点处理单服务接口
 * @Tips
 */
public interface IHandleService extends IBaseService<HandleEntity> {

}
