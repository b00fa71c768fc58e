package com.lorlalio.business.zdsstore.api;

import com.lorlalio.business.zdsstore.hystrix.StoreManageHystrix;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The zds store's stock management (ejc-zdsstore-web, answered by its StoreManageApi): books a bill's flows into or
 * out of a store, and rolls them back.
 */
@FeignClient(contextId = "zdsStoreManageApi", name = "ejc-zdsstore-web", url = "${common.env.feign-client-url}", path = "ejc-zdsstore-web", fallback = StoreManageHystrix.class)
public interface IStoreManageApi {

    @RequestMapping(value = "/api/storeManage/inOutStore", method = RequestMethod.POST)
    CommonResponse<StoreManageVO> inOutStore(@RequestBody StoreManageVO storeManageVO);

    @RequestMapping(value = "/api/storeManage/inOutStoreRollback", method = RequestMethod.POST)
    CommonResponse<StoreManageVO> inOutStoreRollback(@RequestBody StoreManageVO storeManageVO);

    /** The stock rows matching the params (storeType: the attr flag of their store, orgId/org_id: its org). */
    @RequestMapping(value = "/api/storeManage/queryOrgSurplusBatch", method = RequestMethod.POST)
    CommonResponse<List<SurplusVO>> queryOrgSurplusBatch(@RequestBody QueryParam param);

    /** The stock rows of each store (or project), material and brand asked for. */
    @RequestMapping(value = "/api/storeManage/querySurplusBatch", method = RequestMethod.POST)
    CommonResponse<List<SurplusVO>> querySurplusBatch(@RequestBody List<SurplusVO> vos);

    /** Each store's flows priced first-in first-out from its stock (useMaterialPriceVOList), nothing booked. */
    @RequestMapping(value = "/api/storeManage/surplusMaterialPriceBatch", method = RequestMethod.POST)
    CommonResponse<List<StoreManageVO>> surplusMaterialPriceBatch(@RequestBody List<StoreManageVO> vos);
}
