package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcChangemanageDrawinfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 变更管理之图纸信息选项卡实体
 */
public interface IDcChangemanageDrawinfoService extends IBaseService<DcChangemanageDrawinfoEntity> {
}
