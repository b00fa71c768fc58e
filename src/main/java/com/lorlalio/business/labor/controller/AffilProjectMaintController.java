/*
 * Spring MVC endpoints that save, read, delete, list and export records through a single service,
 * generating a bill code for each new record before it is saved. List queries are always pinned to
 * the caller's tenant, and the main list and the export are also narrowed to the organization tree
 * returned by the org API. Excel import reads one uploaded sheet, collects every project code in
 * it, resolves them all with one lookup, then validates each row against that lookup. The result
 * is split into success and error lists, and nothing is saved. Tenant and org come from
 * InvocationInfoProxy on each request; the controller keeps no mutable state between calls.
 */
package com.lorlalio.business.labor.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.labor.bean.AffilProjectMaintEntity;
import com.lorlalio.business.labor.query.AffilProjectMaintQuery;
import com.lorlalio.business.labor.service.IAffilProjectMaintService;
import com.lorlalio.business.labor.vo.AffilProjectMaintVO;
import com.lorlalio.framework.core.util.ExcelReader;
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
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.DateUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("affilProjectMaint")
public class AffilProjectMaintController implements Serializable {

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Bill code rule passed to billCodeApi, with the tenant id and the submitted record, whenever
	 * a new record (id null or 0) needs a code.
	 */
	private static final String BILL_CODE = "GKXMWH";

	@Autowired
	private IAffilProjectMaintService service;
	@Autowired
	private SessionManager sessionManager;

	/**
	 * Same service type as the service field; the CRUD endpoints go through service, and the
	 * custom list query and the import lookup go through this field.
	 */
	@Autowired
	private IAffilProjectMaintService affilProjectMaintService;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<AffilProjectMaintVO> saveOrUpdate(@RequestBody AffilProjectMaintVO saveOrUpdateVO) {
		AffilProjectMaintEntity entity = BeanMapper.map(saveOrUpdateVO, AffilProjectMaintEntity.class);
		// An id of null or 0 marks a new record, and only then is a bill code generated; existing
		// records keep theirs. A failed generation throws before anything is saved.
		if (entity.getId() == null || entity.getId() == 0) {
			BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
			CommonResponse<String> billCode = this.billCodeApi.generateBillCode(billCodeParam);
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
			entity.setBillCode(billCode.getData());
		}
		service.saveOrUpdate(entity, false);
		// Mapped back from the entity after saving, so the response carries the generated bill
		// code.
		AffilProjectMaintVO vo = BeanMapper.map(entity, AffilProjectMaintVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AffilProjectMaintVO> queryDetail(Long id) {
		AffilProjectMaintEntity entity = service.selectById(id);
		AffilProjectMaintVO vo = BeanMapper.map(entity, AffilProjectMaintVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<AffilProjectMaintVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (AffilProjectMaintVO vo : vos) {
				// 业务逻辑校验，根据情况添加
			}
		}
		// Ids are collected from the submitted VOs and removed in a single service call.
		service.removeByIds(vos.stream().map(AffilProjectMaintVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<AffilProjectMaintVO>> queryList(@RequestBody QueryParam param) {
		// Fuzzy matching on these five fields is added to whatever the client sent, and the tenant
		// filter below is forced to the caller's tenant.
		List<String> fuzzyFields = param.getFuzzyFields();
		fuzzyFields.add("billCode");
		fuzzyFields.add("projectCode");
		fuzzyFields.add("projectName");
		fuzzyFields.add("affilProjectCode");
		fuzzyFields.add("affilProjectName");
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// 组织隔离逻辑
		UserContext userContextCache = sessionManager.getUserContext();
		// authOrgIds is a comma-separated id list and each entry goes through Long.parseLong, so a
		// non-numeric entry throws NumberFormatException; when it is blank, the children of the
		// current invocation org are used instead.
		String authOrgIds = userContextCache.getAuthOrgIds();
		List<OrgVO> orgVOList = null;
		if(StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),
					true, "查询失败，获取当前本下组织信息失败。");
		}else {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
		}
		//查询所有子公司id
		List<Long> commonOrgIds = new ArrayList<>();
		//查询子公司下钻部门id
		List<Long> departmentIds = new ArrayList<>();
		// Departments and other orgs are split. orgId is restricted to the non-department ids when
		// there are any, and falls back to department ids only otherwise; for example, children of
		// types 1, 5 and 5 give orgId in just the type-1 id. When neither list has entries, no org
		// filter is added.
		orgVOList.stream().forEach(org -> {
			if (5 == org.getOrgType()) { // orgType等于5是部门
				departmentIds.add(org.getId());
			} else {
				commonOrgIds.add(org.getId());
			}
		});
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
			param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		} else if (CollectionUtils.isNotEmpty(departmentIds)) {
			param.getParams().put("orgId", new Parameter("in", departmentIds));
		}
		IPage<AffilProjectMaintEntity> page = service.queryPage(param, false);
		// The entity page is rewrapped with the same current, size and total, so paging metadata
		// survives the conversion to VOs.
		IPage<AffilProjectMaintVO> pageData = new Page<>(page.getCurrent(),page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), AffilProjectMaintVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * When isMustSuc is set, a failed response throws BusinessException with errMsg, or with a
	 * generic RPC failure message when errMsg is blank. Otherwise data is returned even from a
	 * failed response, and callers cast the returned Object themselves.
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException((StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败"));
		}
		return resp.getData();
	}

	/**
	 * 导出
	 * @param param
	 * @param response
	 */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		//不分页查询
		param.setPageIndex(1);
		param.setPageSize(-1);
		// The export limits orgId to the children of the current invocation org only; authOrgIds
		// from the session plays no part here.
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
				.stream().map(BaseVO::getId).collect(Collectors.toList())));
		List<AffilProjectMaintEntity> list = service.queryList(param);
		//模板中通过 records 取数
		Map<String, Object> beans = new HashMap<String, Object>();
		beans.put("records", list);
		// The named template is filled from the list under the key records and written straight to
		// the response.
		ExcelExport.getInstance().export("AffilProjectMaint-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refAffilProjectMaintData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<AffilProjectMaintVO>> refAffilProjectMaintData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
		// The query is built from request parameters rather than a body; paging, search text,
		// search object and the tenant filter are what feed service.queryPage.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject paramObj = JSONObject.parseObject(condition);
			//todo 构造查询条件参数
		}
		IPage<AffilProjectMaintEntity> page = service.queryPage(param, false);
		IPage<AffilProjectMaintVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), AffilProjectMaintVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

	/**
	 * @desc 挂靠项目维护列表
	 * 查询挂靠项目
	 */
	@RequestMapping(value = "/queryAffilProjectMaintList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<AffilProjectMaintVO>> queryAffilProjectMaintList(@RequestBody AffilProjectMaintQuery query) {
		// Delegates entirely to the service, which returns VOs already paged.
		IPage<AffilProjectMaintVO> page = affilProjectMaintService.queryAffilProjectMaintList(query);
		return CommonResponse.success("查询列表数据成功！", page);
	}

	@PostMapping("/downloadExcelTemplate")
	@ResponseBody
	public void downloadExcelTemplate(HttpServletRequest request, HttpServletResponse response) {
		// The response is initialized first, then the named template is written to it under the
		// given display name.
		ImportTemplate.initialize(response);
		ImportTemplate.templetdownload(request, "AffilProjectMaint-Import.xlsx", "挂靠项目维护-导入");
	}

	@PostMapping("/saveOrUpdateBatch")
	@ResponseBody
	public CommonResponse<String> saveOrUpdateBatch(@RequestBody List<AffilProjectMaintVO> vos) {
		// Only new rows (id null or 0) get a generated bill code and the current invocation org as
		// orgId; existing rows are saved as sent. A failed generation throws before the batch
		// save, so no row of the list is saved.
		for (AffilProjectMaintVO vo : vos) {
			if (vo.getId() == null || vo.getId() == 0) {
				BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), vo);
				CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
				if (billCode.isSuccess()) {
					vo.setBillCode(billCode.getData());
					Long orgId = InvocationInfoProxy.getOrgId();
					vo.setOrgId(orgId);
				} else {
					throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
				}
			}
		}
		// Mapping happens after the loop, so the generated codes and org ids are carried into the
		// entities.
		List<AffilProjectMaintEntity> entityList = BeanMapper.mapList(vos, AffilProjectMaintEntity.class);
		service.saveOrUpdateBatch(entityList);
		return CommonResponse.success("批量保存或修改单据成功！");
	}

	/**
	 * @desc 导入
	 */
	@PostMapping("/importExcel")
	@ResponseBody
	public CommonResponse<Object> excelImport(HttpServletRequest request, HttpServletResponse response) {
		MultipartHttpServletRequest multipartRequest = ((MultipartHttpServletRequest) request);
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		boolean isFailed = false;
		MultipartFile tmpMultipartFile = null;
		// Every uploaded file name is sanitized and checked, and any extension other than xlsx or
		// xls rejects the whole request. The file read afterwards is the one held from the last
		// iteration.
		for (Map.Entry<String, MultipartFile> fileEntry: fileMap.entrySet()) {
			// 获取文件名
			String originalFileName = fileEntry.getValue().getOriginalFilename();
			tmpMultipartFile = fileEntry.getValue();
			String extName = null;
			// Slashes, pipes, colons, question marks, asterisks, quotes, angle brackets and
			// control characters become underscores before the extension is taken.
			originalFileName = originalFileName.replaceAll("\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
			originalFileName = originalFileName.replaceAll("00.", "");
			extName = FileUtils.getFileExt(originalFileName,false);  // 文件扩展名，不包含.   extName
			if (!"xlsx".equals(extName) && !"xls".equals(extName)) {
				isFailed = true;
				break;
			}
		}
		if (isFailed) {
			return CommonResponse.error("文件格式不正确");
		}
		List<List<String>> dataList = ExcelReader.readExcel(tmpMultipartFile);
		List<AffilProjectMaintVO> successList = new ArrayList<>();
		List<AffilProjectMaintVO> errorList = new ArrayList<>();
		// Rejects the upload when the first row has more than six cells. Columns are read as
		// project code, project name, affiliated project code, affiliated project name, total
		// quota and date.
		if (dataList != null && !dataList.isEmpty() && dataList.get(0).size() > 6) {
			return CommonResponse.error("导入数据列数超出模板列数！");
		}
		assert dataList != null;
		//获取整个编码的集合
		List<String> projectCodeList = new ArrayList<>();
		// Codes from column 0 and column 2 go into one list, so project and affiliated project
		// codes are resolved by a single query against the same set.
		for (int i = 0; i < dataList.size(); i++) {
			String projectCode = dataList.get(i).get(0);
			if (StringUtils.isNotBlank(projectCode)) {
				projectCodeList.add(projectCode);
			}
			String affilprojectCode = dataList.get(i).get(2);
			if (StringUtils.isNotBlank(affilprojectCode)) {
				projectCodeList.add(affilprojectCode);
			}
		}
		//里面有项目编码的集合
		List<String> distinctProjectCodeList = projectCodeList.stream().distinct().collect(Collectors.toList());

		AffilProjectMaintQuery query = new AffilProjectMaintQuery();
		query.setProjectCodeFilter(distinctProjectCodeList);

		IPage<AffilProjectMaintVO> page = affilProjectMaintService.queryAffilProjectMaintList(query);
		// Lookup keyed by projectCode; when two records share a code, the later one overwrites the
		// earlier. Both column 0 and column 2 are resolved against this same map.
		Map<String, Map<String, Object>> codeToProjectMap = new HashMap<>();
		if (page.getRecords() != null && !page.getRecords().isEmpty()) {
			for (AffilProjectMaintVO vo :
					page.getRecords()) {
				Map<String, Object> projectMap = new HashMap<>();
				projectMap.put("projectId", vo.getProjectId());
				projectMap.put("projectCode", vo.getProjectCode());
				projectMap.put("projectName", vo.getProjectName());
				codeToProjectMap.put(vo.getProjectCode(), projectMap);
			}
		}

		for (int i = 0; i < dataList.size(); i++) {
			List<String> rowList = dataList.get(i);
			// Messages for one row accumulate here, each prefixed with its row number and followed
			// by a comma, so a row can carry several errors.
			StringBuilder errMsg = new StringBuilder();

			//将校验的项目放入这个对象中
			AffilProjectMaintVO vo = new AffilProjectMaintVO();

			//项目编码去数据库中获取项目名称，如果编码和名称对应，需要存在项目ID和项目名称
			Map<String, Object> projectInformation = null;
			String projectCode = rowList.get(0);
			//判断本条数据的项目编码是否为空
			if (StringUtils.isBlank(projectCode)) {
				appendMsg(errMsg, "项目编码不能为空", i);
			}
			Map<String, Object> projectMap = codeToProjectMap.get(projectCode);
			if (projectMap != null && !projectMap.isEmpty()) {
				String projectName = rowList.get(1);
				String projectNameFilter = null;
				Object projectNameObj = projectMap.get("projectName");
				if (projectNameObj instanceof String) {
					projectNameFilter = (String) projectNameObj;
				}
				// A code match is not enough: the name in column 1 must equal the stored name
				// exactly, case and spaces included, before the project's details are taken.
				if (StringUtils.isBlank(projectName)) {
					appendMsg(errMsg, "项目名称不能为空", i);
				} else if (StringUtils.isBlank(projectNameFilter)) {
					appendMsg(errMsg, "编码对相应的项目名称不存在", i);
				} else if (projectName.equals(projectNameFilter)) {
					projectInformation = projectMap;
				} else {
					appendMsg(errMsg, "项目编码对应的项目和导入的项目名称不一致", i);
				}
			}else {
				appendMsg(errMsg, "项目编码对应的项目在系统中不存在", i);
			}
			// 去数据库中获取挂靠项目编码，如果编码和名称对应，需要存在挂靠项目ID和挂靠项目名称
			Map<String, Object> affilProjectInformation = null;
			String affilProjectCode = rowList.get(2);
			if (StringUtils.isBlank(affilProjectCode)) {
				appendMsg(errMsg, "挂靠项目编码不能为空", i);
			}
			Map<String, Object> affilProjectMap = codeToProjectMap.get(affilProjectCode);
			// Same checks as for the project, using columns 2 and 3; the affiliated id, code and
			// name are taken from the matched record's project fields.
			if (affilProjectMap != null && !affilProjectMap.isEmpty()) {
				String affilProjectName = rowList.get(3);
				String affilProjectNameFilter = null;
				Object affilProjectNameObj = affilProjectMap.get("projectName");
				if (affilProjectNameObj instanceof String) {
					affilProjectNameFilter = (String) affilProjectNameObj;
				}
				if (StringUtils.isBlank(affilProjectName)) {
					appendMsg(errMsg, "挂靠项目名称不能为空", i);
				} else if (StringUtils.isBlank(affilProjectNameFilter)) {
					appendMsg(errMsg, "该编码对相应的挂靠项目名称不存在", i);
				} else if (affilProjectName.equals(affilProjectNameFilter)) {
					affilProjectInformation = affilProjectMap;
				} else {
					appendMsg(errMsg, "挂靠项目编码对应的项目和导入的挂靠项目名称不一致", i);
				}
			}else {
				appendMsg(errMsg, "挂靠项目编码对应的项目在系统中不存在", i);
				}
			//总挂靠额度加入校验  字符串转成bigdecimal
			BigDecimal totalAffilQuotaMnyAdd = null;
			String totalAffilQuotaMny = rowList.get(4);
			if (StringUtils.isNotBlank(totalAffilQuotaMny)) {
				/*
				如果不是一个数字  证明数据有误
				 */
				String numberRegex = "^[-+]?\\d+(\\.\\d+)?$";
				// The regex accepts an optional sign, digits and an optional fraction, so
				// exponents such as 1e5 and forms like .5 are rejected here.
				if (!totalAffilQuotaMny.matches(numberRegex)) {
					appendMsg(errMsg, "总挂靠额度不是有效的数字格式", i);
				} else {
					// The value is stored at scale 8 with half-up rounding; for example,
					// 1.234567895 becomes 1.23456790.
					try {
						//将导表数据返回结果成功的数据的总挂靠额度 存入数据库的数值是是保留8位小数的小数位，四舍五入计算结果，
						totalAffilQuotaMnyAdd = new BigDecimal(totalAffilQuotaMny).setScale(8, BigDecimal.ROUND_HALF_UP);
					} catch (NumberFormatException e) {
						appendMsg(errMsg, "总挂靠额度格式错误，无法转换为金额", i);
					}
				}
			}
			Date completionDateAdd = null;
			//时间加入校验  字符串转成简单时间
			String completionDate = rowList.get(5);
			if (StringUtils.isNotBlank(completionDate)) {
				// The cell is parsed as a number, which accepts forms such as 45000 or 4.5E4, and
				// POI's DateUtil reads it as an Excel serial day count. Text that BigDecimal
				// cannot parse lands in the catch and is reported as a date format error.
				try {
					//BigDecimal仅仅用来处理科学计数法
					double dateTime = new BigDecimal(completionDate).doubleValue();
					completionDateAdd = DateUtil.getJavaDate(dateTime);
				}catch (Exception e){
					appendMsg(errMsg, "发证日期格式输入错误", i);
				}
			}

			// Each field is copied only when it is present with the expected type, and is
			// otherwise set to null explicitly, so a row whose name did not match gets no project
			// id, code or name.
			if (projectInformation != null && projectInformation.get("projectId") instanceof Long) {
				vo.setProjectId((Long) projectInformation.get("projectId"));
			}else {
				vo.setProjectId(null);
			}

			if (projectInformation != null && projectInformation.get("projectCode") instanceof String) {
				vo.setProjectCode((String) projectInformation.get("projectCode"));
			}else {
				vo.setProjectCode(null);
			}

			if (projectInformation != null && projectInformation.get("projectName") instanceof String) {
				vo.setProjectName((String) projectInformation.get("projectName"));
			}else {
				vo.setProjectName(null);
			}

			if (affilProjectInformation != null && affilProjectInformation.get("projectId") instanceof Long) {
				vo.setAffilProjectId((Long) affilProjectInformation.get("projectId"));
			}else {
				vo.setAffilProjectId(null);
			}

			if (affilProjectInformation != null && affilProjectInformation.get("projectCode") instanceof String) {
				vo.setAffilProjectCode((String) affilProjectInformation.get("projectCode"));
			}else {
				vo.setAffilProjectCode(null);
			}

			if (affilProjectInformation != null && affilProjectInformation.get("projectName") instanceof String) {
				vo.setAffilProjectName((String) affilProjectInformation.get("projectName"));
			}else {
				vo.setAffilProjectName(null);
			}
			// The second amount is the quota times 10000, keeping scale 8; for example, 1.5 gives
			// 1.50000000 and 15000.00000000.
			vo.setTotalAffilQuotaMny(totalAffilQuotaMnyAdd != null ? totalAffilQuotaMnyAdd : null);
			//计算原币的金额
			vo.setYuanTotalAffilQuotaMny(totalAffilQuotaMnyAdd != null ? totalAffilQuotaMnyAdd.multiply(new BigDecimal(10000)) : null);
			vo.setCompletionDate(completionDateAdd != null ? completionDateAdd : null);

			//如果校验 出现异常  将错误信息放入集合中
			String validateResult = errMsg.toString();
			// Strips the trailing comma left by appendMsg. A row with no messages keeps an empty
			// string and goes to successList.
			if (validateResult.endsWith(",")) {
				validateResult = validateResult.substring(0, validateResult.length() - 1);
			}
			vo.setErrMsg(validateResult);
			if (StringUtils.isNotBlank(vo.getErrMsg())) {
				errorList.add(vo);
			} else {
				successList.add(vo);
			}
		}
		//返回校验成功与失败两个集合
		JSONObject result = new JSONObject();
		// Both lists are returned with each row's errMsg; this method itself persists nothing.
		result.put("successList", successList);
		result.put("errorList", errorList);
		return CommonResponse.success(result);
	}

	/**
	 * Returns true at the first value that HashSet.add rejects; for example, [a, b, a] stops at
	 * the third element. Two nulls also count as a duplicate, while null or a list of fewer than
	 * two elements returns false.
	 */
	public static boolean hasDuplicate(List<String> list) {
		if (list == null || list.size() <= 1) {
			return false;
		}
		Set<String> set = new HashSet<>();
		for (String str : list) {
			if (!set.add(str)) {
				//名称相同的放入set  就返回true  这个时候就说明有名称重复
				return true;
			}
		}
		return false;
	}

	/**
	 * Appends the row number, the message and a comma, then returns the same builder. The row
	 * number is the data index plus two, so index 0 is reported as row 2.
	 */
	public StringBuilder appendMsg(StringBuilder sb, String msg, int index){
		return sb.append("第").append(index +2).append("行").append(msg).append(",");
	}

	/**
	 * 根据项目ID查询挂靠项目维护中实际挂靠项目信息
	 */
	@RequestMapping(value = "/queryActualProjectInfo", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<AffilProjectMaintVO> queryActualProjectInfo(Long projectId) {
		// Matches the project id with a bill state of 1 or 3. MyBatis-Plus getOne with only a
		// wrapper throws when more than one row matches, and no match returns success with null
		// data.
		LambdaQueryWrapper<AffilProjectMaintEntity> wrapper = new LambdaQueryWrapper<>();
		wrapper.eq(AffilProjectMaintEntity::getProjectId, projectId);
		wrapper.in(AffilProjectMaintEntity::getBillState, Arrays.asList(1, 3));
		AffilProjectMaintEntity entity = service.getOne(wrapper);
		AffilProjectMaintVO vo = null;
		if (entity != null) {
			vo = BeanMapper.map(entity, AffilProjectMaintVO.class);
		}
		return CommonResponse.success("查询详情数据成功！", vo);
	}
}
