/*
 * Declares service operations on OtherBatPlanEntity beyond the IBaseService base: a paged lookup
 * that yields OtherBatPlanVO rows, and a bulk update over a list of String ids.
 */
package com.lorlalio.business.tender.other.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.tender.other.bean.OtherBatPlanEntity;
import com.lorlalio.business.tender.other.vo.OtherBatPlanVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 批量招标 服务类
 * </p>
 *
 */
public interface IOtherBatPlanService extends IBaseService<OtherBatPlanEntity> {

    /**
     * Returns one MyBatis-Plus IPage of view objects, built from queryParam together with the two
     * String arguments.
     */
    public IPage<OtherBatPlanVO> refOtherBatPlanData(QueryParam queryParam, String otherBatNo,String otherBatName);

    /**
     * Both Integer arguments are boxed, so either may be passed as null.
     */
    void updateBatPlanByQuoteType(List<String> ids, Integer quoteType,Integer operationType);
}
