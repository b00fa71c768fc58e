/*
 * Exposes REST endpoints for supplier company-state adjustment documents: saving with conflict
 * checks and bill-code generation, detail lookup, deletion, tenant-scoped paged listing, Excel
 * export, reference lookup, building company rows from supplier ids, and pushing a document to
 * ERP. Each endpoint delegates persistence to the injected services and maps entities to view
 * objects with BeanMapper. List, reference and export queries take the tenant id from
 * InvocationInfoProxy. Company state conflicts are checked against both the main supplier and
 * every related company before anything is written.
 */
package com.lorlalio.business.zdssupplier.sub.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierStateCompanyService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierStateService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierStateCompanyVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierStateVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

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
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("supplierState")
public class SupplierStateController implements Serializable {

	private static final long serialVersionUID = 1L;

	//log
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to the bill-code service; only new documents get a code generated from it.
     */
    private static final String BILL_CODE = "ZDS_SUB_SUPPLIER_STATE";

	@Autowired
	private ISupplierStateService service;

	@Autowired
	private ISupplierService supplierService;

	@Autowired
	private ISupplierStateCompanyService stateCompanyService;

	@Autowired
	private SessionManager sessionManager;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<SupplierStateVO> saveOrUpdate(@RequestBody SupplierStateVO saveOrUpdateVO) {
        //校验未生效的单据
		List<SupplierStateEntity> list = service.list(new QueryWrapper<SupplierStateEntity>().eq("supplier_id",saveOrUpdateVO.getSupplierId())
				.ne(saveOrUpdateVO.getId() != null, "id",saveOrUpdateVO.getId()).notIn("bill_state", Arrays.asList(1,3)));
		if (CollectionUtils.isNotEmpty(list) && list.size() > 0) {
			throw new BusinessException("保存失败，当前供应商已有未生效的公司状态调整申请单！单据编码：" + list.get(0).getBillCode());
		}
		// The conflict check covers each related company in companyList plus the main supplier. An
		// empty or missing companyList leaves only the main supplier id.
		List<Long> supplierIds = new ArrayList<>();
		if(CollectionUtils.isNotEmpty(saveOrUpdateVO.getCompanyList()) && saveOrUpdateVO.getCompanyList().size() > 0){
			supplierIds = saveOrUpdateVO.getCompanyList().stream().map(SupplierStateCompanyVO::getDetailSupplierId).collect(Collectors.toList());
		}
		supplierIds.add(saveOrUpdateVO.getSupplierId());
		// Any rows returned here are conflicting documents, again excluding the current id. The
		// error message lists their company names and bill codes as JSON arrays.
		List<SupplierStateCompanyVO> supplierStateVOList = stateCompanyService.getCompanyState(supplierIds, saveOrUpdateVO.getId());
		if (CollectionUtils.isNotEmpty(supplierStateVOList) && supplierStateVOList.size() > 0) {
			throw new BusinessException("保存失败，当前供应商关联公司-"+JSONObject.toJSONString(supplierStateVOList.stream().map(SupplierStateCompanyVO::getDetailSupplierName).collect(Collectors.toList()))+"已有未生效的公司状态调整申请单-"+JSONObject.toJSONString(supplierStateVOList.stream().map(SupplierStateCompanyVO::getBillCode).collect(Collectors.toList())));
		}
		SupplierStateEntity entity = BeanMapper.map(saveOrUpdateVO, SupplierStateEntity.class);
        // Id null or 0 marks a new document. Updates keep whatever bill code the request carries.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code generation throws before saving, so no document is written without a
            // code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
		service.saveOrUpdate(entity, false);

		// Mapped from the saved entity, so the response includes the bill code generated above.
		SupplierStateVO vo = BeanMapper.map(entity, SupplierStateVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 返回数据
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<SupplierStateVO> queryDetail(Long id) {
		// The id is passed straight to the service; what comes back for an unknown id depends on
		// selectById and BeanMapper.
		SupplierStateEntity entity = service.selectById(id);
		SupplierStateVO vo = BeanMapper.map(entity, SupplierStateVO.class);

		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<SupplierStateVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (SupplierStateVO vo : vos) {
	    
			}
		}

		// Every id in the request body is passed to the service in one removal call.
		service.removeByIds(vos.stream().map(SupplierStateVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

    /**
     * 返回数据列表
     * @param param
     * @return
     */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<SupplierStateVO>> queryList(@RequestBody QueryParam param) {
        //模糊搜索项
	    param.getFuzzyFields().add("billCode");
	    // Extra fuzzy fields are appended to those the client sent, letting one search text match
	    // code, supplier or employee columns.
	    param.getFuzzyFields().add("supplierCode");
	    param.getFuzzyFields().add("supplierName");
	    param.getFuzzyFields().add("employeeName");
		// The tenant filter is set last, so it overrides any client-supplied tenantId condition.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<SupplierStateEntity> page = service.queryPage(param, false);

		// Rebuilds the page with the same current, size and total, replacing entity records with
		// view objects.
		IPage<SupplierStateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		 pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierStateVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

    /**
     * 是否必须成功
     *
     * @param function
     * @param isMustSuc
     * @param errorMsg
     * @return
     */
    private Object getRespData(CommonResponse<?> function, boolean isMustSuc, String errorMsg) {
        // With isMustSuc false, a failed response is not checked and its data is returned as is.
        if (isMustSuc) {
            if (!function.isSuccess()) {
                // Falls back to a generic RPC failure message when errorMsg is blank.
                throw new BusinessException(StringUtils.isNoneBlank(errorMsg) ? errorMsg : "调用Rpc服务失败");
            }
        }

        return function.getData();
    }

	/**
	 * 导出excel
	 *
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		//模糊搜索项
		param.getFuzzyFields().add("billCode");
		param.getFuzzyFields().add("supplierCode");
		param.getFuzzyFields().add("supplierName");
		param.getFuzzyFields().add("employeeName");
		// Resets paging to index 1 and size -1, overriding any paging the client sent, then reads
		// the list for the export.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<SupplierStateEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The export template reads the rows under the key "records".
		beans.put("records", list);
		ExcelExport.getInstance().export("SupplierState-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refSupplierStateData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<SupplierStateVO>> refSupplierStateData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
															   String condition, String searchObject, String searchText) {
		// Builds the query from request parameters instead of a body; the tenant filter is added
		// as in the list endpoint.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}

		IPage<SupplierStateEntity> page = service.queryPage(param, false);

		IPage<SupplierStateVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplierStateVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	@GetMapping("getCompanyState")
    public CommonResponse<List<SupplierStateCompanyVO>> getCompanyState(@RequestParam("affiliatedCompany") String affiliatedCompany) throws Exception {
		List<SupplierStateCompanyVO> returnList = new ArrayList<>();
		// affiliatedCompany is a comma-separated id list. For example, "11,12" queries suppliers
		// 11 and 12. Ids with no matching supplier produce no row.
		List<SupplierEntity> supplierEntityList = supplierService.list(new QueryWrapper<SupplierEntity>().in("id",Arrays.asList(affiliatedCompany.split(","))));
		if (CollectionUtils.isNotEmpty(supplierEntityList) && supplierEntityList.size() > 0) {
			for (SupplierEntity supplierEntity : supplierEntityList) {
				SupplierStateCompanyVO supplierStateCompanyVO = new SupplierStateCompanyVO();
				// The before-state fields copy the supplier's current companyState.
				supplierStateCompanyVO.setBeforeDetailCompanyStateCode(supplierEntity.getCompanyState());
				supplierStateCompanyVO.setBeforeDetailCompanyStateName(supplierEntity.getCompanyState());
				supplierStateCompanyVO.setDetailSupplierId(supplierEntity.getId());
				supplierStateCompanyVO.setDetailSupplierCode(supplierEntity.getCode());
				supplierStateCompanyVO.setDetailSupplierName(supplierEntity.getName());
				// Each row gets a freshly generated id; nothing is saved here.
				supplierStateCompanyVO.setId(IdWorker.getId());
				returnList.add(supplierStateCompanyVO);
			}
		}
        return CommonResponse.success(returnList);
    }

    @RequestMapping(value = "/pushErp", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<String> pushErp(Long id) {
		SupplierStateEntity entity = service.selectById(id);
		String pushStatus = service.pushErp(entity);
		// Status "3" is reported as a failure. Any other returned status is reported as success.
		if ("3".equals(pushStatus)) {
			return CommonResponse.error("推送ERP处理失败，请重试！");
		}
		return CommonResponse.success("推送ERP成功！");
	}
}
