package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.AllotOutDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName zds_allot_out_detail
 * @Description 调拨单出库表详情服务接口
 * @Tips
 */
public interface IAllotOutDetailService extends IBaseService<AllotOutDetailEntity> {

}
