/*
 * Exposes HTTP endpoints for material inventory records: saving one or a batch, loading one,
 * deleting, paged and reference listing, Excel export, and building unsaved inventory drafts from
 * the stored records of the session organization. A record with no id gets a bill code from the
 * bill code service before it is saved. The summary service then receives the saved data, and its
 * result goes to the change service, so summary always comes before change. Listing and export
 * filter by the tenant from the invocation context and by the child organizations of the user's
 * authorized organizations, which getRespData fetches from the org service.
 */
package com.lorlalio.business.cost.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.cost.bean.MaterialInventoryEntity;
import com.lorlalio.business.cost.bean.MaterialInventoryRecordEntity;
import com.lorlalio.business.cost.service.IMaterialChangeService;
import com.lorlalio.business.cost.service.IMaterialInventoryRecordService;
import com.lorlalio.business.cost.service.IMaterialInventoryService;
import com.lorlalio.business.cost.service.IMaterialInventorySummaryService;
import com.lorlalio.business.cost.vo.MaterialInventorySummaryVO;
import com.lorlalio.business.cost.vo.MaterialInventoryTransformVO;
import com.lorlalio.business.cost.vo.MaterialInventoryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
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
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("materialInventory")
public class MaterialInventoryController implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Bill code rule key sent to the bill code service for each new record in both saveOrUpdate
	 * and saveBatch.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IMaterialInventoryService service;

	@Autowired
	private IMaterialChangeService materialChangeService;

	@Autowired
	IMaterialInventorySummaryService materialInventorySummaryService;

	@Autowired
	IMaterialInventoryRecordService materialInventoryRecordService;

	@Autowired
	private SessionManager sessionManager;

	/**
	 * 保存或修改
	 * @param saveOrUpdateVO
	 * @return
	 */
	@Transactional
	@RequestMapping(value = "/saveOrUpdate", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<MaterialInventoryVO> saveOrUpdate(@RequestBody MaterialInventoryVO saveOrUpdateVO) {
		MaterialInventoryEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialInventoryEntity.class);
		boolean flag = false;
		// A null or zero id marks a new record. Only then is a bill code generated and the flag
		// set, so an update keeps whatever bill code the request carries.
		if(entity.getId() == null || entity.getId() == 0L) {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code response throws before any save, so nothing from this call is written.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
			flag = true;
		}

		service.saveOrUpdate(entity, false);
		// Summary and change rows are written only for new records, after the inventory row and
		// inside the same transaction. The summary is built from the request VO, and the change
		// service receives the summary that comes back.
		if (flag) {
			MaterialInventorySummaryVO materialInventorySummaryVO = materialInventorySummaryService.saveMaterialInventorySummaryEntity(saveOrUpdateVO);
			materialChangeService.saveMaterialChangeEntity(materialInventorySummaryVO);
		}
		// Mapping back from the saved entity returns the generated bill code to the caller.
		MaterialInventoryVO vo =  BeanMapper.map(entity, MaterialInventoryVO.class);

        return CommonResponse.success("保存或修改单据成功！", vo);
    }

	/**
	 * 查询详情
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<MaterialInventoryVO> queryDetail(Long id) {
		MaterialInventoryEntity entity = service.selectById(id);
		MaterialInventoryVO vo =  BeanMapper.map(entity, MaterialInventoryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }
	
	/**
	 * 删除
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MaterialInventoryVO> vos) {
		if(ListUtil.isNotEmpty(vos)){
			for(MaterialInventoryVO vo : vos){
				
			}
		}
		
		// Only the id of each VO is used. An empty list passes an empty id list to the service.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		
	    return CommonResponse.success("删除成功！");
	}

 	/**
 	 * 查询列表
 	 * @param param
 	 * @return
 	 */
 	@RequestMapping(value = "/queryList", method = { RequestMethod.POST })
	@ResponseBody
	public CommonResponse<IPage<MaterialInventoryVO>> queryList(@RequestBody QueryParam param){
		List<String> fuzzyField = param.getFuzzyFields();
		// The tenant filter always replaces any tenantId entry the client put in params.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		//1、渲染组织列表
		if (StringUtils.isNotBlank(authOrgIds)) {
			// Authorized org ids arrive as a comma-separated string, so "3,7" becomes [3, 7] and
			// the children of both are fetched. A non-numeric piece throws NumberFormatException.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
					Arrays.stream(authOrgIds.split(","))
							.map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
		} else {
			// With no authorized orgs, the children of the current context org are used instead.
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		List<Long> commonOrgIds = new ArrayList<>();
		List<Long> departmentIds = new ArrayList<>();
		orgVOList.stream().forEach(org -> {
			// 组织类型 5 为项目部
			if (5 == org.getOrgType().intValue()) {
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		// Ordinary orgs take precedence. If any exist, only the orgId filter is added and the
		// department ids are dropped; projectDepartmentId is used only when every returned org is
		// a project department. For example, org A of type 1 and org B of type 5 give orgId in
		// [A]. If no orgs come back, no org filter is added.
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
		}
		IPage<MaterialInventoryEntity> page = service.queryPage(param, false);
 		// The entity page is rewrapped so current page, size and total carry over while the
 		// records are converted to VOs.
 		IPage<MaterialInventoryVO> pageData = new Page<MaterialInventoryVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialInventoryVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * Unwraps an RPC response. When isMustSuc is true and the call failed, it throws
	 * BusinessException with errMsg, or with a generic message if errMsg is blank. Otherwise it
	 * returns the data unchecked, which may be null.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}
		return resp.getData();
	}

	/**
	 * 列表数据excel导出
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = { RequestMethod.POST })
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyField = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and size -1 replace the client's paging so the whole filtered result is
		// exported at once.
		param.setPageIndex(1);
		param.setPageSize(-1);
		String authOrgIds = sessionManager.getUserContext().getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if (StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
					Arrays.stream(authOrgIds.split(","))
							.map(Long::parseLong).collect(Collectors.toList())), true, "导出失败，获取当前本下组织信息失败。");
		} else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "导出失败，获取当前本下组织信息失败。");
		}
		// A null org list stops the export with the same message as a failed call.
		if (orgVOList == null) {
			throw new BusinessException("导出失败，获取当前本下组织信息失败。");
		}
		// Every returned org, project departments included, goes into a single orgId filter. The
		// type split used by queryList is not applied here.
		param.getParams().put("orgId", new Parameter("in", orgVOList.stream().map(OrgVO::getId).collect(Collectors.toList())));
		List<MaterialInventoryEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		// The template reads the list under the key "records". The workbook is written straight to
		// the servlet response, so nothing is returned.
		ExcelExport.getInstance().export("MaterialInventory-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refMaterialInventoryData", method = { RequestMethod.GET }  )
	@ResponseBody
	public CommonResponse<IPage<MaterialInventoryVO>>refMaterialInventoryData(@RequestParam Integer pageNumber,@RequestParam Integer pageSize, String condition,String searchObject,String searchText){
		// Builds a paged query from request parameters. Only the tenant filter is applied, with no
		// organization restriction.
		QueryParam param = new QueryParam ();
		param.setPageSize (pageSize);
		param.setPageIndex (pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject params = JSONObject.parseObject(condition);
		}
		IPage<MaterialInventoryEntity> page = service.queryPage(param, false);
		IPage<MaterialInventoryVO> pageData = new Page<MaterialInventoryVO>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialInventoryVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * 查询材料盘点档案
	 * @return
	 */
	@RequestMapping(value = "/queryMaterialInventoryRecord", method = { RequestMethod.GET }  )
	@ResponseBody
	public CommonResponse<List<MaterialInventoryVO>>queryMaterialInventoryRecord(){
		// Reads the stored records of the session user's organization and turns each one into an
		// unsaved inventory VO draft.
		Long orgId = sessionManager.getUserContext().getOrgId();
		QueryWrapper<MaterialInventoryRecordEntity> queryWrapper = new QueryWrapper<>();
		queryWrapper.eq("org_id", orgId);
		List<MaterialInventoryRecordEntity> list = materialInventoryRecordService.list(queryWrapper);
		List<MaterialInventoryTransformVO> materialInventoryTransformVOS = BeanMapper.mapList(list, MaterialInventoryTransformVO.class);
		List<MaterialInventoryVO> materialInventoryVOS = BeanMapper.mapList(materialInventoryTransformVOS, MaterialInventoryVO.class);
		// Each draft gets the current date and a freshly generated id. Because that id is nonzero,
		// a later save of the draft through saveOrUpdate or saveBatch takes the existing-record
		// branch and generates no bill code.
		materialInventoryVOS.forEach(element -> {
			element.setInventoryDate(new Date());
			element.setId(IdWorker.getId());
		});
		return CommonResponse.success("查询材料盘点档案成功", materialInventoryVOS);
	}

	@Transactional
	@RequestMapping(value = "/saveBatch", method = { RequestMethod.POST })
	@ResponseBody
	public CommonResponse saveBatch(@RequestBody List<MaterialInventoryVO> saveOrUpdateVOS) {
		List<MaterialInventoryEntity> materialInventoryEntities = new ArrayList<>();
		// Bill codes are requested one VO at a time, in list order. A failure on any item throws
		// before the batch insert, so no item of the list is saved.
		for (MaterialInventoryVO saveOrUpdateVO : saveOrUpdateVOS) {
			MaterialInventoryEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialInventoryEntity.class);
			if(entity.getId() == null || entity.getId() == 0L) {
				BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
				CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
				if (!billCode.isSuccess()) {
					throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
				}
				entity.setBillCode(billCode.getData());
			}
			materialInventoryEntities.add(entity);
		}
		// Every entity, new or not, is passed to saveBatch with a batch size equal to the list
		// size, so it forms a single batch.
		service.saveBatch(materialInventoryEntities, materialInventoryEntities.size());

		// Summaries and changes are built from the saved entities mapped back to VOs, so they see
		// the generated bill codes. Unlike saveOrUpdate, they cover every item, not only new ones.
		List<MaterialInventoryVO> materialInventoryVOS = BeanMapper.mapList(materialInventoryEntities, MaterialInventoryVO.class);
		List<MaterialInventorySummaryVO> materialInventorySummaryVOS = materialInventorySummaryService.saveBatchMaterialInventorySummary(materialInventoryVOS);
		materialChangeService.saveBatchMaterialChange(materialInventorySummaryVOS);

		return CommonResponse.success("批量新增成功！");
	}
}
