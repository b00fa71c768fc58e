package com.lorlalio.business.outrmat.order.service;

import com.lorlalio.business.outrmat.order.bean.OutRmatOrderEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatOrderService extends IBaseService<OutRmatOrderEntity> {

}
