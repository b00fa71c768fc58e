/*
 * Declares a Feign client for the inventory endpoints of cscec5b-dataexchange-web, covering
 * classification lists, base document lists and material document lists. Classifications are
 * fetched only by ts. Base and material documents can be fetched either by a required ts value or
 * by an optional beginTime/endTime window with beginRow and endRow bounds, and the material
 * queries also take an optional pkCorp. A further GET endpoint, redisByOrgList, takes four
 * optional ids (org, corp, dept and inventory) and returns a String. Every call yields a
 * CommonResponse wrapper, and InvHystrix is named as the fallback.
 */
package com.lorlalio.business.dataexchange.api;

import com.lorlalio.business.dataexchange.hystrix.InvHystrix;
import com.lorlalio.business.dataexchange.vo.Invbas;
import com.lorlalio.business.dataexchange.vo.Invcl;
import com.lorlalio.business.dataexchange.vo.Invman;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Requests resolve against the common.env.feign-client-url property with cscec5b-dataexchange-web
 * prefixed to each mapping, so queryNCInvclByTs hits that base followed by
 * cscec5b-dataexchange-web/api/invcl/list. All methods are GET calls whose arguments travel as
 * query parameters. Only the ts parameters are marked required, and every window, row-bound and id
 * filter is declared optional.
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = InvHystrix.class)
public interface IInvApi {

    /**
     * 按照ts查询存货分类列表
     *
     * @param ts
     * @return
     */
    @GetMapping(value = "/api/invcl/list")
    CommonResponse<List<Invcl>> queryNCInvclByTs(@RequestParam(required = true) String ts);

    /**
     * 按照ts查询存货档案列表
     *
     * @param ts
     * @return
     */
    @GetMapping(value = "/api/invbas/list")
    CommonResponse<List<Invbas>> queryNCInvbasByTs(@RequestParam(required = true) String ts);

    /**
     * 按照区间查询存货档案列表
     *
     * @param beginTime
     * @param endTime
     * @param beginRow
     * @param endRow
     * @return
     */
    @GetMapping(value = "/api/invbas/listByQj")
    CommonResponse<List<Invbas>> queryNCInvbasByQj(@RequestParam(required = false) String beginTime,
                                                   @RequestParam(required = false) String endTime,
                                                   @RequestParam(required = false) Integer beginRow,
                                                   @RequestParam(required = false) Integer endRow);

    /**
     * 按照ts查询物料档案列表
     *
     * @param ts
     * @param pkCorp
     * @return
     */
    @GetMapping(value = "/api/invman/list")
    CommonResponse<List<Invman>> queryNCInvmanByTs(@RequestParam(required = true) String ts,
                                                   @RequestParam(required = false) String pkCorp);

    /**
     * 按照区间查询物料档案列表
     *
     * @param beginTime
     * @param endTime
     * @param beginRow
     * @param endRow
     * @param pkCorp
     * @return
     */
    @GetMapping(value = "/api/invman/listByQj")
    CommonResponse<List<Invman>> queryNCInvmanByQj(@RequestParam(required = false) String beginTime,
                                                   @RequestParam(required = false) String endTime,
                                                   @RequestParam(required = false) Integer beginRow,
                                                   @RequestParam(required = false) Integer endRow,
                                                   @RequestParam(required = false) String pkCorp);

    /**
     * 按照条件同步redis数据库
     *
     * @param pkOrg  组织id
     * @param pkCorp 公司id
     * @return
     */
    @GetMapping(value = "/api/invman/redisByOrgList")
    CommonResponse<String> redisByOrgList(@RequestParam(required = false) String pkOrg,
                                          @RequestParam(required = false) String pkCorp,
                                          @RequestParam(required = false) String pkDept,
                                          @RequestParam(required = false) String pkInv);
}
