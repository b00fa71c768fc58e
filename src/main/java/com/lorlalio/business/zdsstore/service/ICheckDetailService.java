package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName zds_check
 * @Description 盘点信息详情服务接口
 * @Tips
 */
public interface ICheckDetailService extends IBaseService<CheckDetailEntity> {

}
