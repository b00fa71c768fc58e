/*
 * Serves GET endpoints under assetCountNums that return fixed-asset statistics as lists of maps.
 * Each handler builds an organization scope through getOrgIds, passes that id list to one
 * IAssetService query and wraps the rows in a success CommonResponse. Only announce reads request
 * input: an optional string cut to its first seven characters and used as a year-month filter.
 */
package com.lorlalio.business.asset.controller;

import com.lorlalio.business.asset.service.IAssetService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("assetCountNums")
@Api(value = " 固定资产数据统计", tags = " 固定资产")
public class AssetCountNumsController {

    /**
     * Runs every statistics query, and each call gets the org id list built by getOrgIds.
     */
    @Autowired
    private IAssetService assetService;

    /**
     * Used only by getOrgIds to expand the context org into its child orgs.
     */
    @Autowired
    private IOrgApi iOrgApi;
    /**
    * @description  各类型固定资产设备统计情况参考接口

    */
    @ApiOperation(value = "各类型固定资产设备统计情况")
    @RequestMapping(value= "/equipmentStatistics",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<Map<String,Object>>> equipmentStatistics(){
        // The scope is rebuilt on each request because it depends on the caller's org held in
        // InvocationInfoProxy.
        List<Long> orgIds = getOrgIds();
        List<Map<String, Object>> ans = assetService.getGroupByAssetTypeId(orgIds);
        return CommonResponse.success("数据查询成功", ans);
    }

    /**
    * @description  各单位固定资产情况统计表参考接口

    */
    @ApiOperation(value = "各单位固定资产情况统计表")
    @RequestMapping(value="/situationStatistics",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<Map<String,Object>>> situationStatistics(){
        List<Long> orgIds = getOrgIds();
        List<Map<String, Object>> maps = assetService.getSituationStatistics(orgIds);
        return CommonResponse.success( "数据查询成功",maps);
    }

    /**
     * @description  固定资产设备使用情况参考接口

     */
    @ApiOperation(value = "固定资产设备使用情况")
    @RequestMapping(value= "/usage",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<Map<String,Object>>> usage(){
        List<Long> orgIds = getOrgIds();
        List<Map<String, Object>> ans = assetService.getUsage(orgIds);
        return CommonResponse.success( "数据查询成功",ans);
    }

    /**
     * @description  各单位固定资产设备使用情况参考接口

     */
    @ApiOperation(value = "各单位固定资产设备使用情况")
    @RequestMapping(value= "/equipmentUsage",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<Map<String,Object>>> equipmentUsage(){
        List<Long> orgIds = getOrgIds();
        List<Map<String, Object>> ans = assetService.getEquipmentUsage(orgIds);
        return CommonResponse.success( "数据查询成功",ans);
    }

    @ApiOperation(value = "固定资产设备采购报废情况")
    @RequestMapping(value= "/announce",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<Map<String,Object>>> announce(@RequestParam(required = false) String data){
        // Stays null when data is missing, empty or shorter than seven characters, so getAnnounce
        // then gets a null period.
        String formattedDate = null;

        // 取前 7 位作为年月
        if (data != null && !data.isEmpty()) {
            try {
                // This length check guards substring: a 10-character value keeps its first 7
                // characters, and a 5-character value leaves formattedDate null.
                if (data.length() >= 7) {
                    formattedDate = data.substring(0, 7);
                }
            } catch (Exception e) {
                formattedDate = null;
            }
        }
        List<Long> orgIds = getOrgIds();
        List<Map<String, Object>> ans = assetService.getAnnounce(formattedDate,orgIds);
        return CommonResponse.success("数据查询成功", ans);

    }

    /**
     * Builds the org scope shared by all endpoints: the ids of the children the org API returns
     * for the context org, in the order it returns them.
     */
    private List<Long> getOrgIds() {
        Long parentOrgId = InvocationInfoProxy.getOrgId();
        return iOrgApi.findChildrenByParentId(parentOrgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
    }

}
