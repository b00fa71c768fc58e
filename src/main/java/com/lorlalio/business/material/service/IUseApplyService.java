package com.lorlalio.business.material.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.material.bean.UseApplyEntity;
import com.lorlalio.business.material.bean.UseApplySubEntity;
import com.lorlalio.business.material.vo.MaterialApplyCountVO;
import com.lorlalio.business.material.vo.ParamsCheckVO;
import com.lorlalio.business.material.vo.UseApplyFinishVO;
import com.lorlalio.business.material.vo.UseApplyVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * The methods for purchase orders and for instore mirror the UseApplyMapper queries of the same
 * names. Here they take a QueryParam where the mapper takes a QueryWrapper.
 */
public interface IUseApplyService extends IBaseService<UseApplyEntity> {

    IPage<UseApplyVO> queryForList(QueryParam queryParam, boolean isPage);

    ParamsCheckVO checkAllParams(UseApplyVO useApplyVO);

    CommonResponse<UseApplyVO> getSumNumCommon(UseApplyVO useApplyVO);

    List<UseApplyFinishVO> materialFinishCount(Map<String, Object> params);

    /**
     * 获取物资统计计划数量
     */
    List<MaterialApplyCountVO> queryMaterialApplyCount(Long projectId, List<Long> materialIds);

    /**
     * The mapper form of this query binds a projectId, while this signature takes a userId
     * instead.
     */
    List<UseApplySubEntity> queryAllApplyData(IPage<UseApplySubEntity> applyEntity, QueryParam queryParam, Long userId);
    List<UseApplySubEntity> queryApplySubList(IPage<UseApplySubEntity> applyEntity, QueryParam queryParam);

    List<UseApplySubEntity> queryAllApplyDataForPurchaseOrder(IPage<UseApplySubEntity> applyEntity, QueryParam queryParam, Long userId);

    List<UseApplySubEntity> queryApplySubListForPurchaseOrder(IPage<UseApplySubEntity> applyEntity, QueryParam queryParam);

    List<UseApplySubEntity> queryApplySubListForInstore(IPage<UseApplySubEntity> applyEntity, QueryParam queryParam);

    List<UseApplySubEntity> queryAllApplyDataForInstore(IPage<UseApplySubEntity> applyEntity, QueryParam queryParam, Long userId);

    void updatePurchaseFlag(Long id, Integer isPlanOrder);

    /**
     * There is no page argument, so every matching sub row is returned.
     */
    List<UseApplySubEntity> queryApplySubCount(QueryParam queryParam);
}
