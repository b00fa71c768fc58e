package com.lorlalio.business.sub.service;

import com.lorlalio.business.sub.bean.SubFinishOtherEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 合同进度应用-其他费用 服务类
 * </p>
 *
 */
public interface ISubFinishOtherService extends IBaseService<SubFinishOtherEntity> {

}
