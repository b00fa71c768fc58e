/*
 * Declares the bid and purchase plan operations on top of the base entity service. It covers
 * saving from a view object, reading one plan with summary data, paged and export queries driven
 * by a QueryParam, and a reference query bounded by start and end times given as strings.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.promaterial.plan.vo.BatPlanVO;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanEntity;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 招标计划服务接口类
 */
public interface IBatPlanService extends IBaseService<BatPlanEntity> {

    BatPlanVO saveOrUpdateByVo(BatPlanVO batPlanVO);

    /**
     * 查询招采计划汇总数据
     * @param id
     * @return
     */
    BatPlanVO queryBatPlanDetailById(Long id);

    /**
     * 分页查询招采计划
     * @param param
     * @return
     */
    IPage<BatPlanVO> queryBatPlanPage(QueryParam param);

    /*
    导出招采计划明细
     */
    List<BatPlanVO> excelExportBatPlan (QueryParam param);

    /*
    获取采购计划时间段内数据
     */
    IPage<BatPlanVO> refBatPlanData(QueryParam param,String startTime,String endTime);

    /**
     * Takes the source ids as strings together with a source status and a destination status,
     * unlike the Long ids used elsewhere in this interface.
     */
    void updateBatPlanByQuoteType(List<String> srcIds, Integer srcStatus, Integer destStatus);

    /**
     * Takes no arguments and returns dictionary detail entries.
     */
    List<DefdocDetailVO> refPurchaseDate();
}
