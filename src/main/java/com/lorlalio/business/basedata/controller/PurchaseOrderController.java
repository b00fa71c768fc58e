/*
 * HTTP endpoints under "purchaseOrder" for purchase orders. They cover saving (with bill-code
 * generation for new records), detail, delete, tenant-scoped paged list and reference queries,
 * Excel template download, export, and a two-step import. excelImport only parses and checks the
 * uploaded sheet and returns the accepted and rejected rows as JSON. Nothing from the sheet is
 * stored until the client posts the accepted rows to saveOrUpdateBatch. Entities and VOs are
 * converted with BeanMapper in both directions, persistence goes through IPurchaseOrderService,
 * and the import resolves project and WBS codes through the project register and WBS services.
 */
package com.lorlalio.business.basedata.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.basedata.bean.ProjectRegisterEntity;
import com.lorlalio.business.basedata.bean.ProjectWbsEntity;
import com.lorlalio.business.basedata.bean.PurchaseOrderEntity;
import com.lorlalio.business.basedata.service.IProjectRegisterService;
import com.lorlalio.business.basedata.service.IProjectWbsService;
import com.lorlalio.business.basedata.service.IPurchaseOrderService;
import com.lorlalio.business.basedata.vo.PurchaseOrderVO;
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
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.DateUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("purchaseOrder")
public class PurchaseOrderController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Key of the bill-code rule handed to BillCodeParam.build when a new order is saved.
	 */
	private final  static  String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IPurchaseOrderService service;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private IProjectRegisterService projectRegisterService;

	@Autowired
	private IProjectWbsService projectWbsService;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<PurchaseOrderVO> saveOrUpdate(@RequestBody PurchaseOrderVO saveOrUpdateVO) {
		PurchaseOrderEntity entity =  BeanMapper.map(saveOrUpdateVO, PurchaseOrderEntity.class);
		// An id of null or 0 counts as a new order. Only then is a bill code requested, so an
		// update keeps its existing code.
		if(entity.getId() == null || entity.getId() == 0L) {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
			// A failed code response stops the save with a BusinessException before anything is
			// written.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);
		// The VO is mapped from the entity after the save call, so the response carries the entity
		// as it stands after saving, including any newly generated bill code.
		PurchaseOrderVO vo =  BeanMapper.map(entity, PurchaseOrderVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<PurchaseOrderVO> queryDetail(Long id) {
		PurchaseOrderEntity entity = service.selectById(id);
		PurchaseOrderVO vo =  BeanMapper.map(entity, PurchaseOrderVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<PurchaseOrderVO> vos) {

		if (ListUtil.isNotEmpty(vos)) {
			for (PurchaseOrderVO vo: vos) {
			}
		}

		// The ids of every posted VO are collected and removed in one service call.
		service.removeByIds(vos.stream().map(PurchaseOrderVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<PurchaseOrderVO>> queryList(@RequestBody QueryParam param) {
		// Fields are added to the list that param.getFuzzyFields() returns, so it must be a
		// mutable list. Search text then also matches these columns, on top of any the client
		// sent.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("wbsName");
		fuzzyFields.add("projectName");
		fuzzyFields.add("materialCode");
		fuzzyFields.add("materialName");
		fuzzyFields.add("employeeName");
		fuzzyFields.add("billCode");

		// Putting tenantId into the params map replaces any tenantId condition the client supplied
		// with the caller's own tenant.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<PurchaseOrderEntity> page = service.queryPage(param, false);
		// A new page is built with the same current, size and total, and only the records are
		// converted to VOs.
		IPage<PurchaseOrderVO> pageData =new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseOrderVO.class));

		return CommonResponse.success("查询列表数据成功！", pageData);
	}


	/**
	 * Returns the response's data. When isMustSuc is set and the response failed, it throws a
	 * BusinessException carrying errMsg, or a generic RPC failure message when errMsg is blank.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
		}

		return resp.getData();
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		param.setPageIndex(1);
		param.setPageSize(-1);
		// Export rows are limited to the organisations whose ids come from findChildrenByParentId
		// for the caller's current org, applied as an "in" condition on orgId.
		param.getParams().put("orgId", new Parameter("in", ((List<? extends BaseVO>)iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()).stream().map(BaseVO::getId).collect(Collectors.toList()))) ;
		List<PurchaseOrderEntity> list = service.queryList(param) ;
		Map<String, Object> beans = new HashMap<String,Object>();
		beans.put("records", list);
		// The exported template receives the query result under the key "records".
		ExcelExport.getInstance().export("PurchaseOrder-export.xlsx",beans,response);
	}

	@RequestMapping(value = "/refPurchaseOrderData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<PurchaseOrderVO>> refPurchaseOrderData(@RequestParam Integer pageNumber,
											  @RequestParam Integer pageSize, String condition,
											  String searchObject,String searchText) {
		QueryParam param = new QueryParam();
		// pageNumber and pageSize are required request parameters. searchText and searchObject are
		// passed to the query unchanged, and the tenant condition is added below.
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}

		IPage<PurchaseOrderEntity> page = service.queryPage(param, false);
		// Same page conversion as in queryList: paging figures are kept and the records are mapped
		// to VOs.
		IPage<PurchaseOrderVO> pageData =new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseOrderVO.class));

		return CommonResponse.success("查询参照数据成功！", pageData);

	}
	@RequestMapping("/download")
	@ResponseBody
	public void download(HttpServletRequest request, HttpServletResponse response) {
		// The response is prepared first, then templetdownload writes the import template file
		// under its display name.
		ImportTemplate.initialize(response);
		ImportTemplate.templetdownload(request, "purchaseOrder-import.xlsx", "采购订单导入模板");
	}

	@RequestMapping(value = "/excelImport", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<Object> excelImport(HttpServletRequest request,HttpServletResponse response) {

		InvocationInfoProxy.getTenantid();
		request.getParameter("projectId");
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		List<PurchaseOrderVO> successList = new ArrayList<>();
		List<PurchaseOrderVO> errorList = new ArrayList<>();
		boolean isFailed = false;
		MultipartFile mf = null;
		// Each uploaded file's extension is checked. mf ends up as the last file visited, and only
		// that file is read below. Any file that is not xls or xlsx stops the loop, and the
		// request returns an error response.
		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			mf = entity.getValue();// 获取上传文件对象
			String originalFileName = mf.getOriginalFilename();
			String extName = null;
			originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");// 文件名包含过滤
			originalFileName.replaceAll("00.", "");
			// 获取文件扩展名
			extName = FileUtils.getFileExt(originalFileName, false);
			if(!"xls".equals(extName) && !"xlsx".equals(extName)){
				isFailed = true;
				break;
			}
		}
		if(isFailed){
			return CommonResponse.error("文件格式不合法");
		}
		// Every row returned by readExcel is handled as data with fixed column positions: 0 bill
		// code, 1 purchase type, 2 and 3 project code and name, 4 and 5 WBS code and name, 6 and 7
		// material code and name, 8 to 10 quantity, price and amount, 11 employee, 12 bill date,
		// 13 state. Each row must therefore have at least 14 cells.
		List<List<String>> result = ExcelReader.readExcel(mf);
		if (result != null && result.size() > 0) {
			List<String> materialCodeList = new ArrayList<>();
			List<String> projectCodeList = new ArrayList<>();
			List<PurchaseOrderVO> dataList = new ArrayList<>();

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			for (int i = 0; i < result.size(); i++) {
				List<String> datas = result.get(i);
				PurchaseOrderVO vo = new PurchaseOrderVO();
				vo.setBillCode(datas.get(0));
				String purchaseType = datas.get(1);
				if (StringUtils.isNotBlank(purchaseType)) {
					// The two known purchase-type labels become "1" and "2". Any other text is
					// kept as typed, and a blank cell leaves the type unset.
					if ("采购订单".equals(purchaseType)) {
						vo.setPurchaseType("1");
					} else if ("退货单".equals(purchaseType)) {
						vo.setPurchaseType("2");
					} else {
						vo.setPurchaseType(purchaseType);
					}
				}
				vo.setProjectCode(datas.get(2));
				// Only non-blank project codes are collected, so the projects can be looked up in
				// one batch query after parsing.
				if(StringUtils.isNotBlank(datas.get(2))) {
					projectCodeList.add(datas.get(2));
				}
				vo.setProjectName(datas.get(3));
				vo.setWbsCode(datas.get(4));
				vo.setWbsName(datas.get(5));
				vo.setMaterialCode(datas.get(6));
				if(StringUtils.isNotBlank(datas.get(6))) {
					materialCodeList.add(datas.get(6));
				}
				vo.setMaterialName(datas.get(7));
				try {
					// Blank numeric cells become null rather than zero. A malformed value in any
					// of columns 8 to 10 sends the row to errorList and skips the rest of its
					// parsing.
					vo.setNum(StringUtils.isNotBlank(datas.get(8)) ? new BigDecimal(datas.get(8)) : null);
					vo.setPrice(StringUtils.isNotBlank(datas.get(9)) ? new BigDecimal(datas.get(9)) : null);
					vo.setMny(StringUtils.isNotBlank(datas.get(10)) ? new BigDecimal(datas.get(10)) : null);
				} catch (NumberFormatException e) {
					logger.info("数量、单价或金额格式不正确:{}", e.getMessage());
					vo.setErrorMsg("数量、单价或金额格式不正确！");
					errorList.add(vo);
					continue;
				}
				vo.setEmployeeName(datas.get(11));
				if(StringUtils.isNotBlank(datas.get(12))) {
					try {
						// The bill date is read as an Excel serial day number and converted with
						// POI's DateUtil.getJavaDate. Text such as "yyyy-MM-dd" fails
						// Double.parseDouble, and the row is rejected.
						Date date = DateUtil.getJavaDate(Double.parseDouble(datas.get(12)));
						vo.setBillDate(date);
					}catch (Exception e) {
						logger.info("错误:{}", e);
						logger.info("单据日期格式不正确:{}", datas.get(12));
						vo.setErrorMsg("单据日期格式不正确！");
						errorList.add(vo);
						continue;
					}
				}

				String state = datas.get(13);
				if (StringUtils.isNotBlank(state)) {
					// The two known state labels become "1" and "2", and other text is kept. A
					// blank state is defaulted to "1" only after the row passes validation.
					if ("有效".equals(state)) {
						vo.setState("1");
					} else if ("作废".equals(state)) {
						vo.setState("2");
					} else {
						vo.setState(state);
					}
				}
				dataList.add(vo);
			}

			// All project codes are resolved with one IN query on code. The map is keyed by code,
			// so if two projects share a code, the later one wins.
			Map<String, ProjectRegisterEntity> projectMap = new HashMap<>();
			if(projectCodeList != null && projectCodeList.size() > 0) {
				QueryWrapper<ProjectRegisterEntity> projectWrapper = new QueryWrapper<>();
				projectWrapper.in("code", projectCodeList);
				List<ProjectRegisterEntity> projectList = projectRegisterService.list(projectWrapper);
				if(projectList != null && projectList.size() > 0){
					for (ProjectRegisterEntity project: projectList) {
						projectMap.put(project.getCode(), project);
					}
				}
			}
			// WBS lookups are cached under "projectId_wbsCode", so each pair is queried once. A
			// pair that is not found is not cached and is queried again for every row that uses
			// it.
			Map<String, ProjectWbsEntity> wbsMap = new HashMap<>();
			for (PurchaseOrderVO vo : dataList) {
				if(StringUtils.isNotBlank(vo.getProjectCode()) && StringUtils.isNotBlank(vo.getWbsCode())) {
					ProjectRegisterEntity project = projectMap.get(vo.getProjectCode());
					if(project != null) {
						String key = project.getId() + "_" + vo.getWbsCode();
						if(!wbsMap.containsKey(key)) {
							QueryWrapper<ProjectWbsEntity> wbsWrapper = new QueryWrapper<>();
							wbsWrapper.eq("project_id", project.getId());
							wbsWrapper.eq("code", vo.getWbsCode());
							ProjectWbsEntity wbs = projectWbsService.getOne(wbsWrapper);
							if(wbs != null) {
								wbsMap.put(key, wbs);
							}
						}
					}
				}
			}
			// Checks run in a fixed order: material code, material name, project code, WBS code.
			// The first failure sets errorMsg and moves the row to errorList, so each rejected row
			// carries one message. Rows already rejected during parsing never reach this loop.
			for (PurchaseOrderVO vo : dataList) {
				if(StringUtils.isEmpty(vo.getMaterialCode())) {
					vo.setErrorMsg("材料编码不能为空！");
					errorList.add(vo);
					continue;
				}
				if(StringUtils.isEmpty(vo.getMaterialName())) {
					vo.setErrorMsg("材料名称不能为空！");
					errorList.add(vo);
					continue;
				}
				if(StringUtils.isNotBlank(vo.getProjectCode())) {
					ProjectRegisterEntity project = projectMap.get(vo.getProjectCode());
					if(project == null) {
						vo.setErrorMsg("项目编码[" + vo.getProjectCode() + "]不存在！");
						errorList.add(vo);
						continue;
					}
					// The project's name and organisation from the register replace whatever the
					// sheet held for them.
					vo.setProjectId(project.getId());
					vo.setProjectName(project.getName());
					vo.setOrgId(project.getOrgId());
					vo.setOrgName(project.getOrgName());
				}

				if(StringUtils.isNotBlank(vo.getWbsCode())) {
					// A WBS code without a resolved project is rejected, including when the
					// project code cell is blank.
					if(vo.getProjectId() == null) {
						vo.setErrorMsg("请先填写正确的项目编码！");
						errorList.add(vo);
						continue;
					}
					// The key must be built exactly as when wbsMap was filled, otherwise every WBS
					// would look missing.
					String key = vo.getProjectId() + "_" +vo.getWbsCode();
					ProjectWbsEntity wbs = wbsMap.get(key);
					if(wbs == null) {
						vo.setErrorMsg("工位编码[" + vo.getWbsCode() + "]在项目[" + vo.getProjectCode() + "]中不存在！");
						errorList.add(vo);
						continue;
					}
					vo.setWbsId(wbs.getId());
					// The WBS name from the lookup replaces the name typed in the sheet.
					vo.setWbsName(wbs.getName());
				}
				if (StringUtils.isBlank(vo.getState())) {
					vo.setState("1");
				}
				successList.add(vo);
			}
		}

		// The response reports success even when every row failed. A null or empty sheet gives
		// zero counts and empty lists.
		JSONObject json = new JSONObject();
		json.put("successNum", successList.size());
		json.put("successList", successList);
		json.put("errorList", errorList);
		json.put("errorNum", errorList.size());
		return CommonResponse.success(json);
	}

	@RequestMapping(value = "/saveOrUpdateBatch", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> saveOrUpdateBatch(@RequestBody List<PurchaseOrderVO> saveOrUpdateVO) {
		// Rows posted back from the import are mapped to entities and saved in one batch whose
		// size equals the number of rows.
		service.saveOrUpdateBatch(BeanMapper.mapList(saveOrUpdateVO, PurchaseOrderEntity.class), saveOrUpdateVO.size(), false);
		return CommonResponse.success("导入数据成功！");
	}
}
