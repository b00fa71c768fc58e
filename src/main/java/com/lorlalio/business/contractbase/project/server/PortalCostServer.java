package com.lorlalio.business.contractbase.project.server;

import com.lorlalio.business.contractbase.project.model.res.PortalCostRes;
import com.lorlalio.business.contractbase.project.model.vo.PortalCostVo;

/**
 * Cost information for a project. Add and detail key on the project id, while edit and delete key
 * on the cost record's own id.
 */
public interface PortalCostServer {


    /**
     * 根据项目id新增成本信息
     *
     * @param portalCostVo 输入参数
     * @return com.lorlalio.business.contractbase.project.model.res.PortalCostRes
     **/
    public PortalCostRes portalCostAdd(PortalCostVo portalCostVo);

    /**
     * 根据id编辑成本信息
     *
     * @param portalCostVo 输入参数
     * @return com.lorlalio.business.contractbase.project.model.res.PortalCostRes
     **/

    public PortalCostRes portalCostEdit(PortalCostVo portalCostVo);

    /**
     * 根据成本id删除成本信息
     *
     * @param id 输入参数
     **/

    public void portalCostDel(Long id);

    /**
     * 根据项目id获取对应的项目成本详情
     *
     * @param projectId 输入参数
     * @return com.lorlalio.business.contractbase.project.model.res.PortalCostRes
     **/

    public PortalCostRes portalCostDetail(Long projectId);
}
