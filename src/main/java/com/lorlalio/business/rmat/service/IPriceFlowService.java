/*
 * Declares the price flow service: inserting flow rows from PriceFlowVO details or from a stop or
 * start entity with a type, and deleting flows by parent ids and type.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.PriceFlowEntity;
import com.lorlalio.business.rmat.bean.StartEntity;
import com.lorlalio.business.rmat.bean.StopEntity;
import com.lorlalio.business.rmat.vo.PriceFlowVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 计价在售流水表 服务类
 * </p>
 *
 */
public interface IPriceFlowService extends IBaseService<PriceFlowEntity> {

    public Boolean insertFlow(List<PriceFlowVO> details);

    public Boolean insertStopFlow(StopEntity main, String type);

    public Boolean insertStartFlow(StartEntity main, String type);

    public Boolean delFlow(List<Long> pids, String type);
}
