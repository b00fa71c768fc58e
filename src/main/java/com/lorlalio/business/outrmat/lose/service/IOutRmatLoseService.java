package com.lorlalio.business.outrmat.lose.service;

import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatLoseService extends IBaseService<OutRmatLoseEntity> {

}
