package com.lorlalio.business.train.service;

import com.lorlalio.business.train.bean.TrainDemoEntity;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletResponse;

public interface ITrainDemoService extends IBaseService<TrainDemoEntity> {

    /**
     * The export is written straight into the response, so the caller gets nothing back.
     */
    public void excelExport(QueryParam param, HttpServletResponse response);
}
