/*
 * Serves the HTTP endpoints for equipment acceptance bills before site entry: save or update,
 * detail lookups, batch delete, a paged list, an Excel export and a paged reference query. A save
 * first assigns a bill code to new bills, then checks each live detail row's factory code for
 * blanks and duplicates before handing the entity to the service. List queries add a tenant filter
 * and an organization scope to a QueryParam, page through the service, and copy the result into a
 * new Page of VOs. The organization scope comes from the session's authorized organizations or the
 * current organization's children, fetched through IOrgApi.
 */
package com.lorlalio.business.proequipmentcorprent.check.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.check.bean.RentCheckBeforeDetailEntity;
import com.lorlalio.business.proequipmentcorprent.check.bean.RentCheckBeforeEntity;
import com.lorlalio.business.proequipmentcorprent.check.service.IRentCheckBeforeService;
import com.lorlalio.business.proequipmentcorprent.check.vo.RentCheckBeforeDetailVO;
import com.lorlalio.business.proequipmentcorprent.check.vo.RentCheckBeforeVO;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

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
 * 设备进场前验收
 *
 */
@Controller
@RequestMapping("rentCheckBefore")
@Api(value = "设备进场前验收", tags = "设备进场前验收")
public class RentCheckBeforeController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code handed to the bill code API when a new bill needs its number.
	 */
	private final static String BILL_CODE = "CORP_RENT_CBF";

	@Autowired
	private IRentCheckBeforeService service;

	@Autowired
	private IRentParameterService rentParameterService;

	@Autowired
	private IRentAcceptanceService rentAcceptanceService;

	@Autowired
	private SessionManager sessionManager;

    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<RentCheckBeforeVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true) @RequestBody RentCheckBeforeVO saveOrUpdateVO) {
		RentCheckBeforeEntity entity = BeanMapper.map(saveOrUpdateVO, RentCheckBeforeEntity.class);
		// An id of null or 0 marks a new bill, so only new bills get a generated code and updates
		// keep theirs; a failed generation stops the request before anything is saved.
		if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
			entity.setBillCode(billCode.getData());
		}
		/**
		 * 设备出场编码不能重复
		 */
		List<RentCheckBeforeDetailEntity> rentCheckBeforeDetailList = entity.getRentCheckBeforeDetailList();
		// Rows whose row state is "del" are skipped both as the row being checked and as its
		// comparison partner, so a code held only by a deleted row does not count as a clash.
		if (CollectionUtils.isNotEmpty(rentCheckBeforeDetailList)){
			for (int i = 0; i < rentCheckBeforeDetailList.size(); i++){
				RentCheckBeforeDetailEntity sub = rentCheckBeforeDetailList.get(i);
				if ("del".equals(sub.getRowState())){
					continue;
				}
				if (StringUtils.isBlank(sub.getFactoryCode())) {
					throw new BusinessException("设备出厂编码为空！");
				}
				// Compares each live row only with the rows after it, so every pair is checked
				// once; for codes A, B, A the clash is found at i=0, j=2 and the message names A.
				for (int j = i + 1; j < rentCheckBeforeDetailList.size(); j++){
					RentCheckBeforeDetailEntity subEntity = rentCheckBeforeDetailList.get(j);
					if ("del".equals(subEntity.getRowState())){
						continue;
					}
					if (sub.getFactoryCode().equals(subEntity.getFactoryCode())) {
						throw new BusinessException("设备出场编码重复：" + subEntity.getFactoryCode() + "验收明细编码互相重复！");
					}
				}
				// A factory code already reported by the parameter service rejects the whole save.
				Boolean appearanceCodeExists = rentParameterService.selectAppearanceCodeList(sub.getFactoryCode());
				if (appearanceCodeExists) {
					throw new BusinessException("设备出场编码重复：" + sub.getFactoryCode() + "已验收！");
				}
				// Looks up stored detail rows of the same contract with this code, and only the
				// first match is judged: an existing row (id set) passes when that match is
				// itself, while a new row (id null) fails on any match.
				List<RentCheckBeforeDetailVO> list = service.queryBachCodeDetailList(entity.getContractId(), sub.getFactoryCode());
				if (CollectionUtils.isNotEmpty(list)) {
					RentCheckBeforeDetailVO rentCheckBeforeDetailVO = list.get(0);
					if (rentCheckBeforeDetailVO != null && sub.getId() != null && !rentCheckBeforeDetailVO.getId().equals(sub.getId())) {
						throw new BusinessException("设备出场编码重复：" + rentCheckBeforeDetailVO.getFactoryCode() + "已验收！");
					} else if (sub.getId() == null && rentCheckBeforeDetailVO != null) {
						throw new BusinessException("设备出场编码重复：" + rentCheckBeforeDetailVO.getFactoryCode() + "已验收！");
					}
				}
			}
		}
        // Validation must finish first, since any exception above leaves the bill unsaved.
        service.saveOrUpdate(entity, false);
        // Maps the saved entity back, so the response carries the bill code set for a new bill.
        RentCheckBeforeVO vo = BeanMapper.map(entity, RentCheckBeforeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
	
	@ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
	public CommonResponse<RentCheckBeforeVO> queryDetail(@RequestParam Long id){
		RentCheckBeforeEntity entity = service.selectById(id);
        RentCheckBeforeVO vo = BeanMapper.map(entity, RentCheckBeforeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

	@ApiOperation(value = "查询详情")
	@RequestMapping(value = "/queryCodeDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<RentCheckBeforeDetailVO> queryCodeDetailList(@RequestParam Long contractId, @RequestParam String factoryCode){
		// Returns the first match, or an empty VO when nothing matches, so the call reports
		// success in both cases.
		List<RentCheckBeforeDetailVO> list = service.queryCodeDetailList(contractId, factoryCode);
		if (CollectionUtils.isNotEmpty(list)) {
			return CommonResponse.success("查询详情数据成功！", list.get(0));
		}
		return CommonResponse.success("查询详情数据成功！", new RentCheckBeforeDetailVO());
	}

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RentCheckBeforeVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for (RentCheckBeforeVO vo : vos) {
            }
        }
		// Collects the id of every submitted VO and removes them all in one service call.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);

        return CommonResponse.success("删除成功！");
	}

	@ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<IPage<RentCheckBeforeVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();

		// Limits the list to the caller's tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

		UserContext userContextCache = sessionManager.getUserContext();
		// The authorized organization ids come as one comma-separated string, so "3,7" becomes [3,
		// 7] and the children of both are fetched; without it the children of the current
		// organization are used. getRespData turns a failed call into a BusinessException with the
		// given message.
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if (StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(s -> Long.parseLong(s)).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		orgVOList.stream().forEach(org ->
		{
			// 组织类型 5 为部门
			if (5 == org.getOrgType().intValue()) {
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		// Non-department organizations take precedence: if any exist, the list is filtered on
		// parentOrgId in them and the departments are ignored, and only an all-department result
		// filters on orgId; an empty organization list adds no scope filter.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("orgId", new Parameter("in", departmentIds));
		}

		IPage<RentCheckBeforeEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current index, size and total so the records can be
        // swapped for VOs.
        IPage<RentCheckBeforeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentCheckBeforeVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Unwraps a remote response: when success is required and the call failed it throws with
	 * errMsg, or a default text if errMsg is blank; otherwise it returns the data, which callers
	 * cast to the type they expect.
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

        // The export adds its own tenant filter, then fixes the paging to the first page with a
        // page size of -1 in place of any paging sent by the client.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 分页所需要的参数

		param.setPageIndex(1);
		param.setPageSize(-1);

		// The export scope is only the current organization's children, with no check of the
		// session's authorized organizations or of organization type, and every child id goes into
		// one orgId filter.
		List<OrgVO> orgVOList = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData();
		List<Long> orgIds = orgVOList.stream().map(OrgVO::getId).collect(Collectors.toList());
		param.getParams().put("orgId", new Parameter("in", orgIds));

        List<RentCheckBeforeEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<String, Object>();
        // The template reads the rows under the key "records" and the workbook is written straight
        // to the HTTP response.
        beans.put("records", list);
		ExcelExport.getInstance().export("RentCheckBefore-export.xlsx", beans, response);
	}

	@ApiOperation(value = "参照")
	@RequestMapping(value = "/refRentCheckBeforeData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<RentCheckBeforeVO>> refRentCheckBeforeData(
			@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
		// Builds the reference query from request parameters instead of a posted body, passing
		// page size, page index and search text and object straight through.
		QueryParam param = new QueryParam();
		//分页所需要的参数
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		//查询所需要的参数
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);

		// The reference query is scoped by tenant only, with no organization filter.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		// Uses the same paging and entity-to-VO conversion as the list endpoint.
		IPage<RentCheckBeforeEntity> page = service.queryPage(param, false);
        IPage<RentCheckBeforeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentCheckBeforeVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
