package com.lorlalio.business.other.service;

import com.lorlalio.business.other.bean.SupplementDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 补充协议清单服务接口类
 *
 */
public interface ISupplementDetailService extends IBaseService<SupplementDetailEntity> {

}
