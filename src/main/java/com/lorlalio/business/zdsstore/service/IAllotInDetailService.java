package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.AllotInDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName zds_allot_in_detail
 * @Description 调拨单入库表详情服务接口
 * @Tips
 */
public interface IAllotInDetailService extends IBaseService<AllotInDetailEntity> {

}
