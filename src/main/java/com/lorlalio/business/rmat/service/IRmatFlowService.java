/*
 * Declares the material status flow service. It inserts flow rows from RmatFlowVO details, or from
 * a stop, start, exit or restitution entity with a type and status, and deletes flows by main ids
 * and type.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ExitEntity;
import com.lorlalio.business.rmat.bean.RestituteEntity;
import com.lorlalio.business.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.rmat.bean.StartEntity;
import com.lorlalio.business.rmat.bean.StopEntity;
import com.lorlalio.business.rmat.vo.RmatFlowVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 周转材料状态流水表 服务类
 * </p>
 *
 */
public interface IRmatFlowService extends IBaseService<RmatFlowEntity> {

    public Boolean insertFlow(List<RmatFlowVO> details);

    /**
     * Each entity-based insert from here on takes the same type and status pair as its entity.
     */
    public Boolean insertStopFlow(StopEntity main, String type, Integer status);

    public Boolean insertStartFlow(StartEntity main, String type, Integer status);

    public Boolean insertExitFlow(ExitEntity main, String type, Integer status);

    public Boolean insertRestFlow(RestituteEntity main, String type, Integer status);

    public Boolean delFlow(List<Long> mainIds, String type);
}
