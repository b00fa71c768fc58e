/*
 * Spring MVC controller under "priceHistory" that exposes price-history records over HTTP: save
 * and update, detail lookup, batch delete, a paged list limited to tenant and organisation scope,
 * Excel export, reference lookup, and material price queries and checks handed to
 * IPriceHistoryService. Request VOs are mapped to PriceHistoryEntity with BeanMapper before they
 * reach the service, and results are mapped back to VOs. Each reply is wrapped in CommonResponse.
 * Calls to the organisation service go through getRespData, which turns a failed response into a
 * BusinessException. The tenant and org ids come from InvocationInfoProxy and the session user
 * context.
 */
package com.lorlalio.business.zdsmaterial.pricelib.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialPriceHistoryApiVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.zdsmaterial.pricelib.bean.PriceHistoryEntity;
import com.lorlalio.business.zdsmaterial.pricelib.service.IPriceHistoryService;
import com.lorlalio.business.zdsmaterial.pricelib.vo.PriceHistoryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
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

/**
 * 价格库-历史价明细接口处理类
 */
@Controller
@RequestMapping("priceHistory")
@Api(value = "价格库-历史价明细", tags = "价格库-历史价明细")
public class PriceHistoryController implements Serializable {

	private static final long serialVersionUID = 1L;
	
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill-code rule key sent to billCodeApi whenever saveOrUpdate creates a new record.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
	private IPriceHistoryService service;

    /**
     * Supplies the current user's context, whose authorised org ids decide the org scope in
     * queryList.
     */
    @Autowired
    private SessionManager sessionManager;

    @ApiOperation(value = "新增或者修改")
	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<PriceHistoryVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true)  @RequestBody PriceHistoryVO saveOrUpdateVO){
        // A null or zero id counts as a new record, so only new records get a bill code. Existing
        // records keep the code they already have.
        PriceHistoryEntity entity = BeanMapper.map(saveOrUpdateVO, PriceHistoryEntity.class);
        // 如果不存在ID，则新增
        if (entity.getId() == null || entity.getId() == 0) {
            // The whole incoming VO goes into the code-generation request along with the rule key
            // and tenant.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, the request stops here, before anything is saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Maps the entity after the save, so the returned VO holds the bill code assigned above.
        PriceHistoryVO vo = BeanMapper.map(entity, PriceHistoryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
	}
	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PriceHistoryVO> queryDetail(@RequestParam Long id){
        PriceHistoryEntity entity = service.selectById(id);
        PriceHistoryVO vo = BeanMapper.map(entity, PriceHistoryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
	}
	@ApiOperation(value = "批量删除单据")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<PriceHistoryVO> vos){
		// todo 进行单据删除前信息校验，不需要可删除
		if(ListUtil.isNotEmpty(vos)){
			for (PriceHistoryVO vo : vos) {
				// todo 执行单据删除前校验
			}
		}
		// Ids are taken from every submitted VO and removed in a single service call.
		service.removeByIds(vos.stream().map(PriceHistoryVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}
	@ApiOperation(value = "查询列表")
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<PriceHistoryVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Every list query is forced to the caller's tenant, whatever filters the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Sets the org scope. If the user has authorised org ids (a comma-separated string), it
        // uses the children of all of them. Otherwise it uses the children of the current
        // invocation org.
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if(StringUtils.isNotBlank(authOrgIds)){
            // Each comma-separated entry must be numeric, because Long.parseLong throws on
            // anything else. A failed org lookup aborts the query with the given message.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),true, "查询失败，获取当前本下组织信息失败。");
        }else{
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),true, "查询失败，获取当前本下组织信息失败。");
        }

        // Splits the scoped orgs by type. Type 5 goes to departmentIds and every other type goes
        // to commonOrgIds. For example, orgs {A type 5, B type 2} give departmentIds [A] and
        // commonOrgIds [B], and only the orgId filter is applied.
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org->{
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else {
                commonOrgIds.add(org.getId());
            }
        });
        // The department filter is used only when every scoped org has type 5. If no orgs came
        // back, no org filter is added.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId",  new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("projectDepartmentId",  new Parameter("in", departmentIds));
        }

		IPage<PriceHistoryEntity> page = service.queryPage(param, false);
		// Copies current, size and total from the entity page into a new page so that only the
		// record type changes.
		IPage<PriceHistoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PriceHistoryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

    /**
     * Returns the response data. When isMustSuc is true and the call failed, it throws instead,
     * using errMsg, or a default text when errMsg is blank. When isMustSuc is false, data is
     * returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

	@ApiOperation(value = "导出")
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        // The export adds its tenant filter under the key "tenant_id", while queryList uses
        // "tenantId".
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Replaces any paging the client sent. The call below is queryList, not queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The export scope is always the children of the current invocation org. It ignores the
        // user's authorised org ids and the department split that queryList applies.
        param.getParams().put("orgId",  new Parameter("in", ((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。")).stream().map(OrgVO::getId).collect(Collectors.toList())));
        List<PriceHistoryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The entity list is handed to ExcelExport under the key "records", and the workbook is
        // written to the HTTP response instead of being returned.
        beans.put("records", list);
        ExcelExport.getInstance().export("PriceHistory-export.xlsx", beans, response);
    }

    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refPriceHistoryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PriceHistoryVO>> refPriceHistoryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                     String condition, String searchObject, String searchText){
        // Builds the query from request parameters: page number, page size, and the search object
        // and text.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

		// The reference lookup is filtered only by tenant. No org scope is applied here, unlike
		// queryList.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition, Feature.DisableSpecialKeyDetect);
		}

        // Same page conversion as queryList: keep the paging metadata and map the records to VOs.
        IPage<PriceHistoryEntity> page = service.queryPage(param, false);
        IPage<PriceHistoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PriceHistoryVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/initPriceHistory", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> initPriceHistory(HttpServletRequest reqest) {
        // Reads the raw "param" form field from the servlet request rather than a bound body.
        String param = reqest.getParameter("param");
        JSONArray.parseObject(param, JSONArray.class, Feature.DisableSpecialKeyDetect);
        // The raw parameter text is only logged. The initialisation call below takes no arguments.
        logger.info("获取到的参数JSON是：" + param + "----");
        this.service.initPriceHistory();
        return CommonResponse.success("初始化处理成功");
    }

    @ApiOperation(value = "查询单个物资历史价格")
    @RequestMapping(value = "/getMaterialPriceHistoryApiVO", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialPriceHistoryApiVO> getMaterialPriceHistoryApiVO(@RequestParam("materialId") Long materialId) {
        logger.info("物资id-{}",materialId);
        // Returns the history price data for one material, as computed by the service.
        MaterialPriceHistoryApiVO priceHistoryApiVO = service.getMaterialPriceHistoryApiVO(materialId);
        return CommonResponse.success("查询成功！", priceHistoryApiVO);
    }

    @ApiOperation(value = "查询多个个物资历史价格")
    @RequestMapping(value = "/getMaterialPriceHistoryApiVOS", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<MaterialPriceHistoryApiVO>> getMaterialPriceHistoryApiVOS(@RequestBody List<Long> materialIds) {
        logger.info("物资id集合【{}】",materialIds);
        // Batch version of the single-material query. The whole id list goes to the service in one
        // call, and the result list is returned as given.
        List<MaterialPriceHistoryApiVO> priceHistoryApiVOS = service.getMaterialPriceHistoryApiVOS(materialIds);
        return CommonResponse.success("查询成功！", priceHistoryApiVOS);
    }

    @ApiOperation(value = "预警校验")
    @RequestMapping(value = "/priceCheckParams", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ParamsCheckVO> priceCheckParams(@RequestBody MaterialPriceHistoryApiVO materialPriceHistoryApiVO) {
        logger.info("传入参数【{}】",JSONObject.toJSONString(materialPriceHistoryApiVO));
        // The request is logged as JSON before the check, so the log shows what was submitted for
        // the warning check.
        ParamsCheckVO paramsCheckVO = service.priceCheckParams(materialPriceHistoryApiVO);
        return CommonResponse.success("校验成功！", paramsCheckVO);
    }

    @ApiOperation(value = "是否显示历史价格区间")
    @RequestMapping(value = "/historyPriceShow", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> historyPriceShow(@RequestParam("priceCheckType") Integer priceCheckType) {
        logger.info("传入参数【{}】",priceCheckType);
        // The service's Boolean for the given check type is returned directly as the response
        // data.
        return CommonResponse.success("参数校验成功！", service.historyPriceShow(priceCheckType));
    }

}
