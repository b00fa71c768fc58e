/*
 * Exposes stock management to other services: booking and rolling back a bill's in/out flows,
 * querying stock rows, and pricing out lines. Booking and rollback go straight to
 * StoreManageService. The org-level stock query rewrites the generic QueryParam before the surplus
 * service sees it: filters the stock rows cannot answer are removed and replaced by materialId and
 * storeId IN lists looked up from flows and stores. The pricing batch prices each line in turn and
 * stops at the first failure.
 */
package com.lorlalio.business.zdsstore.controller.api;

import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.IStoreService;
import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.service.StoreManageService;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The paths of zdsstore.api.IStoreManageApi: a bill's flows booked by the handler of its in/out type.
 */
@RestController
@RequestMapping("/api/storeManage")
public class StoreManageApi {

    @Autowired
    private StoreManageService storeManageService;
    @Autowired
    private ISurplusService surplusService;
    @Autowired
    private IStoreService storeService;
    @Autowired
    private IFlowService flowService;

    /**
     * The handler is chosen by the VO's in/out type. A type without a handler raises
     * IllegalStateException rather than an error response.
     */
    @RequestMapping(value = "/inOutStore", method = RequestMethod.POST)
    public CommonResponse<StoreManageVO> inOutStore(@RequestBody StoreManageVO storeManageVO) {
        return storeManageService.inOutStore(storeManageVO);
    }

    @RequestMapping(value = "/inOutStoreRollback", method = RequestMethod.POST)
    public CommonResponse<StoreManageVO> inOutStoreRollback(@RequestBody StoreManageVO storeManageVO) {
        return storeManageService.inOutStoreRollback(storeManageVO);
    }

    /**
     * The stock rows matching the params. The stock rows hold neither org, store type nor category: storeType (the
     * store's attr flag) and orgId/org_id narrow to the stores of that flag and those orgs, materialCategoryId to the
     * materials the flows give those categories.
     */
    @RequestMapping(value = "/queryOrgSurplusBatch", method = RequestMethod.POST)
    public CommonResponse<List<SurplusVO>> queryOrgSurplusBatch(@RequestBody QueryParam param) {
        // Each removal takes the parameter out of params, so it never reaches the stock query as a
        // column filter.
        Parameter storeType = param.getParams().remove("storeType");
        // orgId is preferred. org_id is read only when orgId is absent.
        Parameter org = param.getParams().containsKey("orgId") ? param.getParams().remove("orgId") : param.getParams().remove("org_id");
        Parameter category = param.getParams().remove("materialCategoryId");
        if (category != null) {
            // A fresh QueryParam holds only the category filter, so the caller's other params do
            // not narrow this flow lookup.
            QueryParam flowQuery = new QueryParam();
            flowQuery.getParams().put("materialCategoryId", category);
            // distinct() collapses the many flows of one material. The result is every material
            // that has a flow in those categories.
            List<Long> materialIds = flowService.list(BaseServiceImpl.<FlowEntity>changeToQueryWrapper(flowQuery)).stream()
                    .map(FlowEntity::getMaterialId).distinct().collect(Collectors.toList());
            if (materialIds.isEmpty()) {
                // No material in those categories means no stock row can match, so an empty list
                // is returned without querying stock.
                return CommonResponse.success(new ArrayList<>());
            }
            ComplexParam ofCategory = new ComplexParam();
            ofCategory.getParams().put("materialId", new Parameter("in", materialIds));
            param.getComplexParams().add(ofCategory);
        }
        if (storeType != null || org != null) {
            // Either filter alone is enough, and the missing one is passed as null. For example,
            // storeType alone finds the stores with that flag across all orgs.
            List<Long> storeIds = storeService.getStoreIdsByAttrFlag(storeType == null ? null : storeType.getValue(),
                    org == null ? null : org.getValue());
            if (storeIds.isEmpty()) {
                return CommonResponse.success(new ArrayList<>());
            }
            // Map.put replaces any storeId the caller already put in params with the looked-up IN
            // list.
            param.getParams().put("storeId", new Parameter("in", storeIds));
        }
        return CommonResponse.success(surplusService.queryOrgSurplusBatch(param));
    }

    /** The stock rows of each store (or project), material and brand asked for. */
    @RequestMapping(value = "/querySurplusBatch", method = RequestMethod.POST)
    public CommonResponse<List<SurplusVO>> querySurplusBatch(@RequestBody List<SurplusVO> vos) {
        return CommonResponse.success(surplusService.querySurplusBatch(vos));
    }

    @RequestMapping(value = "/surplusMaterialPriceBatch", method = RequestMethod.POST)
    public CommonResponse<List<StoreManageVO>> surplusMaterialPriceBatch(@RequestBody List<StoreManageVO> vos) {
        List<StoreManageVO> priced = new ArrayList<>();
        // Lines are priced one by one in input order. The first failing line returns its message,
        // and the lines already priced are dropped.
        for (StoreManageVO vo : vos) {
            CommonResponse<StoreManageVO> res = storeManageService.surplusMaterialPrice(vo);
            if (!res.isSuccess()) {
                return CommonResponse.error(res.getMsg());
            }
            priced.add(res.getData());
        }
        return CommonResponse.success(priced);
    }
}
