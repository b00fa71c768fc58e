package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 变更洽商单清单 服务类
 * </p>
 *
 */
public interface IChangeDetailService extends IBaseService<ChangeDetailEntity> {

}
