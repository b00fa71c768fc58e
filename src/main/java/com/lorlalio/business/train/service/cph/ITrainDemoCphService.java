package com.lorlalio.business.train.service.cph;

import com.lorlalio.business.train.bean.cph.TrainDemoCphEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletResponse;

public interface ITrainDemoCphService extends IBaseService<TrainDemoCphEntity> {

    /**
     * The export is written straight into the response; the method returns nothing to the caller.
     */
    public void excelExport(QueryParam param, HttpServletResponse response);
}
