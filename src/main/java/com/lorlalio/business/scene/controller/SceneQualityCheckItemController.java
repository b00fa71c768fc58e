/*
 * Serves the HTTP endpoints for quality check items: create or update with code uniqueness checks
 * and rule-based code generation, detail lookup, delete guarded by a reference check,
 * tenant-scoped paged and lookup queries, Excel template download, export, and a two-step import.
 * The import first parses and validates an uploaded sheet and returns successful and failed rows
 * without saving. A second call saves the accepted rows and fills in any blank codes. Each create,
 * list and lookup path takes the tenant from InvocationInfoProxy, and changing an item's category
 * also rewrites that category on the check detail rows that point at the item.
 */
package com.lorlalio.business.scene.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scene.service.ISceneCheckDetailService;
import com.lorlalio.business.scene.service.ISceneQualityCheckCategoryService;
import com.lorlalio.business.scene.service.ISceneQualityCheckItemService;
import com.lorlalio.business.zyscene.bean.SceneCheckDetailEntity;
import com.lorlalio.business.zyscene.bean.SceneQualityCheckCategoryEntity;
import com.lorlalio.business.zyscene.bean.SceneQualityCheckItemEntity;
import com.lorlalio.business.zyscene.vo.SceneQualityCheckCategoryVO;
import com.lorlalio.business.zyscene.vo.SceneQualityCheckItemVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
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
@RequestMapping("sceneQualityCheckItem")
public class SceneQualityCheckItemController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
	private IBillTypeApi billTypeApi;

    @Autowired
	private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to billCodeApi in saveOrUpdate and saveImportExcelItem when an item arrives
     * with a blank code.
     */
    private static final String BILL_CODE = "SCENE_QUALITY_CHECK_ITEM";
	/**
	 * Bill type passed to billTypeApi.checkQuote in delete to ask whether an item id is still
	 * referenced.
	 */
	private static final String BILL_TYPE_CODE = "BT202310000011";

    @Autowired
    private ISceneQualityCheckItemService service;

    @Autowired
    private ISceneCheckDetailService checkDetailService;

    @Autowired
    private ISceneQualityCheckCategoryService checkCategoryService;

    /**
     * 保存实体，当保存实体{@link SceneQualityCheckItemEntity}信息时，根据ID是否为空和规则编码，判断是保存还是修改信息
     * @return	CommonResponse<SceneQualityCheckItemVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public CommonResponse<SceneQualityCheckItemVO> saveOrUpdate(@RequestBody SceneQualityCheckItemVO saveOrUpdateVO){
        // A non-null, non-zero id takes the update branch; a null id or 0 takes the create branch.
        SceneQualityCheckItemEntity entity = null;
        //如果前端传的ID不为空，则进行修改信息
        if (saveOrUpdateVO.getId() != null && saveOrUpdateVO.getId() != 0){
            // A record found with the same code but a different id is a conflict; finding the item
            // itself is allowed, so an update may keep its own code.
            SceneQualityCheckItemEntity dbEntity = service.getByCode(saveOrUpdateVO.getCode());
            // 编码重复校验
            if (null != dbEntity && !dbEntity.getId().equals(saveOrUpdateVO.getId())){
                return CommonResponse.error("检查项编码已存在,请重新填写");
            }
            entity = service.selectById(saveOrUpdateVO.getId());
            if (null == entity){
                return CommonResponse.error("检查项不存在或已被删除！");
            }
            // Only these fields and the category fields below are copied from the request; other
            // columns keep their stored values.
            entity.setEnabled(saveOrUpdateVO.getEnabled());
            entity.setCode(saveOrUpdateVO.getCode());
            entity.setName(saveOrUpdateVO.getName());
            entity.setSequence(saveOrUpdateVO.getSequence());
            entity.setDescription(saveOrUpdateVO.getDescription());
            Long categoryIdOld = entity.getCategoryId();
            Long categoryId = saveOrUpdateVO.getCategoryId();
            String categoryName = saveOrUpdateVO.getCategoryName();
            // Compares the stored category id with the requested one, using equals so Long values
            // above the cached range still compare by value.
            if (!categoryIdOld.equals(categoryId)) {
                // 检查项分类是否发生修改，修改后需要将检查项对应的具体检查记录也进行修改
                LambdaUpdateWrapper<SceneCheckDetailEntity> updateWrapper = new LambdaUpdateWrapper<>();
                // Every check detail row whose check item id is this item gets the new category id
                // and name, so earlier checks show the item's current category.
                updateWrapper.eq(SceneCheckDetailEntity::getCheckItemId, entity.getId());
                updateWrapper.set(SceneCheckDetailEntity::getCheckCategoryId, categoryId);
                updateWrapper.set(SceneCheckDetailEntity::getCheckCategory, categoryName);
                checkDetailService.update(updateWrapper);
            }
            entity.setCategoryId(categoryId);
            entity.setCategoryCode(saveOrUpdateVO.getCategoryCode());
            entity.setCategoryName(categoryName);
        } else {
            // New item: all request fields are mapped onto a fresh entity.
            entity = BeanMapper.map(saveOrUpdateVO,SceneQualityCheckItemEntity.class);
            //如果编码为空，则通过规则编码生成编码信息
            if (StringUtils.isBlank(entity.getCode())) {
                // Asks the bill code service for the next code under BILL_CODE for the current
                // tenant, passing the request VO as context.
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    return CommonResponse.error("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setCode(billCode.getData());
            } else {
                // 编码重复判定
                SceneQualityCheckItemEntity dbEntity = service.getByCode(saveOrUpdateVO.getCode());
                if (null != dbEntity){
                    return CommonResponse.error("物资编码已存在,请重新填写");
                }
            }
            if (null == entity.getEnabled()) {
                // A new item with no enabled flag defaults to 1.
                entity.setEnabled(1);
            }
        }
        service.saveOrUpdate(entity,false);
        // The returned VO is mapped from the saved entity, so it carries the generated code on
        // create and the merged fields on update.
        SceneQualityCheckItemVO vo = BeanMapper.map(entity,SceneQualityCheckItemVO.class);
        return CommonResponse.success("保存或修改单据成功！",vo);
    }
    /**
     * 查询实体详情，通过ID获取实体详细信息，并转换为vo类型进行返回
     * @return	CommonResponse<SceneQualityCheckItemVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<SceneQualityCheckItemVO> queryDetail(Long id){
        // The id comes from a query parameter, and the entity is mapped straight to a VO.
        SceneQualityCheckItemEntity entity = service.selectById(id);
        SceneQualityCheckItemVO vo = BeanMapper.map(entity,SceneQualityCheckItemVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    /**
     * 删除一个或者多个单据，删除前校验单据是否被引用
     * @return	CommonResponse<String>
     */
    @SuppressWarnings("unchecked")
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<Long> ids) {
    	if(ListUtil.isNotEmpty(ids)) {
    		// All ids are checked before anything is removed; the first referenced id stops the
    		// request, its message is returned, and no id in the list is deleted.
    		for(Long id : ids) {
    			CommonResponse<String> response = this.billTypeApi.checkQuote(BILL_TYPE_CODE, id);
    			if(!response.isSuccess()) {
    				return CommonResponse.error("删除失败："+response.getMsg());
    			}
    		}
    	}
    	service.removeByIds(ids, true);
    	return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询列表，调用标准查询方法，再将entity转换为vo返回
     * @return CommonResponse<IPage<SceneQualityCheckItemVO>>
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    public CommonResponse<IPage<SceneQualityCheckItemVO>> queryList(@RequestBody QueryParam param) {
        // Adds the item's text columns to the caller's fuzzy field list, and the tenant filter
        // added next limits results to the current tenant.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("description");
        fuzzyFields.add("categoryCode");
        fuzzyFields.add("categoryName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SceneQualityCheckItemEntity> page = service.queryPage(param, false);
        // Builds a VO page with the same current page, size and total, then fills it with the
        // mapped records.
        IPage<SceneQualityCheckItemVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneQualityCheckItemVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    // 获取Rpc返回参数
    private Object getRespData(CommonResponse<?> response, boolean isMustSuc, String errMsg) {
        // When success is required and the call failed, throws BusinessException with errMsg, or a
        // generic message if errMsg is blank; otherwise returns the data whether or not the call
        // succeeded.
        if (isMustSuc && !response.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return response.getData();
    }

    @RequestMapping("/download")
    public void download(HttpServletRequest request, HttpServletResponse response) {
        // Sets up the response and streams the import template file with the given display name.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request,"quality-check-item-import.xlsx","质量检查项导入模板");
    }

    @PostMapping(value = "/excelItemImport")
    public CommonResponse<JSONObject> excelItemImport(HttpServletRequest request) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        String originalFileName= null, extName = null;

        // 导入的固定模板信息
        List<SceneQualityCheckItemVO> processList = new ArrayList<>();
        List<SceneQualityCheckItemVO> successList = new ArrayList<>();
        List<SceneQualityCheckItemVO> errorList = new ArrayList<>();

        // 校验文件格式合法性
        if (fileMap.size() != 1) {
            return CommonResponse.error("请上传一个Excel文件");
        }
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            originalFileName = mf.getOriginalFilename();
            // Replaces slashes, pipes, colons, ?, *, double quotes, angle brackets and control
            // characters with an underscore; for example a:b.xlsx becomes a_b.xlsx before the
            // extension is read.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            // Only xls and xlsx extensions are accepted, compared case-sensitively.
            if(!"xls".equals(extName) && !"xlsx".equals(extName)){
                isFailed = true;
                break;
            }
        }
        if (isFailed){
            return CommonResponse.error("文件格式不合法");
        }
        // 一个模板一个excel
        List<List<String>> result = ExcelReader.readExcel(mf);
        // 校验数据正确性
        if (result != null && result.size() > 0) {
            // More than 10000 rows are rejected outright, with no rows processed.
            if (result.size() > 10000) {
                return CommonResponse.error("检查项超过10000条，请分批上传！");
            }
            SceneQualityCheckItemVO importVO = null;
            List<String> datas = null;
            Map<String, SceneQualityCheckItemVO> codeCacheMap = new HashMap<>();
            // Columns are read by position: 0 is category code, 1 is item code, 2 is item name.
            // For each row the first failing check sets the reason in description and sends the
            // row to errorList.
            for (int i = 0; i < result.size(); i++) {
                datas = result.get(i);
                importVO = new SceneQualityCheckItemVO();
                // Each row gets a generated id here, and that id goes back to the caller inside
                // the returned lists.
                importVO.setId(IdWorker.getId());
                importVO.setCategoryCode(datas.get(0));
                importVO.setCode(datas.get(1));
                importVO.setName(datas.get(2));
                if (StringUtils.isBlank(datas.get(0))) {
                    importVO.setDescription("检查项分类编号为空！");
                    errorList.add(importVO);
                } else if (StringUtils.isBlank(datas.get(2))) {
                    importVO.setDescription("检查项名称为空！");
                    errorList.add(importVO);
                } else if (StringUtils.isNotBlank(importVO.getCode()) && codeCacheMap.containsKey(importVO.getCode())) {
                    importVO.setDescription("检查项编号重复！");
                    errorList.add(importVO);
                } else if (StringUtils.isNotBlank(importVO.getCode()) && null != service.getByCode(importVO.getCode())) {
                    importVO.setDescription("检查项编号已存在！");
                    errorList.add(importVO);
                } else {
                    // The map tracks codes already accepted in this file, so the in-file duplicate
                    // check needs no database call.
                    codeCacheMap.put(importVO.getCode(), importVO);
                    processList.add(importVO);
                }
            }
            // 获取所属分类
            Map<String, SceneQualityCheckCategoryEntity> categoryCodeMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(processList)){
                // 获取引用的检查项分类
                Set<String> codes = processList.stream().map(SceneQualityCheckItemVO::getCategoryCode).collect(Collectors.toSet());
                List<SceneQualityCheckCategoryEntity> categoryList = checkCategoryService.queryByCodes(new ArrayList<>(codes));
                if (CollectionUtils.isNotEmpty(categoryList)){
                    categoryCodeMap = categoryList.stream().collect(Collectors.toMap(SceneQualityCheckCategoryEntity::getCode, category -> category));
                }
                // 对于校验后数据进行校验
                SceneQualityCheckCategoryEntity category = null;
                // Rows whose category code matches a found category get its id and name and go to
                // successList; the rest go to errorList.
                for (SceneQualityCheckItemVO item : processList){
                    category = categoryCodeMap.get(item.getCategoryCode());
                    if (null == category){
                        item.setDescription("所属分类不存在！");
                        errorList.add(item);
                    } else {
                        item.setCategoryId(category.getId());
                        item.setCategoryName(category.getName());
                        successList.add(item);
                    }
                }
            }
        }
        // Nothing is saved here; the response only reports which rows passed and which failed,
        // with the reason in description.
        JSONObject json = new JSONObject();
        json.put("successList", successList);
        json.put("errorList", errorList);
        return CommonResponse.success(json);
    }

    @PostMapping(value = "/saveImportExcelItem")
    public CommonResponse<String> saveImportExcelItem(@RequestBody List<SceneQualityCheckItemVO> importVOS) {
        if (ListUtil.isEmpty(importVOS)) {
            return CommonResponse.error("导入的数据为空！");
        }
        // 补充编码信息
        List<SceneQualityCheckItemVO> noCodeItems = importVOS.stream().filter(item -> StringUtils.isBlank(item.getCode())).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(noCodeItems)){
            // Asks for one generated code per item with a blank code, in a single call.
            CommonResponse<List<String>> codeResp = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid(), noCodeItems.size());
            if (!codeResp.isSuccess()) {
                logger.error("质量检查项编码生成失败, {}", JSONObject.toJSONString(codeResp));
                return CommonResponse.error("保存失败，自动生成编码失败！");
            }
            List<String> codes = codeResp.getData();
            // Codes are handed out in list order: the first code goes to the first item with a
            // blank code, and so on.
            for (int i = 0; i < codes.size(); i++) {
                noCodeItems.get(i).setCode(codes.get(i));
            }
        }
        // 保存记录
        service.saveOrUpdateBatch(BeanMapper.mapList(importVOS, SceneQualityCheckItemEntity.class), importVOS.size(), false);
        return CommonResponse.success("保存成功！");
    }

    /**
     * 按查询条件导出全部检查项到Excel
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("description");
        fuzzyFields.add("categoryCode");
        fuzzyFields.add("categoryName");
        // This filter uses the column-style key tenant_id, while queryList and the lookup endpoint
        // use tenantId.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 asks the query for every matching row instead of one page.
        param.setPageIndex(1);
        param.setPageSize(-1);

        List<SceneQualityCheckItemEntity> list = service.queryList(param);

        Map<String,Object> beans = new HashMap<String,Object>();

        // The export template reads the rows from the records key.
        beans.put("records", list);

        ExcelExport exportUtil = ExcelExport.getInstance();

        exportUtil.export("SceneQualityCheckItem-export.xlsx",beans, response);
    }

	@RequestMapping(value = "/refSceneQualityCheckItemData",method = RequestMethod.GET)
    public CommonResponse<IPage<SceneQualityCheckItemVO>> refSceneQualityCheckItemData(@RequestParam(defaultValue = "1") Integer pageNumber,
																				   @RequestParam(defaultValue = "10") Integer pageSize,
																				   @RequestParam(required = false) String relyCondition,
																				   @RequestParam(required = false) String condition,
																				   @RequestParam(required = false) String searchObject,
																				   @RequestParam(required = false) String searchText){
        // Builds the query here from request parameters, with the same fuzzy fields and tenant
        // filter used by queryList.
        QueryParam param = new QueryParam();
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("description");
        fuzzyFields.add("categoryCode");
        fuzzyFields.add("categoryName");
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotBlank(relyCondition)){
			// relyCondition is read as key=value, and the text after the first = must be a number;
			// for example categoryId=1001 gives 1001. Text with no = or a non-numeric value throws
			// before any query runs.
			Long categoryId = Long.parseLong(relyCondition.split("=")[1]);
			List<SceneQualityCheckCategoryVO> materialCategoryVos = checkCategoryService.queryAllByPid(categoryId);
			if(CollectionUtils.isEmpty(materialCategoryVos)){
				return CommonResponse.error("当前分类信息获取失败！");
			}
			// Limits results to items whose category_id is one of the ids returned for the given
			// category; if that list is empty, the request fails instead of running an unfiltered
			// query.
			param.getParams().put("category_id", new Parameter("in", materialCategoryVos.stream().map(BaseVO::getId).collect(Collectors.toList())));
		}
        IPage<SceneQualityCheckItemEntity> page = service.queryPage(param, false);
        // Same page conversion as queryList: paging counts are copied, and the entity records are
        // mapped to VOs.
        IPage<SceneQualityCheckItemVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneQualityCheckItemVO.class));
		return CommonResponse.success("查询参照数据成功！" , pageData);
    }
}
