package com.lorlalio.business.outrmat.stop.service;

import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOutRmatStopService extends IBaseService<OutRmatStopEntity> {

}
