/*
 * Declares the ERP bridge. Three push methods each send one entity and return nothing, and two
 * paged lookups return pages of ErpDataVO.
 */
package com.lorlalio.business.jindieErp.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.business.basedata.bean.ProjectWbsEntity;
import com.lorlalio.business.cost.bean.CostReimburseEntity;
import com.lorlalio.business.jindieErp.vo.ErpDataVO;

/**
 * ERP 接口：推送项目、工位、费用报销，查询组织与部门。
 */
public interface IJindieErpService {

    void pushErpProject(ProjectRegisterEntity entity);

    void pushErpWbs(ProjectWbsEntity entity);

    void pushCostReimburse(CostReimburseEntity entity);

    /**
     * pageIndex and pageSize choose the page, and searchText narrows the results.
     */
    IPage<ErpDataVO> getOrgData(Integer pageIndex, Integer pageSize, String searchText);

    /**
     * orgCode limits departments to one organization; an ErpDataVO id from getOrgData can serve as
     * this code.
     */
    IPage<ErpDataVO> getDeptData(Integer pageIndex, Integer pageSize, String orgCode, String searchText);
}
