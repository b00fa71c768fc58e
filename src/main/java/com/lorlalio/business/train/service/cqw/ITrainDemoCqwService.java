package com.lorlalio.business.train.service.cqw;

import com.lorlalio.business.train.bean.cqw.TrainDemoCqwEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletResponse;

public interface ITrainDemoCqwService extends IBaseService<TrainDemoCqwEntity> {

    /**
     * The export is written straight into the response; the method returns nothing to the caller.
     */
    public void excelExport(QueryParam param, HttpServletResponse response);
}
