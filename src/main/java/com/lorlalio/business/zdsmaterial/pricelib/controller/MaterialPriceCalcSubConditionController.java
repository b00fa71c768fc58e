/*
 * Serves REST endpoints for the sub-conditions that hang under a price-calculation record, plus an
 * Excel import that turns uploaded rows into material-recognition records. Saving finds the parent
 * record by category when needed, sets the order as the siblings' highest sequence plus one, and
 * builds the display text by putting JSON parameters into a formula template. List queries turn
 * category and material-type filters into a pid IN list of matching parent records, then attach
 * detail rows. The import checks file types and parses rows, then matches unit, brand and supplier
 * names through external services; saveImport later saves the chosen rows and starts recognition.
 */
package com.lorlalio.business.zdsmaterial.pricelib.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandService;
import com.lorlalio.business.zdsmaterial.plan.conjecture.bean.MaterialConjectureEntity;
import com.lorlalio.business.zdsmaterial.plan.conjecture.handler.ConjectureManageFactory;
import com.lorlalio.business.zdsmaterial.plan.conjecture.service.IMaterialConjectureService;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcEntity;
import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcFormulaEntity;
import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcSubConditionEntity;
import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceSubConditionDetailEntity;
import com.lorlalio.business.zdsmaterial.pricelib.service.IMaterialPriceCalcFormulaService;
import com.lorlalio.business.zdsmaterial.pricelib.service.IMaterialPriceCalcService;
import com.lorlalio.business.zdsmaterial.pricelib.service.IMaterialPriceCalcSubConditionService;
import com.lorlalio.business.zdsmaterial.pricelib.service.IMaterialPriceSubConditionDetailService;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcSubConditionVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcVO;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceSubConditionDetailVO;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.foundation.share.api.IUnitApi;
import com.lorlalio.foundation.share.vo.UnitShareVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.core.util.ImportTemplate;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@RestController
@RequestMapping("materialPriceCalcSubCondition")
public class MaterialPriceCalcSubConditionController {
	/**
	 * Only excelImport writes to this logger, when a unit or supplier lookup fails.
	 */
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
    private IMaterialPriceCalcSubConditionService service;

	@Autowired
    private SessionManager sessionManager;

	@Autowired
	private IMaterialPriceCalcService calcService;

	@Autowired
	private IMaterialConjectureService materialConjectureService;

	@Autowired
	private IMaterialPriceSubConditionDetailService conditionDetailService;

	@Autowired
	private ConjectureManageFactory factory;

	@Value("${material.ai.handlerName:CJYT}")
	private String handlerName;

	@Autowired
	private IUnitApi unitApi;

	@Autowired
	private IBrandService brandService;

	@Autowired
	private IMatSupplierApi matSupplierApi;

	@Autowired
	private IMaterialPriceCalcFormulaService formulaService;



    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MaterialPriceCalcSubConditionVO> saveOrUpdate(@RequestBody MaterialPriceCalcSubConditionVO saveOrUpdateVO){
		MaterialPriceCalcSubConditionEntity entity = null;
		MaterialPriceCalcFormulaEntity formula = null;
		// If either id or pid is missing, pid comes from the parent record for categoryId, so the
		// request must then carry a categoryId that has a record. This also applies to an update
		// sent without pid.
		if(null == saveOrUpdateVO.getId() || null == saveOrUpdateVO.getPid()){
			MaterialPriceCalcVO calcVO = calcService.getOneByCategoryId(saveOrUpdateVO.getCategoryId());
			saveOrUpdateVO.setPid(calcVO.getId());
		}
		{
			// Every sibling under the same pid is loaded once. It gives the next sequence for an
			// insert and the duplicate-sequence check for an update.
			List<MaterialPriceCalcSubConditionVO> conditions = service.getAllByPids(Collections.singletonList(saveOrUpdateVO.getPid()), null, false);
			if(null == saveOrUpdateVO.getId()){//新增
				entity = BeanMapper.map(saveOrUpdateVO, MaterialPriceCalcSubConditionEntity.class);
				MaterialPriceCalcSubConditionVO max = null;
				if(CollectionUtils.isNotEmpty(conditions)){
					// comparingInt unboxes getSequence, so each sibling must have a non-null
					// sequence. Example: siblings with sequences 0, 1 and 4 give the new row 5,
					// and no siblings gives 0.
					max = conditions.stream().max(Comparator.comparingInt(MaterialPriceCalcSubConditionVO::getSequence)).get();
				}
				entity.setSequence(null != max ? max.getSequence() + 1 : 0);
			}else{
				// The update copies only the calculation fields onto the stored entity. A blank
				// display content, a blank calcCode or an empty detail list keeps the stored
				// value, and sequence and enabled are left to /update.
				entity = service.selectById(saveOrUpdateVO.getId());
				entity.setCalcId(saveOrUpdateVO.getCalcId());
				entity.setCalcParams(saveOrUpdateVO.getCalcParams());
				if(StringUtils.isNotBlank(saveOrUpdateVO.getCalcDisplayContent())){
					entity.setCalcDisplayContent(saveOrUpdateVO.getCalcDisplayContent());
				}
				if(CollectionUtils.isNotEmpty(saveOrUpdateVO.getDetailList())){
					entity.setDetailList(BeanMapper.mapList(saveOrUpdateVO.getDetailList(), MaterialPriceSubConditionDetailEntity.class));
				}
				if(StringUtils.isNotBlank(saveOrUpdateVO.getCalcCode())){
					entity.setCalcCode(saveOrUpdateVO.getCalcCode());
				}
				// The request's sequence is compared with every sibling except the row itself.
				// Objects.equals means a null request sequence matches siblings whose sequence is
				// null.
				Set<MaterialPriceCalcSubConditionVO> repeatList = conditions.stream().filter(item -> !item.getId().equals(saveOrUpdateVO.getId()) && Objects.equals(item.getSequence(), saveOrUpdateVO.getSequence())).collect(Collectors.toSet());
				if(CollectionUtils.isNotEmpty(repeatList)){
					return CommonResponse.error("操作失败，已存在排序为：" + saveOrUpdateVO.getSequence() + "的条件，请调整后再保存！");
				}

			}
		}

		// When a formula id and parameters are both present, the formula's display template
		// replaces any display content taken from the request. Example: template "A*B" with params
		// {"A":"2","B":"3"} becomes "2*3". replaceAll reads each key as a regular expression and
		// each value as a replacement string.
		if(null != entity.getCalcId() && StringUtils.isNotBlank(entity.getCalcParams())){
			formula = formulaService.getById(entity.getCalcId());
			Map<String, String> calcParams = JSONObject.parseObject(entity.getCalcParams(), Map.class);
			String calcContent = formula.getCalcDisplayContent();
			for (String key : calcParams.keySet()) {
				if(calcContent.contains(key)){
					calcContent = calcContent.replaceAll(key, calcParams.get(key));
				}
			}
			entity.setCalcDisplayContent(calcContent);
		}

		service.saveOrUpdate(entity, false);
		MaterialPriceCalcSubConditionVO vo = BeanMapper.map(entity, MaterialPriceCalcSubConditionVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
    }

	/**
	 * 修改状态或修改排序
	 * @param saveOrUpdateVO
	 * @return
	 */
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<MaterialPriceCalcSubConditionVO> update(@RequestBody MaterialPriceCalcSubConditionVO saveOrUpdateVO){
		MaterialPriceCalcSubConditionEntity entity = service.selectById(saveOrUpdateVO.getId());
		if(null != saveOrUpdateVO.getSequence()){
			entity.setSequence(saveOrUpdateVO.getSequence());
		}
		if(null != saveOrUpdateVO.getEnabled()){
			entity.setEnabled(saveOrUpdateVO.getEnabled());
		}
		service.saveOrUpdate(entity, false);
		MaterialPriceCalcSubConditionVO vo = BeanMapper.map(entity, MaterialPriceCalcSubConditionVO.class);
		return CommonResponse.success("操作成功！！", vo);
	}

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialPriceCalcSubConditionVO> queryDetail(Long id) {
    	MaterialPriceCalcSubConditionEntity entity = service.selectById(id);
        MaterialPriceCalcSubConditionVO vo = BeanMapper.map(entity, MaterialPriceCalcSubConditionVO.class);

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MaterialPriceCalcSubConditionVO> vos) {
        if(ListUtil.isNotEmpty(vos)) {
            for(MaterialPriceCalcSubConditionVO vo : vos){

            }
        }
        service.removeByIds(vos.stream().map(e -> e.getId()).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MaterialPriceCalcSubConditionVO>> queryList(@RequestBody QueryParam param) {
        IPage<MaterialPriceCalcSubConditionVO> resp = new Page<>();
        resp.setCurrent(param.getPageIndex());
        resp.setSize(param.getPageSize());
		param.getOrderMap().put("sequence", "asc");
		// categoryId and materialType are columns of the parent calculation table. They are taken
		// out of the params and replaced by a pid IN filter over the matching parent ids.
		if(param.getParams().containsKey("categoryId") || param.getParams().containsKey("materialType")){
			QueryWrapper<MaterialPriceCalcEntity> query = new QueryWrapper<>();
			if(param.getParams().containsKey("categoryId")){
				query.eq("category_id", Long.valueOf(param.getParams().get("categoryId").getValue().toString()));
				param.getParams().remove("categoryId");
			}
			if(param.getParams().containsKey("materialType")){
				query.eq("material_type", param.getParams().get("materialType").getValue().toString());
				param.getParams().remove("materialType");
			}
			List<MaterialPriceCalcEntity> calcList = calcService.list(query);
			// With no matching parent, an empty page is returned at once, so the page query never
			// runs with an empty IN list.
			if(CollectionUtils.isEmpty(calcList)){
				resp.setTotal(0);
				resp.setRecords(new ArrayList<>());
				return CommonResponse.success(resp);
			}
			param.getParams().put("pid", Parameter.getInInstance(calcList.stream().map(BaseEntity::getId).collect(Collectors.toList())));
		}
        param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
        IPage<MaterialPriceCalcSubConditionEntity> page2 = service.queryPage(param, false);
        IPage<MaterialPriceCalcSubConditionVO> pageData = new Page<>(page2.getCurrent(), page2.getSize(), page2.getTotal());
        List<MaterialPriceCalcSubConditionVO> records = BeanMapper.mapList(page2.getRecords(), MaterialPriceCalcSubConditionVO.class);
        if(CollectionUtils.isNotEmpty(records)){
			// Details for the whole page are fetched in one call, keyed by condition id. Records
			// with no entry keep the detailList they got from the mapping.
			Map<Long, List<MaterialPriceSubConditionDetailVO>> detailMap = conditionDetailService.getAllByConditionIds(records.stream().map(BaseVO::getId).collect(Collectors.toList()));
			for (MaterialPriceCalcSubConditionVO m: records){
				if(detailMap.containsKey(m.getId())){
					m.setDetailList(detailMap.get(m.getId()));
				}
			}
		}
        pageData.setRecords(records);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a service response. It throws only when isMustSuc is true and the call failed, using
     * a default message if errMsg is blank; otherwise it returns the data even from a failed
     * response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc) {
            if (!resp.isSuccess()) {
                throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
            }
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // 过滤条件参数
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // A page size of -1 with index 1 asks queryList for all rows instead of one page.
        param.setPageSize(-1);
        List<MaterialPriceCalcSubConditionEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        ExcelExport.getInstance().export("MaterialPriceCalcSubCondition-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refMaterialPriceCalcSubConditionData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MaterialPriceCalcSubConditionVO>> refMaterialPriceCalcSubConditionData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                                                      String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject conditions = JSONObject.parseObject(condition);
        }
        IPage<MaterialPriceCalcSubConditionEntity> page = service.queryPage(param, false);
        IPage<MaterialPriceCalcSubConditionVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialPriceCalcSubConditionVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

	@RequestMapping("/download")
	@ResponseBody
	public void download(HttpServletRequest request, HttpServletResponse response) {
		ImportTemplate.initialize(response);
		ImportTemplate.templetdownload(request,"materialPriceCalc-import.xlsx","价格查询导入模板");
	}

	@PostMapping("/saveImport")
	@ResponseBody
	public CommonResponse<String> saveImport(@RequestBody List<MaterialConjectureVO> saveList, HttpServletRequest req){
		String authority = req.getHeader("authority");
		materialConjectureService.saveOrUpdateBatch(BeanMapper.mapList(saveList, MaterialConjectureEntity.class), saveList.size(), false);
		materialConjectureService.startConjecture(saveList.get(0).getIdentificationId(), authority, saveList.get(0).getMode());
		return CommonResponse.success("操作成功,物料识别中！");
	}

	@PostMapping("/excelImport")
	@ResponseBody
	public CommonResponse<JSONObject> excelImport(HttpServletRequest request) {
		MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
		boolean isFailed = false;
		MultipartFile mf = null;
		// identificationId and mode come from the multipart form fields, and mode falls back to
		// "CJYT" when it is blank.
		String conjectureId = request.getParameter("identificationId");
		String mode = request.getParameter("mode");
		if (StringUtils.isBlank(mode)) {
			mode = "CJYT";
		}

		// Each uploaded file's extension is checked, and one non-xls/xlsx file rejects the whole
		// request. mf is left holding the last file iterated, and that file is the one read at the
		// parse step.
		for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
			mf = entity.getValue();
			String originalFileName = mf.getOriginalFilename();
			String extName = null;
			// 去除非法字符
			originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}",
					"_");
			originalFileName.replaceAll("00.", "");
			extName = FileUtils.getFileExt(originalFileName, false);
			if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
				isFailed = true;
				break;
			}
		}

		if (isFailed) {
			return CommonResponse.error("文件格式不合法");
		}
		// 接受一个excel
		List<MaterialConjectureVO> successList = new ArrayList<>();
		List<MaterialConjectureVO> processList = new ArrayList<>();
		List<MaterialConjectureVO> errorList = new ArrayList<>();
		Set<String> unitNames = new HashSet<>();
		Set<String> brandNames = new HashSet<>();
		Set<String> matSupplierNames = new HashSet<>();
		List<List<String>> result = ExcelReader.readExcel(mf);
		if (result != null && result.size() > 0) {
			// Over 10000 rows rejects the whole file before any row is parsed.
			if (result.size() > 10000) {
				return CommonResponse.error("数据超过10000条，请分批上传！");
			}
			MaterialConjectureVO vo = null;
			for (int i = 0; i < result.size(); i++) {
				List<String> datas = result.get(i);
				vo = new MaterialConjectureVO();
				// 基础信息
				vo.setMode(mode);
				vo.setIdentificationId(conjectureId);
				vo.setMateType("4");
				vo.setConjectureMateType("4");
				vo.setDelFlag("0");
				vo.setIgnoreFlag("0");
				vo.setLoadState("0");
				vo.setIdentificationDate(new Date());
				// Each row gets its id from IdWorker as it is parsed, so rows passed back to
				// saveImport already carry ids.
				vo.setId(IdWorker.getId());

				// 源材料信息 0：序号  1：物料名称  2：特征描述  3：计量单位  4：实际数量  5：品牌  6供应商
				vo.setImportSeq(datas.get(0));
				vo.setSourceMaterialName(datas.get(1));
				vo.setSourceMaterialSpec(datas.get(2));
				vo.setSourceUnitName(datas.get(3));
				// One quantity cell fills both the source and actual amounts. If it fails to
				// convert, the row gets an error and skips the remaining checks.
				try {
					vo.setSourceNum(ComputeUtil.toBigDecimal(datas.get(4)));
					vo.setActualNum(ComputeUtil.toBigDecimal(datas.get(4)));
				} catch (Exception e) {
					vo.setErrorMsg("【数量】需填写数值！");
					errorList.add(vo);
					continue;
				}
				// Brand and supplier read indexes 5 and 6, so each row needs at least seven cells
				// or get throws. Indexes 7 and 8 are optional extension columns.
				vo.setBrandName(datas.get(5));
				vo.setSupplierName(datas.get(6));
				if (datas.size() >= 8) {
					vo.setExtParam1(datas.get(7));
				}
				if (datas.size() >= 9) {
					vo.setExtParam2(datas.get(8));
				}
				// 必填字段
				if (StringUtils.isBlank(vo.getSourceMaterialName())) {
					vo.setErrorMsg("【物料名称】不能为空！");
					errorList.add(vo);
				}else if (StringUtils.isBlank(vo.getSourceMaterialSpec())) {
					vo.setErrorMsg("【特征描述】不能为空！");
					errorList.add(vo);
				}else if (StringUtils.isBlank(vo.getSourceUnitName())) {
					vo.setErrorMsg("【单位】不能为空！");
					errorList.add(vo);
				}else if (StringUtils.isBlank(vo.getBrandName())) {
					vo.setErrorMsg("【品牌】不能为空！");
					errorList.add(vo);
				}else{
					// Names are gathered only from rows that passed the required checks, so each
					// lookup below covers just those rows.
					if (StringUtils.isNotBlank(vo.getSupplierName())) {
						matSupplierNames.add(vo.getSupplierName());
					}
					unitNames.add(vo.getSourceUnitName());
					brandNames.add(vo.getBrandName());
					vo.setRowState("add");
					processList.add(vo);
				}
			}
		}
		if(CollectionUtils.isNotEmpty(processList)){
			// A failed or empty unit lookup fails the whole import, not just the affected rows.
			CommonResponse<List<UnitShareVO>> unitListResp = unitApi.findAllEnabledList(new ArrayList<>(unitNames));
			if(!unitListResp.isSuccess()){
				logger.error("物料ai导入识别失败，获取单据信息失败,names:{}, 结果：{}", JSONObject.toJSONString(unitNames), JSONObject.toJSONString(unitListResp));
				return CommonResponse.error("操作失败，匹配计量单位信息失败！");
			}
			if(CollectionUtils.isEmpty(unitListResp.getData())){
				logger.error("物料ai导入识别失败，获取单据信息为空, names:{}", JSONObject.toJSONString(unitNames));
				return CommonResponse.error("操作失败，匹配计量单位信息失败！");
			}
			Map<String, BrandEntity> brandMap = brandService.getAllByNames(new ArrayList<>(brandNames));

			Map<String, MatSupplierVO> supplierMap = new HashMap<>();
			if(CollectionUtils.isNotEmpty(matSupplierNames)){
				CommonResponse<List<MatSupplierVO>> matSupResp = matSupplierApi.getAllByNames(new ArrayList<>(matSupplierNames));
				if(!matSupResp.isSuccess()){
					logger.error("操作失败，根据名称names-{}查询供应商信息失败,{}", JSONObject.toJSONString(matSupplierNames), JSONObject.toJSONString(matSupResp));
					return CommonResponse.error("操作失败，根据名称查询供应商信息失败！");
				}
				if(CollectionUtils.isNotEmpty(matSupResp.getData())){
					// When suppliers share a name, the first one returned is kept.
					supplierMap.putAll(matSupResp.getData().stream().collect(Collectors.toMap(item -> item.getName(), item -> item, (v1, v2) -> v1)));
				}
			}

			Map<String, Long> unitNameIdMap = new HashMap<>();
			Map<String, Long> unitAliasNameIdMap = new HashMap<>();
			// Two indexes are built: exact unit name to id, and raw alias string to id. For
			// duplicate names, the first unit wins.
			unitNameIdMap.putAll(unitListResp.getData().stream().collect(Collectors.toMap(UnitShareVO::getUnitName, BaseVO::getId, (k1, k2) -> k1)));
			unitAliasNameIdMap.putAll(unitListResp.getData().stream().filter(item -> StringUtils.isNotBlank(item.getAliasName())).collect(Collectors.toMap(item -> item.getAliasName(), BaseVO::getId, (k1, k2) -> k1)));
			for (MaterialConjectureVO m: processList) {
				m.setActualUnitName(m.getSourceUnitName());

				if(unitNameIdMap.containsKey(m.getSourceUnitName())){
					m.setActualUnitId(unitNameIdMap.get(m.getSourceUnitName()));
				}
				//用别名再次匹配一下
				for (String key : unitAliasNameIdMap.keySet()) {
					if(key.contains("," + m.getSourceUnitName() + ",")){
						m.setActualUnitId(unitAliasNameIdMap.get(key));
					}
				}
				// Resolution checks unit, then brand, then supplier; the first failure records its
				// message and moves on to the next row.
				if(null == m.getActualUnitId()){
					m.setErrorMsg("计量单位【"+ m.getActualUnitName() + "】在系统中不存在！");
					errorList.add(m);
					continue;
				}
				if(brandMap.containsKey(m.getBrandName())){
					m.setBrandId(brandMap.get(m.getBrandName()).getId());
				}else{
					m.setErrorMsg("品牌【"+ m.getBrandName() + "】在系统中不存在！");
					errorList.add(m);
					continue;
				}
				if(StringUtils.isNotBlank(m.getSupplierName())){
					if(supplierMap.containsKey(m.getSupplierName())){
						m.setSupplierId(supplierMap.get(m.getSupplierName()).getId());
						m.setSupplierCode(supplierMap.get(m.getSupplierName()).getCode());
					}else{
						m.setErrorMsg("供应商【"+ m.getSupplierName() + "】在系统中不存在！");
						errorList.add(m);
						continue;
					}
				}
				successList.add(m);
			}
		}

		// errorList holds rows rejected during parsing and during name matching, in that order.
		JSONObject json = new JSONObject();
		json.put("successList", successList);
		json.put("successNum", successList.size());
		json.put("errorList", errorList);
		json.put("errorNum", errorList.size());

		return CommonResponse.success(json);
	}





}
