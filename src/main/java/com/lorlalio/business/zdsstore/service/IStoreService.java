package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.StoreEntity;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.StoreVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Store lookups, store attribute filling and the rule for choosing the store tied to an
 * organisation or project.
 */
public interface IStoreService extends IBaseService<StoreEntity> {

    List<StoreEntity> queryStoreList(QueryParam queryParam);

    /**
     * Callers must use the returned VO; BackStoreHandler.handle swaps in the result before it
     * reads the store id.
     */
    StoreManageVO setStoreAttr(StoreManageVO storeManageVO);

    CommonResponse<String> checkStoreMaterialList(Long orgId);

    //根据项目编号ID和仓库管理类型查询仓库
    StoreEntity autoByProjectId(Long projectId, Integer storeAdminType);

    void autoBuid(Long id, Long projectId);

    /**
     * 根据当前组织来查询所关联云仓
     */
    List<StoreVO> queryCloudStoreByOrg(Long orgId);

    /**
     * 根据当前组织来查询所关联零星仓
     */
    StoreEntity queryOrgStoreByOrg(Long orgId);


    /** The ids of the stores of the attr flag (when given) and of the org or orgs (when given). */
    List<Long> getStoreIdsByAttrFlag(Object attrFlag, Object orgIds);
}
