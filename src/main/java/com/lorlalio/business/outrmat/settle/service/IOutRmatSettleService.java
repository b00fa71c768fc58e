package com.lorlalio.business.outrmat.settle.service;

import com.lorlalio.business.outrmat.settle.bean.OutRmatSettleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatSettleService extends IBaseService<OutRmatSettleEntity> {

}
