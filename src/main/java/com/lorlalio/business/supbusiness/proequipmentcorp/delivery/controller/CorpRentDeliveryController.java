/*
 * Serves the HTTP endpoints for supplier equipment-rental delivery documents under
 * "corpRentDelivery". Most handlers hand their request straight to ICorpRentDeliveryService and
 * wrap the result in a successful CommonResponse. Where the service returns entities, the
 * controller maps them to CorpRentDeliveryVO with BeanMapper. The export and reference queries
 * build their own QueryParam, filtered by the tenant from InvocationInfoProxy; export also filters
 * to the child organisations of the current org.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.delivery.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean.CorpRentDeliveryEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.service.ICorpRentDeliveryService;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo.CorpRentDeliveryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("corpRentDelivery")
@Api(value = "设备租赁-验收表", tags = "设备租赁-验收表")
public class CorpRentDeliveryController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE ="SUP_EQ_CORP_RD";

    @Autowired
    private ICorpRentDeliveryService service;

    @Autowired
    private SessionManager sessionManager;
    
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CorpRentDeliveryVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true)@RequestBody CorpRentDeliveryVO saveOrUpdateVO) {
        // No checks happen here; saving and its failures are the service's concern.
        return CommonResponse.success("保存或修改单据成功！", service.saveDeliver(saveOrUpdateVO));
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CorpRentDeliveryVO> queryDetail(@RequestParam Long id){
        CorpRentDeliveryEntity entity = service.selectById(id);

        // The entity is returned to the caller only in its VO form.
        CorpRentDeliveryVO vo = BeanMapper.map(entity, CorpRentDeliveryVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CorpRentDeliveryVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for (CorpRentDeliveryVO vo : vos) {

            }
        }
        // The ids come from each VO; an empty list reaches removeByIds with no ids.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CorpRentDeliveryVO>> queryList(@RequestBody QueryParam param) {

        return CommonResponse.success("查询列表数据成功！", service.queryDeliverList(param));
    }

    /**
     * Throws only when isMustSuc is set and the call failed, using errMsg if it is not blank or a
     * generic text otherwise; otherwise returns the data even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if(isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's paging is overwritten with page 1 and size -1 before the export query is
        // run.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The orgId "in" filter takes the id of each organisation returned as a child of the
        // caller's org; the result data is read without checking the call succeeded.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<CorpRentDeliveryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows go into the template data under the key "records", beside the template name
        // passed on the next line.
        beans.put("records", list);
        // The workbook is written to the servlet response, which is why this handler returns
        // nothing.
        ExcelExport.getInstance().export("EquipmentDelivery-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refEquipmentDeliveryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CorpRentDeliveryVO>> refEquipmentDeliveryData(
            @RequestParam Integer pageNumber
            , @RequestParam Integer pageSize
            , String condition
            , String searchObject
            , String searchText
    ) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        // Every reference page is filtered to the caller's tenant, whatever search values were
        // sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            // A condition that is not valid JSON makes this parse throw, failing the request.
            JSONObject jsonCondition = JSONObject.parseObject(condition);

        }

        IPage<CorpRentDeliveryEntity> page =  service.queryPage(param, false);

        // Copies the paging figures unchanged: a result with current 2, size 10 and total 35
        // yields a VO page reporting 2, 10 and 35, holding the mapped records.
        IPage<CorpRentDeliveryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CorpRentDeliveryVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @ApiOperation(value = "修改送货单状态")
    @RequestMapping(value = "/saveEquipmentDeliveryState", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> saveEquipmentDeliveryState(@ApiParam(name = "saveOrUpdateVO", required = true)@RequestBody CorpRentDeliveryVO saveOrUpdateVO) {
        // The Boolean from the service is returned as the data even when it is false, still under
        // a success message.
        return CommonResponse.success("修改送货单状态成功！", service.updateDeliverState(saveOrUpdateVO));
    }

    @ApiOperation(value = "初始化送货单详情")
    @RequestMapping(value = "/queryInitDelivery", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CorpRentDeliveryVO> queryInitDelivery(@RequestParam Long orderId){
        return CommonResponse.success("初始化成功！",service.queryInitDelivery(orderId));
    }

    @ApiOperation(value = "提交推送数据方法")
    @RequestMapping(value = "/saveCommitAfter", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CorpRentDeliveryVO> saveCommitAfter(@ApiParam(name = "saveOrUpdateVO", required = true)@RequestBody CorpRentDeliveryVO saveOrUpdateVO) {
        // Only the id of the posted VO is passed on; any other fields in the body are ignored
        // here.
        return CommonResponse.success("发送成功！", service.saveCommitAfter(saveOrUpdateVO.getId()));
    }
}
