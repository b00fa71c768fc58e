/*
 * Serves the "material" REST endpoints: saving with code and duplicate checks, paged and picker
 * listings, Excel export and import, and enabling, validating and deleting records. A material's
 * property values travel as one text of "name：value" pairs joined by "；"; excelImport builds that
 * text for imported rows, and queryList, excelExport and refMaterialList split it into one column
 * per category property. Import runs in a fixed order: download writes a template and caches the
 * category's property list, excelImport needs that cache entry and only sorts rows into success
 * and error lists, and saveExcelImportMaterial persists what the client sends back. saveOrUpdate
 * and saveFromInvalidMaterial both pass through materialPreCheck before any write.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialEntity;
import com.lorlalio.business.zdsmaterial.material.service.ICommonSNService;
import com.lorlalio.business.zdsmaterial.material.service.IInvalidMatExaminerService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertyService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertySubItemService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialPropertyRelationService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialSourceService;
import com.lorlalio.business.zdsmaterial.material.vo.ExportColVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertyVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialImportFieldVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialPropertyRelationVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialSourceVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.foundation.share.api.IUnitApi;
import com.lorlalio.foundation.share.vo.UnitShareVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.ReferShowfieldVO;
import com.lorlalio.framework.cache.redis.CacheManager;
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
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.jxls.transformer.XLSTransformer;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ClassPathResource;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Every field is an injected service, the logger or a constant, so the handlers keep no state of
 * their own between requests; whatever is shared across calls lives in the cache and behind the
 * services.
 */
@RestController
@RequestMapping("material")
public class MaterialController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Bill type code passed to billTypeApi.checkQuotes by saveOrUpdate and delete; the reply maps
     * each material id, as a string, to "true" when downstream bills reference it.
     */
    private static final String BILL_TYPE_CODE = "EJCBT202311000003";

    @Autowired
    private IMaterialService service;
    @Autowired
    private ICommonSNService commonSNService;

    @Autowired
    private IMaterialCategoryService materialCategoryService;

    @Autowired
    private IMaterialCategoryPropertyService propertyService;
    @Autowired
    private IMaterialPropertyRelationService relationService;

    @Autowired
    private IMaterialCategoryPropertySubItemService propertySubItemService;

    /**
     * Carries each category's enabled property list from download to excelImport; without that
     * entry excelImport refuses the uploaded file.
     */
    @Autowired
    private CacheManager cacheManager;

    @Autowired
    private IUnitApi unitApi;

    @Autowired
    private IMaterialSourceService materialSourceService;

    /**
     * Returns the category ids tied to the current employee id; queryList and excelExport call it
     * only when the request asks for materials whose validFlag is the 物资是否生效_否 code.
     */
    @Autowired
    private IInvalidMatExaminerService invalidMatExaminerService;


    /**
     * Separates the pairs inside propertyShowName: "A：1；B：2" splits into "A：1" and "B：2". Both
     * separators are full-width characters, so an ASCII ';' or ':' in stored text does not split.
     */
    private final String propertySeperator = "；";
    /**
     * Separates a property name from its value inside one pair: "A：1" gives name "A" and value
     * "1".
     */
    private final String propertyNameValueSep = "：";
    /**
     * Cache key prefix; category 42 is stored under "category_import_fields::42", written by
     * download and read back by excelImport.
     */
    private final String CATEGORY_IMPORT_TEMPLATE_FIELDS_PREFIX = "category_import_fields::";

    /**
     * Validates the batch with materialPreCheck, rejects codes already used by other stored rows,
     * revives matching invalid records instead of inserting copies, blocks edits to referenced
     * materials, then saves what remains. The response lists revived and saved records together.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<MaterialVO>> saveOrUpdate(@RequestBody List<MaterialVO> saveOrUpdateVOs) {
        // The four collections below are filled by materialPreCheck and read afterwards:
        // materialCode maps each code to the last submitted material carrying it, materialIds
        // holds ids of submitted materials that already have one, and unCodeList the materials
        // whose blank code was generated.
        List<MaterialVO> resp = new ArrayList<>();
        Set<String> repeatMaterialCode = new HashSet<>();
        Map<String, MaterialVO> materialCode = new HashMap<>();
        Set<Long> materialIds = new HashSet<>();
        List<MaterialVO> unCodeList = new ArrayList<>();
        // A non-null result is an error response and ends the call before anything is written;
        // null means every material passed.
        final CommonResponse checkResp = materialPreCheck(saveOrUpdateVOs, materialCode, repeatMaterialCode, materialIds, unCodeList);
        if (null != checkResp) return checkResp;
        if (MapUtils.isNotEmpty(materialCode)) {
            List<MaterialVO> codeDbList = service.getByCodes(new ArrayList<>(materialCode.keySet()));
            if (CollectionUtils.isNotEmpty(codeDbList)) {
                // A stored row clashes when its id differs from the submitted material holding the
                // same code. Example: submitted code M1 with id 5 and a stored M1 with id 7 clash;
                // a new material with no id clashes with any stored row using its code, since a
                // stored id never equals null. repeatMaterialCode arrives empty here because
                // materialPreCheck returns an error whenever it adds to it.
                repeatMaterialCode.addAll(codeDbList.stream().filter(item -> !item.getId().equals(materialCode.get(item.getCode()).getId())).map(MaterialVO::getCode).collect(Collectors.toSet()));
                if (repeatMaterialCode.size() > 0) return CommonResponse.error("物资编码【" + StringUtils.join(repeatMaterialCode, ",") + "】重复");
            }
        }
        //校验物资名称单位属性是否存在
        List<MaterialVO> repeatList = service.checkUnitAndProperty(saveOrUpdateVOs, true);
        // checkUnitAndProperty is called with true; whatever it returns is treated as stored
        // materials that share name, unit and property text with the batch, and the branches below
        // either revive them or refuse the batch.
        if (CollectionUtils.isNotEmpty(repeatList)) {
            //判断有没有生效的物资，如果不存在生效的，则默认生效
            if (repeatList.stream().filter(r -> ZDSMaterialCommonEnums.物资是否生效_是.getCode().equals(r.getValidFlag())).count() == 0) {
                //将相同的数据改为生效，进行保存
                repeatList.stream().forEach(r -> {
                    // Reached only when none of the clashing rows carries the 物资是否生效_是 code: every
                    // one is switched to that code and saved, so an invalid record is reused
                    // rather than duplicated.
                    r.setValidFlag(ZDSMaterialCommonEnums.物资是否生效_是.getCode());
                });
                service.saveOrUpdateBatch(BeanMapper.mapList(repeatList, MaterialEntity.class));
                resp.addAll(repeatList);
                // The key is name plus unitId plus property text, a blank property counting as
                // empty. Example: name "Bolt", unitId 3, property "A：1" gives "Bolt3A：1". Both
                // sides call getUnitId().toString(), so unitId must be set on every material
                // compared.
                Set<String> repeatKey = repeatList.stream().map(item ->
                        item.getName() + item.getUnitId().toString() + (StringUtils.isNotBlank(item.getPropertyShowName()) ? item.getPropertyShowName() : "")
                ).collect(Collectors.toSet());
                // Submitted materials matching a revived record are dropped so the save further
                // down does not insert them a second time.
                saveOrUpdateVOs = saveOrUpdateVOs.stream().filter(r -> !repeatKey.contains(r.getName() + r.getUnitId().toString() + (StringUtils.isNotBlank(r.getPropertyShowName()) ? r.getPropertyShowName() : ""))).collect(Collectors.toList());
                // Emptying the list keeps the refusal branch below from firing for the records
                // just revived.
                repeatList.clear();
            }
            // Here at least one clashing row is already valid, so the whole batch is refused; only
            // the valid clashing rows appear in the message.
            if (CollectionUtils.isNotEmpty(repeatList)) {
                String tip = repeatList.stream().filter(r -> ZDSMaterialCommonEnums.物资是否生效_是.getCode().equals(r.getValidFlag())).map(material -> {
                    StringBuilder sp = new StringBuilder();
                    return sp.append("名称：").append(material.getName())
                            .append(", 单位：").append(material.getUnitName())
                            .append(", 属性：").append(material.getPropertyShowName()).toString();
                }).collect(Collectors.joining("; "));
                return CommonResponse.error("物资【" + tip + "】分类下已存在，请勿重复添加");
            }
        }
        if (CollectionUtils.isNotEmpty(saveOrUpdateVOs)) {
            //需要判断物资是否被引用，如果被引用，则不允许修改
            if (null != saveOrUpdateVOs.get(0).getId()) {
                CommonResponse<Map<String, String>> quoteResp = billTypeApi.checkQuotes(BILL_TYPE_CODE, new ArrayList<>(materialIds));
                if (!quoteResp.isSuccess()) throw new BusinessException("查询物资引用情况失败");
                //判断被引用的物资
                List<Long> quoteMaterialIds = new ArrayList<>();
                Map<String, String> quoteResult = quoteResp.getData();
                logger.debug("*****查询到物资引用情况****：{}", JSONObject.toJSONString(quoteResult));
                // Only entries whose value is exactly "true" count as referenced; the key is
                // parsed back into a Long to compare with material ids.
                for (String billId : quoteResult.keySet()) {
                    if ("true".equals(quoteResult.get(billId))) {
                        quoteMaterialIds.add(Long.valueOf(billId));
                    }
                }

                if (CollectionUtils.isNotEmpty(quoteMaterialIds)) {
                    StringBuilder repeatTip = new StringBuilder();
                    saveOrUpdateVOs.stream().filter(item -> quoteMaterialIds.contains(item.getId())).forEach(material -> {
                        repeatTip.append("名称：").append(material.getName())
                                .append("，单位：").append(material.getUnitName())
                                .append("，属性：").append(material.getPropertyShowName()).append("；");
                    });
                    // The substring drops the trailing "；" left after the last listed material.
                    // Any referenced material blocks saving the whole batch.
                    return CommonResponse.error("物资【" + repeatTip.substring(0, repeatTip.length() - 1) + "】被引用，修改失败");
                }
            }
            // Materials left after duplicate filtering are saved; if the revival step removed all
            // of them, only the revived records are returned.
            List<MaterialVO> saveVos = service.saveOrUpdateMaterials(saveOrUpdateVOs);
            resp.addAll(saveVos);
        }
        return CommonResponse.success("保存或修改单据成功！", resp);
    }

    @PostMapping("/materialCheck")
    public CommonResponse<List<MaterialVO>> materialCheck(@RequestBody List<MaterialVO> checkVos, @RequestParam(required = false, defaultValue = "false") boolean generateCode) {
        List<MaterialVO> resp = service.materialCheck(checkVos, generateCode);
        // matchFlag stays true only when the matched record is also valid. Example: a match whose
        // validFlag is not the 物资是否生效_是 code turns to false; items that never matched are left as
        // they are.
        resp.stream().filter(item -> item.isMatchFlag()).forEach(matchVo -> matchVo.setMatchFlag(ZDSMaterialCommonEnums.物资是否生效_是.getCode().equals(matchVo.getValidFlag())));
        return CommonResponse.success(resp);
    }

    @GetMapping("/generateMaterialCodeBatch")
    public CommonResponse<List<String>> generateMaterialCodeBatch(@RequestParam String categoryCode, @RequestParam int num) {
        return CommonResponse.success(service.generateMaterialCodeBatch(categoryCode, num));
    }


    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialVO> queryDetail(Long id) {
        MaterialEntity entity = service.selectById(id);
        MaterialVO vo = BeanMapper.map(entity, MaterialVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/queryDetailList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<MaterialVO>> queryDetailList(Long[] ids, boolean queryRelations) {
        return CommonResponse.success("查询详情数据成功！", service.queryDetailList(Arrays.asList(ids), queryRelations));
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<Long> ids) {
        // Deletion is all or nothing: if any id is referenced downstream, nothing is deleted and
        // the message lists name and code of each referenced material. Unlike saveOrUpdate, a
        // failed reference lookup returns an error response instead of throwing.
        CommonResponse<Map<String, String>> quoteResp = billTypeApi.checkQuotes(BILL_TYPE_CODE, ids);
        if (!quoteResp.isSuccess()) return CommonResponse.error("操作失败，获取物资档案下游业务引用情况失败！");
        Map<String, String> quoteResult = quoteResp.getData();
        List<Long> quoteMaterialIds = new ArrayList<>();
        for (String billId : quoteResult.keySet()) {
            if ("true".equals(quoteResult.get(billId))) {
                quoteMaterialIds.add(Long.valueOf(billId));
            }
        }
        if (CollectionUtils.isNotEmpty(quoteMaterialIds)) {
            List<MaterialVO> vos = service.queryDetailList(quoteMaterialIds, false);
            StringBuilder sp = new StringBuilder();
            sp.append("删除失败，物资[");
            vos.stream().forEach(material -> {
                sp.append("名称：").append(material.getName())
                        .append("，编码：").append(material.getCode()).append(";");
            });
            // The substring removes the final ";" appended after the last material.
            return CommonResponse.error(sp.substring(0, sp.length() - 1) + "]已被下游业务引用！");
        }
        // Reached only when no id is referenced, so the whole list is deleted in one call.
        service.deleteBatch(ids);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Turns the request into a flat parameter map for pageCount and queryPage. Plain params become
     * string filters, "p@@" params become property value filters, and several conditions end the
     * call early with total 0 and no records key. For categories with properties enabled, the
     * response also carries propertyList column definitions and each record gets one extra field
     * per property.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> queryList(@RequestBody QueryParam param) {
        JSONObject resp = new JSONObject();
        Map<String, Object> pageParams = new HashMap<>();
        // Each order entry overwrites orderKey and orderType, so with several entries the last one
        // iterated wins; any direction other than "desc" becomes "asc".
        if (MapUtils.isNotEmpty(param.getOrderMap())) {
            for (String key : param.getOrderMap().keySet()) {
                pageParams.put("orderKey", key);
                pageParams.put("orderType", "desc".equals(param.getOrderMap().get(key)) ? "desc" : "asc");
            }
        }
        // sourceList only switches on loading of sources and new-property flags for the results;
        // it is removed so the loop below does not copy it into the filters.
        boolean loadSourceList = null != param.getParams().get("sourceList");
        param.getParams().remove("sourceList");
        pageParams.put("searchText", param.getSearchText());
        pageParams.put("pageSize", param.getPageSize());
        // Zero-based row offset: pageIndex 3 with pageSize 20 gives 40; pageIndex 0 or 1 gives 0.
        pageParams.put("startLine", (param.getPageIndex() - 1 < 0 ? 0 : (param.getPageIndex() - 1)) * param.getPageSize());

        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("code");
        fuzzyFields.add("name");
        fuzzyFields.add("description");
        fuzzyFields.add("categoryCode");
        fuzzyFields.add("categoryName");
        pageParams.put("tenantId", InvocationInfoProxy.getTenantid());
        Map<String, Parameter> params = param.getParams();
        Map<String, String> propertyFilterParam = new HashMap<>();
        Map<String, String> propertyNameParam = new HashMap<>();
        List<Long> invalidMatCategoryIds = null;
        for (String key : params.keySet()) {
            // Keys without "p@@" are copied as string filters, so each must carry a non-null
            // value. Property keys have the form "p@@name@@id" and are stored by their third
            // segment: "p@@Color@@17" with value "Red" becomes key "17" with value "Red". Blank
            // property values are ignored.
            if (key.indexOf("p@@") < 0) {
                pageParams.put(key, params.get(key).getValue().toString());
            } else {
                if (StringUtils.isNotBlank(params.get(key).getValue().toString())) {
                    propertyFilterParam.put(key.split("@@")[2], params.get(key).getValue().toString());
                }
            }
        }
        //获取无效物资审核人员负责的分类信息
        if (null != params.get("validFlag") && ZDSMaterialCommonEnums.物资是否生效_否.getCode().equals(Integer.valueOf(params.get("validFlag").getValue().toString()))) {
            // Only when validFlag asks for not-yet-valid materials is the result limited to the
            // categories returned for the current employee; otherwise invalidMatCategoryIds stays
            // null and adds no limit.
            invalidMatCategoryIds = invalidMatExaminerService.getLastCategoryIdsByEmpId(Long.valueOf(InvocationInfoProxy.getEmployeeId()));
        }
        // An employee with no such categories can see nothing, so the call ends with total 0.
        if (null != invalidMatCategoryIds && invalidMatCategoryIds.isEmpty()) {
            resp.put("total", 0);
            return CommonResponse.success("查询列表数据成功！", resp);
        }
        // hasNewPropertyVal "1" keeps only materials reported as having new property items, and
        // any other value excludes them. The examiner category list is passed only when non-empty,
        // which at this point means it was loaded. An empty id list ends the call with total 0
        // whichever mode was asked.
        if (null != params.get("hasNewPropertyVal")) {
            List<Long> hasNewPropertyItemMaterialIds = relationService.validMaterialHasNewPropertyItem(null, CollectionUtils.isNotEmpty(invalidMatCategoryIds) ? invalidMatCategoryIds : null);
            if (CollectionUtils.isEmpty(hasNewPropertyItemMaterialIds)) {
                resp.put("total", 0);
                return CommonResponse.success("查询列表数据成功！", resp);
            }
            if ("1".equals(params.get("hasNewPropertyVal").getValue().toString())) {
                pageParams.remove("hasNewPropertyVal");
                pageParams.put("includeIds", hasNewPropertyItemMaterialIds);
            } else {
                pageParams.put("excludeIds", hasNewPropertyItemMaterialIds);
            }
            params.remove("hasNewPropertyVal");
            pageParams.remove("hasNewPropertyVal");
        }

        //1、先判断当前分类下是否启用物资属性功能,2、若启用，查询此分类下所有物资属性，
        if (null != params.get("categoryId")) {
            // When the examiner limit is active, the chosen category must be one of those
            // categories, otherwise the result is empty.
            Long categoryId = Long.valueOf(params.get("categoryId").getValue().toString());
            if (null != invalidMatCategoryIds && !invalidMatCategoryIds.contains(categoryId)) {
                resp.put("total", 0);
                return CommonResponse.success("查询列表数据成功！", resp);
            }
            MaterialCategoryEntity category = materialCategoryService.selectById(categoryId);
            // Categories with property settings switch to id filtering: enabled properties become
            // columns keyed "p@@name@@id", the "p@@" filters gathered above are matched against
            // stored property values, and categoryId is replaced by the matching ids. No match
            // ends the call with total 0.
            if (ZDSMaterialCommonEnums.分类设置属性_是.getCode().equals(category.getPropertyFlag())) {
                List<MaterialCategoryPropertyVO> properties = propertyService.getAllByCategoryId(categoryId, ZDSMaterialCommonEnums.停启用_启用.getCode());
                List<Map<String, String>> propertyMap = new ArrayList<>();
                Map<String, String> m = null;
                for (MaterialCategoryPropertyVO p : properties) {
                    m = new HashMap<>();
                    m.put("key", "p@@" + p.getName() + "@@" + p.getId());
                    m.put("title", p.getName());
                    propertyNameParam.put(p.getName(), "p@@" + p.getName() + "@@" + p.getId());
                    propertyMap.add(m);
                }
                resp.put("propertyList", propertyMap);
                //获取搜索框中的查询信息，若存在对应的属性进行查询,通过物资属性关系进行关联查询
                Map<String, Object> matchParam = new HashMap<>();
                matchParam.put("categoryId", categoryId);
                matchParam.put("matchPropertys", propertyFilterParam);
                List<Long> materialIds = relationService.matchedMaterialIdsByPropertyVal(matchParam);
                if (CollectionUtils.isEmpty(materialIds)) {
                    resp.put("total", 0);
                    return CommonResponse.success("查询列表数据成功！", resp);
                }
                pageParams.remove("categoryId");
                pageParams.put("ids", materialIds);
            } else {
                // Categories without property settings filter on the ids queryAllByPid returns for
                // the category, as categoryIds, in place of the single categoryId.
                List<MaterialCategoryVO> categorys = materialCategoryService.queryAllByPid(categoryId, null);
                pageParams.remove("categoryId");
                pageParams.put("categoryIds", categorys.stream().map(BaseVO::getId).collect(Collectors.toList()));
            }
        } else if (null != invalidMatCategoryIds) {
            // With no category chosen, the examiner's categories become the category filter.
            pageParams.put("categoryIds", invalidMatCategoryIds);
        }
        // A value of "-1" for enabled or blockedFlag means no filter on that column.
        if (null != params.get("enabled") && "-1".equals(params.get("enabled").getValue().toString())) pageParams.remove("enabled");
        if (null != params.get("blockedFlag") && "-1".equals(params.get("blockedFlag").getValue().toString())) pageParams.remove("blockedFlag");
        // validFlag defaults to the 物资是否生效_是 code, so callers see only valid materials unless they
        // ask otherwise.
        pageParams.put("validFlag", null == params.get("validFlag") ? ZDSMaterialCommonEnums.物资是否生效_是.getCode() : params.get("validFlag").getValue().toString());
        // The count runs first and the page query only when it is positive, so an empty result
        // costs a single query.
        Long count = service.pageCount(pageParams);
        if (count > 0) {
            List<MaterialVO> vos = service.queryPage(pageParams);
            if (loadSourceList) loadSourceList(vos);
            if (null != resp.get("propertyList")) {
                //将物资的属性值按属性列的key放入数据中
                List<JSONObject> dataList = JSONArray.parseArray(JSONObject.toJSONString(vos), JSONObject.class);
                // The records were serialised and parsed back into JSONObjects so property columns
                // can be added as extra keys. Example: propertyShowName "Color：Red；Size：L" with
                // only Color enabled as "p@@Color@@17" adds "p@@Color@@17": "Red"; the Size pair
                // has no column and is skipped. Each pair needs a "：", since the value is read
                // from index 1.
                for (JSONObject data : dataList) {
                    if (StringUtils.isNotBlank(data.getString("propertyShowName"))) {
                        for (String p : data.getString("propertyShowName").split(propertySeperator)) {
                            if (propertyNameParam.containsKey(p.split(propertyNameValueSep)[0])) {
                                data.put(propertyNameParam.get(p.split(propertyNameValueSep)[0]), p.split(propertyNameValueSep)[1]);
                            }
                        }
                    }
                }
                resp.put("records", dataList);
            } else {
                if (loadSourceList && CollectionUtils.isNotEmpty(vos)) {
                    loadSourceList(vos);
                }
                resp.put("records", vos);
            }
        } else {
            resp.put("records", new ArrayList<>());
        }
        resp.put("total", count);
        return CommonResponse.success("查询列表数据成功！", resp);
    }

    /**
     * Looks up sources for all materials in one call and groups them by material id; materials
     * with no sources keep their current sourceList. hasNewPropertyValStr becomes "是" when the
     * material's id is in the list from validMaterialHasNewPropertyItem, otherwise "否". A null or
     * empty list does nothing.
     */
    private void loadSourceList(List<MaterialVO> vos) {
        if (CollectionUtils.isNotEmpty(vos)) {
            List<Long> materialids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
            List<MaterialSourceVO> sourceVOS = materialSourceService.getAllByMaterialIds(materialids);
            //校验物资属性是否有新属性值
            List<Long> hasNewPropertyItemMaterialIds = relationService.validMaterialHasNewPropertyItem(materialids);
            Map<Long, List<MaterialSourceVO>> groupByMaterialId = sourceVOS.stream().collect(Collectors.groupingBy(MaterialSourceVO::getMaterialId, Collectors.toList()));
            vos.stream().forEach(materiail -> {
                if (groupByMaterialId.containsKey(materiail.getId())) {
                    materiail.setSourceList(groupByMaterialId.get(materiail.getId()));
                }
                materiail.setHasNewPropertyValStr(hasNewPropertyItemMaterialIds.contains(materiail.getId()) ? "是" : "否");
            });
        }
    }

    /**
     * Returns the response data; when isMustSuc is true and the call failed, throws a
     * BusinessException carrying errMsg, or a default message when errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess())
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        return resp.getData();
    }

    /**
     * Exports the matching materials to an Excel download. Filters here are Parameter objects for
     * service.queryList rather than the flat map queryList builds. Categories with property
     * settings get a workbook generated from a template with one column per enabled property;
     * every other case uses the fixed template named by exportFileName.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) throws Exception {
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        Map<String, Object> beans = new HashMap<>();
        Map<String, Parameter> params = param.getParams();
        String exportFileName = "Material-export.xlsx";
        boolean propertyFlag = false;
        File exportExcel = null;
        List<ExportColVO> fields = new ArrayList<>();
        Map<String, String> propertyNameMap = new HashMap<>();
        List<Long> invalidMatCategoryIds = null;
        // As in queryList, the examiner category list is loaded only for not-yet-valid requests,
        // and an empty list yields a file with no records.
        if (null != params.get("validFlag") && ZDSMaterialCommonEnums.物资是否生效_否.getCode().equals(Integer.valueOf(params.get("validFlag").getValue().toString()))) {
            invalidMatCategoryIds = invalidMatExaminerService.getLastCategoryIdsByEmpId(Long.valueOf(InvocationInfoProxy.getEmployeeId()));
        }
        if (null != invalidMatCategoryIds && invalidMatCategoryIds.isEmpty()) {
            beans.put("records", new ArrayList<>());
            ExcelExport.getInstance().exportWithTrans(exportFileName, beans, response);
            return;
        }
        // hasNewPropertyVal becomes an id condition: "1" gives an in-list on id, any other value a
        // not_in list. An empty id list exports no records in either mode.
        if (null != params.get("hasNewPropertyVal")) {
            List<Long> hasNewPropertyItemMaterialIds = relationService.validMaterialHasNewPropertyItem(null, CollectionUtils.isNotEmpty(invalidMatCategoryIds) ? invalidMatCategoryIds : null);
            if (CollectionUtils.isEmpty(hasNewPropertyItemMaterialIds)) {
                beans.put("records", new ArrayList<>());
                ExcelExport.getInstance().exportWithTrans(exportFileName, beans, response);
                return;
            }
            if ("1".equals(params.get("hasNewPropertyVal").getValue().toString())) {
                params.remove("hasNewPropertyVal");
                params.put("id", Parameter.getInInstance(hasNewPropertyItemMaterialIds));
            } else {
                params.put("id", new Parameter("not_in", hasNewPropertyItemMaterialIds));
            }
            params.remove("hasNewPropertyVal");
        }
        if (null != params.get("categoryId")) {
            Long categoryId = Long.valueOf(params.get("categoryId").getValue().toString());
            MaterialCategoryEntity category = materialCategoryService.selectById(categoryId);
            // Property categories use the dynamic layout: four fixed columns, one per enabled
            // property, then the two status columns, with categoryId left as sent. Other
            // categories widen categoryId to an in-list of the ids queryAllByPid returns.
            if (ZDSMaterialCommonEnums.分类设置属性_是.getCode().equals(category.getPropertyFlag())) {
                propertyFlag = true;
                exportFileName = "Material-dynamic-export2.xlsx";
                List<MaterialCategoryPropertyVO> properties = propertyService.getAllByCategoryId(categoryId, ZDSMaterialCommonEnums.停启用_启用.getCode());
                fields.add(new ExportColVO("物资分类", "categoryName"));
                fields.add(new ExportColVO("物资编码", "code"));
                fields.add(new ExportColVO("物资名称", "name"));
                fields.add(new ExportColVO("计量单位", "unitName"));
                int idx = 0;
                for (MaterialCategoryPropertyVO property : properties) {
                    // Property columns are named by position: with four fixed columns already
                    // added, the first property gets "p5" and the next "p6". Both lines read
                    // fields.size() before the add, so the map value and the column name agree.
                    propertyNameMap.put(property.getName(), "p" + (fields.size() + 1));
                    fields.add(new ExportColVO(property.getName(), "p" + (fields.size() + 1)));

                }
                fields.add(new ExportColVO("状态", "enabledStr"));
                fields.add(new ExportColVO("封存状态", "blockedFlagStr"));
            } else {
                List<MaterialCategoryVO> categorys = materialCategoryService.queryAllByPid(categoryId, null);
                params.put("categoryId", new Parameter("in", categorys.stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        }
        List<MaterialEntity> list = service.queryList(param);
        List<MaterialVO> vos = BeanMapper.mapList(list, MaterialVO.class);
        // An enabled value of 1 reads "启用" and anything else "停用"; blockedFlag 1 reads "封存" and
        // anything else "正常". Each lambda writes only its own item, so the parallel stream shares
        // no mutable state.
        vos.parallelStream().forEach(item -> {
            item.setEnabledStr(item.getEnabled() == 1 ? "启用" : "停用");
            item.setBlockedFlagStr(item.getBlockedFlag() == 1 ? "封存" : "正常");

        });
        if (propertyFlag) {
            List<JSONObject> dataList = BeanMapper.mapList(vos, JSONObject.class);
            dataList.stream().forEach(data -> {
                if (StringUtils.isNotBlank(data.getString("propertyShowName"))) {
                    for (String p : data.getString("propertyShowName").split(propertySeperator)) {
                        // Each "name：value" pair is stored under the pN key recorded for that
                        // property name, so values land in the matching column.
                        data.put(propertyNameMap.get(p.split(propertyNameValueSep)[0]), p.split(propertyNameValueSep)[1]);
                    }
                }
            });
            beans.put("records", dataList);
            try {
                // prepareExportExcel writes a header row and a row of ${bean.field} placeholders
                // to this file, and export then fills it. The file is removed once the export
                // finishes.
                exportExcel = File.createTempFile("物资档案列表", "xlsx");
                // The template supplies the first sheet; prepareExportExcel adds the header and
                // placeholder rows and writes the workbook to the temp file.
                ClassPathResource resource = new ClassPathResource("excel/Material-dynamic-export.xlsx");
                Workbook workbook = new XSSFWorkbook(resource.getInputStream());
                // The output stream is closed before the file is reopened for reading, so export
                // sees a fully written workbook.
                try (OutputStream excelOut = new FileOutputStream(exportExcel)) {
                    prepareExportExcel(workbook, fields, excelOut);
                }
                try (InputStream excelIn = new FileInputStream(exportExcel)) {
                    export(excelIn, beans, response, null);
                }
            } catch (Exception e) {
                logger.error("物资档案导出异常，", e);
                throw new BusinessException("物资档案导出失败");
            } finally {
                // Runs on success and failure alike, so the temp file does not outlive the
                // request.
                if (null != exportExcel) {
                    exportExcel.delete();
                }
            }
        } else {
            beans.put("records", vos);
            ExcelExport.getInstance().exportWithTrans(exportFileName, beans, response);
        }
    }

    /**
     * Fills the template with jXLS, adding dateFormat and timeFormat to data, and optionally
     * writes a title into A1 of the first sheet. Errors are logged and rethrown. The output
     * stream is always closed.
     */
    public void export(InputStream is, Map<String, Object> data,
                       HttpServletResponse response, String excelExportTitle) {

        XLSTransformer transformer = new XLSTransformer();

        ServletOutputStream outputStream = null;
        try {
            // The formatters are made per call and put into data so a template can call them; the
            // caller's map gains these two keys.
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // 传入模板引用的数据，可以在此引入一些常用方法如日期转换的方法引用
            data.put("dateFormat", dateFormat);
            data.put("timeFormat", timeFormat);
            outputStream = response.getOutputStream();
            Workbook workbook = transformer.transformXLS(is, data);
            // The title overwrites cell A1 of the first sheet, which must already exist in the
            // filled workbook.
            if (StringUtils.isNotBlank(excelExportTitle))
                workbook.getSheetAt(0).getRow(0).getCell(0).setCellValue(excelExportTitle);
            workbook.write(outputStream);
        } catch (Exception ex) {
            logger.error("物资档案导出异常，", ex);
            throw new BusinessException("物资档案导出失败");
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @RequestMapping(value = "/refMaterialData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MaterialVO>> refMaterialData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        param.getParams().put("validFlag", new Parameter("eq", ZDSMaterialCommonEnums.物资是否生效_是.getCode()));
        IPage<MaterialEntity> page = service.queryPage(param, false);

        IPage<MaterialVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @GetMapping("/refMaterialList")
    public CommonResponse<JSONObject> refMaterialList(@RequestParam(defaultValue = "1") Integer pageNumber, @RequestParam(defaultValue = "10") Integer pageSize,
                                                      @RequestParam(required = false) String relyCondition, @RequestParam(required = false) String condition,
                                                      @RequestParam(required = false) String searchObject, @RequestParam(required = false) String searchText) {
        JSONObject resp = new JSONObject();
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        // Zero-based offset: pageNumber 2 with pageSize 10 gives 10; pageNumber 0 or 1 gives 0.
        params.put("startLine", (pageNumber - 1 < 0 ? 0 : (pageNumber - 1)) * pageSize);
        params.put("searchText", searchText);
        Long categoryId = null;
        List<MaterialCategoryPropertyVO> propertyList = null;
        // relyCondition is read as "key=value" and only the part after the first "=" is used:
        // "categoryId=12" gives 12. A non-blank value without "=" makes the index lookup fail.
        if (StringUtils.isNotBlank(relyCondition)) {
            categoryId = Long.parseLong(relyCondition.split("=")[1]);
        }
        if (null != categoryId) {
            List<Long> categoryIds = new ArrayList<>();
            MaterialCategoryEntity category = materialCategoryService.selectById(categoryId);
            // A propertyFlag of 0 widens the filter to the enabled categories queryAllByPid
            // returns, and an empty list is reported as an error; any other flag, null included,
            // keeps just this category and adds grid headers for its enabled properties.
            if (Integer.valueOf(0).equals(category.getPropertyFlag())) {
                List<MaterialCategoryVO> materialCategoryVos = materialCategoryService.queryAllByPid(categoryId, ZDSMaterialCommonEnums.停启用_启用.getCode());
                if (CollectionUtils.isEmpty(materialCategoryVos))
                    return CommonResponse.error("当前分类信息获取失败！");
                categoryIds = materialCategoryVos.stream().map(BaseVO::getId).collect(Collectors.toList());
            } else {
                propertyList = propertyService.getAllByCategoryId(categoryId, ZDSMaterialCommonEnums.停启用_启用.getCode());
                resp.put("gridHeaders", generateGridHeader(propertyList));
                categoryIds.add(categoryId);
            }
            params.put("categoryIds", categoryIds);
        }
        Map<String, String> propertyMap = new HashMap<>();
        if (StringUtils.isNotBlank(searchObject)) {
            Map<String, Object> json = (Map<String, Object>) JSONObject.parseObject(searchObject, Map.class);
            // Keys containing "p_" are property filters stored without that prefix, so "p_17"
            // becomes "17"; all other keys are copied into params as sent.
            for (String key : json.keySet()) {

                if (key.contains("p_")) {
                    propertyMap.put(key.replace("p_", ""), json.get(key).toString());
                } else {
                    params.put(key, json.get(key));
                }
            }
        }
        if (MapUtils.isNotEmpty(propertyMap)) params.put("property", propertyMap);
        //要求参照物资，状态为启用，生效标识为是
        params.put("enabled", ZDSMaterialCommonEnums.停启用_启用.getCode());
        // enabled and validFlag are set after the search object is copied, so the picker lists
        // only enabled, valid materials whatever the client sends.
        params.put("validFlag", ZDSMaterialCommonEnums.物资是否生效_是.getCode());
        long count = service.countMaterial(params);
        resp.put("total", count);
        // pageSize and current are returned as strings, total as a number.
        resp.put("pageSize", pageSize + "");
        resp.put("current", pageNumber + "");
        if (count == 0) {
            resp.put("records", new ArrayList<>());
            return CommonResponse.success(resp);
        }
        List<MaterialVO> materialList = service.pageList(params);
        List<JSONObject> dataList = BeanMapper.mapList(materialList, JSONObject.class);
        //组装属性数据
        if (CollectionUtils.isNotEmpty(propertyList)) {
            // Property values go under "p_<id>" keys matching the column codes from
            // generateGridHeader. Example: pair "Color：Red" with Color's id 17 becomes "p_17":
            // "Red". toMap throws if two enabled properties share a name.
            Map<String, Long> propertyNameIdMap = propertyList.stream().collect(Collectors.toMap(item -> item.getName(), item -> item.getId()));
            dataList.parallelStream().filter(item -> null != item.get("propertyShowName")).forEach(item -> {
                String[] materialProperty = item.getString("propertyShowName").split("；");
                String[] pnv = null;
                for (String p : materialProperty) {
                    pnv = p.split("：");
                    item.put("p_" + propertyNameIdMap.get(pnv[0]), pnv[1]);
                }
            });
        }
        resp.put("records", dataList);
        return CommonResponse.success(resp);
    }

    /**
     * Builds picker columns: nine fixed columns with ids and show order 1 to 9, then one column
     * per property using its own id, the code "p_<id>" and show order counting up from 10.
     * Example: three properties get orders 10, 11 and 12.
     */
    private List<ReferShowfieldVO> generateGridHeader(List<MaterialCategoryPropertyVO> properties) {
        List<ReferShowfieldVO> resp = new ArrayList<>();
        // pcShow false hides a column on PC; only the unit, product code and property columns are
        // marked for inner filtering.
        resp.add(createReferField("物资分类", 1L, "categoryName", true, true, 1, false));
        resp.add(createReferField("物资分类编码", 2L, "categoryCode", false, false, 2, false));
        resp.add(createReferField("物资分类编码", 3L, "categoryId", false, false, 3, false));
        resp.add(createReferField("物资编号", 4L, "code", true, true, 4, false));
        resp.add(createReferField("物资名称", 5L, "name", true, true, 5, false));
        resp.add(createReferField("物资id", 6L, "id", false, false, 6, false));
        resp.add(createReferField("单位Id", 7L, "unitId", false, false, 7, false));
        resp.add(createReferField("单位", 8L, "unitName", true, true, 8, true));
        //增加产品代码
        resp.add(createReferField("产品代码", 9L, "productCode", true, true, 9, true));
        int sequence = 9;
        for (MaterialCategoryPropertyVO property : properties) {
            resp.add(createReferField(property.getName(), property.getId(), "p_" + property.getId(), true, true, ++sequence, true));
        }
        return resp;
    }

    /**
     * Every field is a centred string column 110 wide with the same referId and format; hidden is
     * the inverse of pcShow.
     */
    private ReferShowfieldVO createReferField(String fieldName, Long fieldId, String fieldCode, boolean pcShow, boolean mobileShow, int sequence, boolean filter) {
        ReferShowfieldVO field = new ReferShowfieldVO();
        field.setId(fieldId);
        field.setAlign("center");
        field.setCode(fieldCode);
        field.setName(fieldName);
        field.setReferId("999999L");
        field.setFormat("sys");
        field.setWidth(110);
        field.setHidden(!pcShow);
        field.setMobileShow(mobileShow);
        field.setInnerFilter(filter);
        field.setType("string");
        field.setShowOrder(sequence);
        return field;
    }

    /**
     * Changes only the enabled flag of the stored record. Blocked records cannot change it at all,
     * and enabling must pass three checks in turn: no more distinct properties than the category
     * has enabled, every required property present, and a blank message from
     * checkMaterialPropertyValue. Disabling skips these checks.
     */
    @RequestMapping(value = "/updateEnabledStatus", method = RequestMethod.POST)
    public CommonResponse<String> updateEnabled(@RequestBody MaterialVO saveOrUpdateVO) {
        MaterialEntity dbEntity = service.selectById(saveOrUpdateVO.getId());
        //物资为封存状态则无法操作
        if (ZDSMaterialCommonEnums.封存_封存.getCode().equals(dbEntity.getBlockedFlag())) {
            return CommonResponse.error("物资明细封存，启用失败！");
        }
        //启用时校验物资属性是否与分类下的属性设置一致
        if (ZDSMaterialCommonEnums.停启用_启用.getCode().equals(saveOrUpdateVO.getEnabled())) {
            //获取物资分类已设置的属性选项
            List<MaterialCategoryPropertyVO> propertyVOS = propertyService.getAllByCategoryId(dbEntity.getCategoryId(), ZDSMaterialCommonEnums.停启用_启用.getCode());
            // 获取物资的属性信息，判断属性信息数量是否小于等于属性数量
            Set<Long> propertyIdS = propertyVOS.stream().map(BaseVO::getId).collect(Collectors.toSet());
            // Only set sizes are compared here: a category with 3 enabled properties and a
            // material whose relations reference 4 distinct property ids is refused. Which ids are
            // required is checked next.
            Set<Long> materialpropertyIds = dbEntity.getRelationList().stream().map(item -> item.getPropertyId()).collect(Collectors.toSet());
            //判断物资属性数量是否大于分类下设置的属性数量
            if (propertyIdS.size() < materialpropertyIds.size()) {
                return CommonResponse.error("操作失败，材料属性多于于分类下属性，请维护");
            }
            // Collects names of required properties the material has no relation for; any such
            // name blocks enabling.
            List<String> needChooseRequreidPropertys = propertyVOS.stream().filter(p -> ZDSMaterialCommonEnums.属性是否必选_是.getCode().equals(p.getRequiredFlag()) && !materialpropertyIds.contains(p.getId())).map(MaterialCategoryPropertyVO::getName).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(needChooseRequreidPropertys))
                return CommonResponse.error("操作失败，属性分类[" + StringUtils.join(needChooseRequreidPropertys, "、") + "]为必选，请设置属性值！");
            //判断属性值是否已经不存在
            String msg = relationService.checkMaterialPropertyValue(saveOrUpdateVO.getId());
            if (StringUtils.isNotBlank(msg)) {
                return CommonResponse.error("操作失败，" + msg);
            }
        }
        // Only enabled is copied from the request; the rest of the stored entity is written back
        // as loaded.
        dbEntity.setEnabled(saveOrUpdateVO.getEnabled());
        service.saveOrUpdate(dbEntity, false);
        return CommonResponse.success("更新成功");
    }

    /**
     * Streams an import template for a category: 物料编码, 物料名称*, 计量单位*, one column per enabled
     * property with a trailing "*" when requiredFlag is 1, then 备注. The property list is cached
     * for excelImport, which rebuilds the same columns from it. A category with no enabled
     * property raises an error before any output is written.
     */
    @RequestMapping("/download")
    public void download(HttpServletRequest request, HttpServletResponse response) throws Exception {
        ServletOutputStream outputStream = null;
        Long categoryId = Long.valueOf(request.getParameter("categoryId"));
        List<MaterialCategoryPropertyVO> propertyList = propertyService.getAllByCategoryId(categoryId, ZDSMaterialCommonEnums.停启用_启用.getCode());
        ClassPathResource resource = new ClassPathResource("excel/zdsmaterial-import.xlsx");
        Workbook workbook = new XSSFWorkbook(resource.getInputStream());
        List<String> fields = new ArrayList<>();
        fields.add("物料编码");
        fields.add("物料名称*");
        fields.add("计量单位*");
        if (CollectionUtils.isNotEmpty(propertyList)) {
            // A category with 3 properties yields 3 fixed, 3 property and 1 remark column, 7 in
            // all; excelImport expects that same count in the uploaded file.
            propertyList.stream().forEach(property -> fields.add(property.getRequiredFlag() == 1 ? property.getName() + "*" : property.getName()));
            //缓存属性信息
            cacheManager.set(CATEGORY_IMPORT_TEMPLATE_FIELDS_PREFIX + categoryId.toString(), JSONObject.toJSONString(propertyList));
            fields.add("备注");
        } else {
            throw new BusinessException("该分类未设置属性");
        }
        try {
            outputStream = response.getOutputStream();
            prepareExcel(workbook, fields, outputStream);
        } catch (Exception e) {
            logger.error("明细导入模板准备异常 : ", e);
            throw e;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {
                    logger.error("资源释放异常 : ", e);
                }
            }
        }
    }

    public static void prepareExportExcel(Workbook workbook, List<ExportColVO> fields, OutputStream out) throws Exception {
        // Row 0 is merged across every column to hold a title; excelExport passes at least six
        // fields, so the region spans six or more cells.
        Sheet sheet = workbook.getSheetAt(0);
        //合并单元格
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, fields.size() - 1));
        //下面是创建字段行
        Row titleRow = sheet.createRow(1);
        titleRow.setHeight(Integer.valueOf(500).shortValue());
        // Row 1 receives the column titles and row 3 the ${bean.field} placeholders; row 2 is not
        // touched here.
        Row fieldRow = sheet.createRow(3);
        fieldRow.setHeight(Integer.valueOf(600).shortValue());
        //标题行单元格
        Cell titleCol = null;
        //字段单元格
        Cell fieldCol = null;
        //设置第一个单元格格式
        XSSFCellStyle cell1Style = (XSSFCellStyle) workbook.createCellStyle();
        cell1Style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        cell1Style.setAlignment(HorizontalAlignment.CENTER);
        cell1Style.setVerticalAlignment(VerticalAlignment.CENTER);
        //上边框黑色
        cell1Style.setBorderTop(BorderStyle.THIN);
        cell1Style.setTopBorderColor(IndexedColors.BLACK.getIndex());
        //右边框黑色
        cell1Style.setBorderRight(BorderStyle.THIN);
        cell1Style.setRightBorderColor(IndexedColors.BLACK.getIndex());
        //下边框黑色
        cell1Style.setBorderBottom(BorderStyle.THIN);
        cell1Style.setBottomBorderColor(IndexedColors.BLACK.getIndex());
        //左边框黑色
        cell1Style.setBorderLeft(BorderStyle.THIN);
        cell1Style.setLeftBorderColor(IndexedColors.BLACK.getIndex());
        XSSFFont blackFont = (XSSFFont) workbook.createFont();
        blackFont.setColor(IndexedColors.BLACK.getIndex());
        blackFont.setFontName("等线");
        blackFont.setFontHeightInPoints((short) 16);
        XSSFFont redFont = (XSSFFont) workbook.createFont();
        redFont.setColor(IndexedColors.RED.getIndex());
        redFont.setFontName("等线");
        redFont.setFontHeightInPoints((short) 16);
        //设置列默认单元格格式为文本型
        CellStyle defaultCellStyle = workbook.createCellStyle();
        DataFormat format = workbook.createDataFormat();
        // Format "@" makes each column default to text, so typed values are not turned into
        // numbers or dates.
        defaultCellStyle.setDataFormat(format.getFormat("@"));
        int idx = 0;
        for (ExportColVO col : fields) {
            titleCol = titleRow.createCell(idx);
            fieldCol = fieldRow.createCell(idx);
            //黑色字体
            cell1Style.setFont(blackFont);
            titleCol.setCellStyle(cell1Style);
            fieldCol.setCellStyle(cell1Style);
            titleCol.setCellValue(col.getTitle());
            // Example: the column with field name code gets "${bean.code}", which jXLS replaces
            // with each record's code when export transforms the file.
            fieldCol.setCellValue("${bean." + col.getTableFiled() + "}");
            sheet.autoSizeColumn(idx);
            sheet.setDefaultColumnStyle(idx, defaultCellStyle);
            // The autosized width grows by 2000 units of 1/256 of a character, about eight
            // characters of padding.
            int columnWidth = sheet.getColumnWidth(idx) + 2000;
            sheet.setColumnWidth(idx, columnWidth);
            idx++;
        }
        workbook.write(out);
    }

    /**
     * Writes the import template header into row 0 of the first sheet and sends the workbook to
     * out; the caller flushes and closes the stream.
     */
    private void prepareExcel(Workbook workbook, List<String> fields, OutputStream out) throws Exception {
        Sheet sheet = workbook.getSheetAt(0);
        Row row = sheet.createRow(0);
        Cell c = null;
        //设置第一个单元格格式
        XSSFCellStyle cell1Style = (XSSFCellStyle) workbook.createCellStyle();
        cell1Style.setFillForegroundColor(new XSSFColor(new byte[]{(byte) 198, (byte) 224, (byte) 180}, null));
        cell1Style.setFillPattern(org.apache.poi.ss.usermodel.FillPatternType.SOLID_FOREGROUND);
        cell1Style.setAlignment(HorizontalAlignment.CENTER);
        cell1Style.setVerticalAlignment(VerticalAlignment.CENTER);
        //上边框黑色
        cell1Style.setBorderTop(BorderStyle.THIN);
        cell1Style.setTopBorderColor(IndexedColors.BLACK.getIndex());
        //右边框黑色
        cell1Style.setBorderRight(BorderStyle.THIN);
        cell1Style.setRightBorderColor(IndexedColors.BLACK.getIndex());
        //下边框黑色
        cell1Style.setBorderBottom(BorderStyle.THIN);
        cell1Style.setBottomBorderColor(IndexedColors.BLACK.getIndex());
        //左边框黑色
        cell1Style.setBorderLeft(BorderStyle.THIN);
        cell1Style.setLeftBorderColor(IndexedColors.BLACK.getIndex());
        XSSFFont blackFont = (XSSFFont) workbook.createFont();
        blackFont.setColor(IndexedColors.BLACK.getIndex());
        blackFont.setFontName("等线");
        blackFont.setFontHeightInPoints((short) 16);
        XSSFFont redFont = (XSSFFont) workbook.createFont();
        redFont.setColor(IndexedColors.RED.getIndex());
        redFont.setFontName("等线");
        redFont.setFontHeightInPoints((short) 16);

        //设置列默认单元格格式为文本型
        CellStyle defaultCellStyle = workbook.createCellStyle();
        DataFormat format = workbook.createDataFormat();
        defaultCellStyle.setDataFormat(format.getFormat("@"));
        int idx = 0;
        int requireIndex = -1;
        for (String field : fields) {
            c = row.createCell(idx);
            //黑色字体
            cell1Style.setFont(blackFont);
            c.setCellStyle(cell1Style);
            c.setCellValue(field);
            // Only the first "*" is coloured red: in "物料名称*" it sits at index 4, so characters 4
            // to 5 get the red font.
            requireIndex = field.indexOf("*");
            if (requireIndex >= 0) {
                c.getRichStringCellValue().applyFont(requireIndex, requireIndex + 1, redFont);
            }
            sheet.autoSizeColumn(idx);
            sheet.setDefaultColumnStyle(idx, defaultCellStyle);
            int columnWidth = sheet.getColumnWidth(idx) + 2000;
            sheet.setColumnWidth(idx, columnWidth);
            idx++;
        }
        workbook.write(out);
    }

    /**
     * Reads one uploaded spreadsheet against the category's import template and returns
     * successList and errorList without saving anything. Rows fail for blank required cells, codes
     * repeated in the file or already stored, unknown property values, repeats of name, unit and
     * property text in the file or the database, and unknown unit names. A property column whose
     * property has no sub-items aborts the whole import with a template error.
     */
    @PostMapping("/excelImport")
    public CommonResponse<JSONObject> excelImport(HttpServletRequest request) {
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        // categoryId must be present and name a stored category, and the template cache entry must
        // still exist; otherwise the caller is told to download the template again.
        String categoryIdStr = request.getParameter("categoryId");
        if (StringUtils.isBlank(categoryIdStr)) return CommonResponse.error("物料明细校验失败，未获取到所属分类信息");
        MaterialCategoryEntity category = materialCategoryService.selectById(Long.valueOf(categoryIdStr));
        if (null == category) return CommonResponse.error("没有匹配的物料明细分类信息");
        String fieldsJson = (String) cacheManager.get(CATEGORY_IMPORT_TEMPLATE_FIELDS_PREFIX + categoryIdStr);
        if (StringUtils.isBlank(fieldsJson)) return CommonResponse.error("获取导入物料明细信息失败，请重新下载模板进行导入");
        List<MaterialCategoryPropertyVO> importPropertys = JSONArray.parseArray(fieldsJson, MaterialCategoryPropertyVO.class);
        // Property definitions are reloaded by the cached ids, so required and product-code flags
        // come from the database now while the set of columns follows the downloaded template.
        List<MaterialCategoryPropertyVO> propertys = propertyService.queryByIds(importPropertys.stream().map(BaseVO::getId).collect(Collectors.toList()));

        Map<String, MaterialCategoryPropertyVO> propertyNameMap = new HashMap<>();
        Map<Long, String> propertyIdNameMap = new HashMap<>();
        List<MaterialImportFieldVO> fields = new ArrayList<>();
        // This list is matched to spreadsheet cells by index, so its order must equal the
        // template's column order. Property columns use the property name as field code, which is
        // also the key of propertyNameMap and propertyItemMap.
        fields.add(new MaterialImportFieldVO("物料编码", "code", false, true));
        fields.add(new MaterialImportFieldVO("物料名称", "name", true));
        fields.add(new MaterialImportFieldVO("计量单位", "unitName", true));
        propertys.stream().forEach(property -> {
            fields.add(new MaterialImportFieldVO(property.getName(), property.getName(), ZDSMaterialCommonEnums.属性是否必选_是.getCode().equals(property.getRequiredFlag()), false, true));
            propertyNameMap.put(property.getName(), property);
            propertyIdNameMap.put(property.getId(), property.getName());
        });
        fields.add(new MaterialImportFieldVO("备注", "remark", false));
        List<MaterialCategoryPropertySubItemVO> propertyItems = propertySubItemService.getAllByCategoryId(Long.valueOf(categoryIdStr));
        // Sub-items are grouped by property name, then keyed by item name. Sub-items of
        // properties not loaded here are skipped, because groupingBy rejects a null key. Two items
        // with the same name under one property make toMap throw.
        Map<String, Map<String, MaterialCategoryPropertySubItemVO>> propertyItemMap = propertyItems.stream().filter(item -> propertyIdNameMap.containsKey(item.getPropertyId())).collect(Collectors.groupingBy(item -> {
            logger.info("{},{}", item.getPropertyId(), JSONObject.toJSONString(propertyIdNameMap.get(item.getPropertyId())));
            return propertyIdNameMap.get(item.getPropertyId());
        }, Collectors.toMap(MaterialCategoryPropertySubItemVO::getName, Function.identity())));
        List<JSONObject> processList = new ArrayList<>();
        List<JSONObject> errorList = new ArrayList<>();
        // Every uploaded file name is cleaned and its extension checked; one file that is not xls
        // or xlsx fails the request. After the loop mf is the last entry iterated, and only that
        // file is read.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        } else {
            List<List<String>> result = ExcelReader.readExcel(mf);
            if (result != null && result.size() > 0) {
                //限制物料明细导入数量，不可>10000
                if (result.size() > 10000) return CommonResponse.error("物料数据超过10000条，请分批上传！");
                // The first returned row must have exactly one cell per field: a category with 3
                // properties needs 7 cells.
                if (result.get(0).size() != fields.size()) return CommonResponse.error("物料明细导入字段不完整，请下载最新模板！");
                // codeMapCache maps each code met in the file to its first row and is later
                // checked against stored codes; nameUnitPropertyCheck maps name plus unit name
                // plus property text to the row kept for it.
                Map<String, JSONObject> codeMapCache = new HashMap<>();
                Map<String, JSONObject> nameUnitPropertyCheck = new HashMap<>();
                Set<String> unitNames = new HashSet<>();
                JSONObject importVo = null;
                MaterialImportFieldVO tmpField = null;
                Map<String, MaterialCategoryPropertySubItemVO> propertyItemNameMap = null;
                MaterialPropertyRelationVO relation = null;
                MaterialCategoryPropertyVO property = null;
                MaterialCategoryPropertySubItemVO propertySubItem = null;
                for (int i = 0; i < result.size(); i++) {
                    List<String> datas = result.get(i);
                    // Each row starts valid with an empty relation list and the category's id,
                    // code and name; a row can only go from valid to invalid.
                    importVo = new JSONObject();
                    importVo.put("isValid", true);
                    importVo.put("relationList", new ArrayList<>());
                    importVo.put("categoryId", Long.valueOf(categoryIdStr));
                    importVo.put("categoryCode", category.getCode());
                    importVo.put("categoryName", category.getName());
                    for (int vi = 0; vi < datas.size(); vi++) {
                        tmpField = fields.get(vi);
                        // Cells are trimmed and stored under the field code, blank cells as null.
                        importVo.put(tmpField.getFieldCode(), StringUtils.isNotBlank(datas.get(vi)) ? datas.get(vi).trim() : null);
                        if (tmpField.getRequired() && StringUtils.isBlank(datas.get(vi))) {
                            importVo.put("importMsg", tmpField.getFieldName() + "为空！");
                            // The row joins errorList only on its first failure; later failures
                            // just overwrite importMsg on the object already listed.
                            if (importVo.getBoolean("isValid")) errorList.add(importVo);
                            importVo.put("isValid", false);
                        } else {
                            //判断物资编码是否重复
                            if (importVo.getBoolean("isValid") && tmpField.getRepeatCheck() && StringUtils.isNotBlank(datas.get(vi))) {
                                // A code met earlier in the file invalidates this row; continue
                                // moves to the next cell, where the isValid guards skip further
                                // checks.
                                if (codeMapCache.containsKey(datas.get(vi))) {
                                    importVo.put("importMsg", tmpField.getFieldName() + "重复！");
                                    errorList.add(importVo);
                                    importVo.put("isValid", false);
                                    continue;
                                }
                                codeMapCache.put(datas.get(vi), importVo);
                            }
                            if (importVo.getBoolean("isValid") && tmpField.getPropertyField() && StringUtils.isNotBlank(datas.get(vi))) {
                                property = propertyNameMap.get(tmpField.getFieldCode());
                                // propertyItemMap has entries only for properties with at least
                                // one sub-item, so a null here means the column's property has
                                // none and the whole import is refused.
                                propertyItemNameMap = propertyItemMap.get(tmpField.getFieldCode());
                                //不属于标准模板的字段直接返回错误，需重新下载模板后再导入
                                if (null == propertyItemNameMap)
                                    return CommonResponse.error("物料明细导入字段不完整，请下载最新模板！");
                                // The cell text must equal a sub-item name under that property;
                                // otherwise the row fails with a message naming the property and
                                // the value.
                                propertySubItem = propertyItemNameMap.get(datas.get(vi));
                                if (null == propertySubItem) {
                                    importVo.put("importMsg", "属性分类【" + tmpField.getFieldName() + "】下没有设置属性值：【" + datas.get(vi) + "】");
                                    errorList.add(importVo);
                                    importVo.put("isValid", false);
                                } else {
                                    relation = new MaterialPropertyRelationVO();
                                    relation.setCategoryId(category.getId());
                                    relation.setPropertySequence(property.getSequence());
                                    relation.setPropertyName(property.getName());
                                    relation.setPropertyId(property.getId());
                                    relation.setPropertyItemId(propertySubItem.getId());
                                    //将设置了分类产品代码的拼接起来
                                    if (ZDSMaterialCommonEnums.属性分类是否启用产品代码_是.getCode().equals(property.getProductCodeFlag()) && StringUtils.isNotBlank(propertySubItem.getProductCode())) {
                                        // Product codes of chosen sub-items are concatenated in
                                        // column order when their property has the product-code
                                        // flag set: items coded X1 and Y2 give productCode "X1Y2".
                                        importVo.put("productCode", null != importVo.getString("productCode") ? importVo.getString("productCode") + propertySubItem.getProductCode() : propertySubItem.getProductCode());
                                    }
                                    relation.setPropertyValue(datas.get(vi));
                                    importVo.getJSONArray("relationList").add(relation);
                                    importVo.put("propertyAndValue", tmpField.getFieldName() + "：" + datas.get(vi));
                                    // propertyShowName grows as "name：value" pairs joined with
                                    // "；", the format queryList and excelExport split: two
                                    // property cells give "A：1；B：2". propertyAndValue holds only
                                    // the latest pair.
                                    importVo.put("propertyShowName", null != importVo.get("propertyShowName") ? importVo.getString("propertyShowName") + "；" + importVo.getString("propertyAndValue") : importVo.getString("propertyAndValue"));
                                }
                            }
                        }
                    }
                    if (importVo.getBoolean("isValid")) {
                        // Rows still valid are deduplicated on name plus unit name plus property
                        // text; the first row keeps its place and later ones go to errorList.
                        if (nameUnitPropertyCheck.containsKey(importVo.getString("name") + importVo.getString("unitName") + (StringUtils.isNotBlank(importVo.getString("propertyShowName")) ? importVo.getString("propertyShowName") : ""))) {
                            importVo.put("importMsg", "存在【名称+单位+属性】重复的物料明细！");
                            errorList.add(importVo);
                            continue;
                        }
                        nameUnitPropertyCheck.put(importVo.getString("name") + importVo.getString("unitName") + (StringUtils.isNotBlank(importVo.getString("propertyShowName")) ? importVo.getString("propertyShowName") : ""), importVo);
                        // Accepted rows get an id from IdWorker here, and their unit names are
                        // gathered for a single lookup below.
                        importVo.put("id", IdWorker.getId());
                        unitNames.add(importVo.getString("unitName"));
                        processList.add(importVo);
                    }
                }
                if (ListUtil.isNotEmpty(processList)) {
                    if (MapUtils.isNotEmpty(codeMapCache)) {
                        // Codes already stored move their rows from processList to errorList and
                        // leave codeMapCache.
                        List<MaterialVO> codeList = service.getByCodes(new ArrayList<>(codeMapCache.keySet()));
                        if (CollectionUtils.isNotEmpty(codeList)) {
                            for (MaterialVO repeatCode : codeList) {
                                importVo = codeMapCache.get(repeatCode.getCode());
                                codeMapCache.remove(repeatCode.getCode());
                                processList.remove(importVo);
                                importVo.put("importMsg", "编码重复！");
                                errorList.add(importVo);
                            }
                        }
                    }
                    //获取单位信息，校验单位合法性
                    CommonResponse<List<UnitShareVO>> unitResp = unitApi.findAllEnabledList(new ArrayList<>(unitNames));
                    // A failed unit lookup throws rather than marking rows. The toMap on the next
                    // step throws if two returned units share a name.
                    if (!unitResp.isSuccess()) {
                        logger.error("查询计量单位信息失败，{}", JSONObject.toJSONString(unitResp));
                        throw new BusinessException("查询计量单位信息失败！");
                    }
                    Map<String, UnitShareVO> unitNameMap = unitResp.getData().stream().collect(Collectors.toMap(UnitShareVO::getUnitName, Function.identity()));
                    // The iterator lets rows with unknown unit names be removed while looping; the
                    // others get their unitId.
                    Iterator<JSONObject> ite = processList.iterator();
                    while (ite.hasNext()) {
                        importVo = ite.next();
                        if (!unitNameMap.containsKey(importVo.getString("unitName"))) {
                            importVo.put("importMsg", "没有匹配的单位！");
                            errorList.add(importVo);
                            ite.remove();
                        } else {
                            importVo.put("unitId", unitNameMap.get(importVo.getString("unitName")).getId());
                        }
                    }
                    List<MaterialVO> checkVos = BeanMapper.mapList(processList, MaterialVO.class);
                    // Called with false; each returned record is mapped back to its row through
                    // nameUnitPropertyCheck by name, unit name and property text, so this key must
                    // be built exactly as where rows were added.
                    List<MaterialVO> repeatVos = service.checkUnitAndProperty(checkVos, false);
                    if (CollectionUtils.isNotEmpty(repeatVos)) {
                        List<JSONObject> repeatList = repeatVos.stream().map(repeat -> nameUnitPropertyCheck.get(repeat.getName() + repeat.getUnitName() + (StringUtils.isNotBlank(repeat.getPropertyShowName()) ? repeat.getPropertyShowName() : ""))).collect(Collectors.toList());
                        repeatList.stream().forEach(item -> {
                            item.put("importMsg", "存在【名称+单位+属性】重复的物料明细！");
                            errorList.add(item);
                            processList.remove(item);
                        });
                    }
                }
            }
        }
        // Both lists go back to the client; rows in successList carry id, unitId and relationList,
        // which saveExcelImportMaterial receives if the client sends them back.
        JSONObject json = new JSONObject();
        json.put("successList", processList);
        json.put("errorList", errorList);
        return CommonResponse.success(json);
    }

    @PostMapping("/saveExcelImportMaterial")
    public CommonResponse<String> saveExcelImportMaterial(@RequestBody List<MaterialVO> saveImportVos) {
        // An empty or missing list is refused before calling the service.
        if (ListUtil.isEmpty(saveImportVos)) return CommonResponse.error("导入的数据为空！");
        service.saveExcelImport(saveImportVos);
        return CommonResponse.success("保存成功！");
    }

    @PostMapping("/delInvalidMaterial")
    public CommonResponse<String> delInvalidMaterial(@RequestBody List<Long> ids) {
        service.delInvalidMaterial(ids);
        return CommonResponse.success("操作成功！");
    }

    @PostMapping("/materialBatchValid")
    public CommonResponse<String> materialBatchValid(@RequestBody List<Long> ids) {
        // A non-blank message from beforeValidCheck blocks the batch; otherwise all ids are
        // validated together.
        String msg = service.beforeValidCheck(ids);
        if (StringUtils.isNotBlank(msg)) return CommonResponse.error(msg);
        service.materialBatchValid(ids);
        return CommonResponse.success("操作成功！");
    }

    /**
     * Checks a batch before writing and fills the caller's collections on the way: it generates
     * blank codes, rejects code clashes within the batch and, for generated codes, against stored
     * rows, finds repeated name, unit and property text, and checks required properties. Returns
     * the first error response, or null when all pass. Every material is checked against the first
     * material's category.
     */
    private CommonResponse<String> materialPreCheck(List<MaterialVO> saveOrUpdateVOs, Map<String, MaterialVO> materialCode, Set<String> repeatMaterialCode, Set<Long> materialIds,
                                                    List<MaterialVO> unCodeList) {
        Set<String> repeatNamePropertyUnitCheck = new HashSet<>();
        Set<String> repeatNamePropertyUnit = new HashSet<>();
        StringBuilder spc = new StringBuilder();
        StringBuilder requireSpc = new StringBuilder();
        //编码为空的先进行统一赋值
        saveOrUpdateVOs.stream().forEach(material -> {
            // generateMaterialCodeBatchNew is expected to set codes on these objects, since the
            // lookup below reads getCode from them.
            if (StringUtils.isBlank(material.getCode())) {
                unCodeList.add(material);
            }
        });
        if (CollectionUtils.isNotEmpty(unCodeList)) {
            service.generateMaterialCodeBatchNew(unCodeList);
        }
        Map<String, MaterialVO> materialCodeMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(unCodeList)) {
            // Stored rows for the generated codes are fetched to catch a generated code that
            // already exists with different content; toMap throws if two fetched rows share a
            // code.
            QueryWrapper<MaterialEntity> query = new QueryWrapper();
            query.in("code", new ArrayList(unCodeList.stream().map(MaterialVO::getCode).collect(Collectors.toSet())));
            query.in("dr", BaseVO.DR_UNDELETE);
            query.in("blocked_flag", 1);
            List<MaterialEntity> dbList = service.list(query);
            if (CollectionUtils.isNotEmpty(dbList)) {
                List<MaterialVO> vos = BeanMapper.mapList(dbList, MaterialVO.class);
                materialCodeMap.putAll(vos.stream().collect(Collectors.toMap(MaterialVO::getCode, item -> item)));
            }
        }
        // Required properties come only from the first material's category, and an empty batch
        // fails at get(0).
        List<MaterialCategoryPropertyVO> categoryPropertys = propertyService.getAllByCategoryId(saveOrUpdateVOs.get(0).getCategoryId(), ZDSMaterialCommonEnums.停启用_启用.getCode());
        Map<Long, MaterialCategoryPropertyVO> requiredPropertyMap = categoryPropertys.stream().filter(property -> ZDSMaterialCommonEnums.属性是否必选_是.getCode().equals(property.getRequiredFlag())).collect(Collectors.toMap(BaseVO::getId, item -> item));
        MaterialVO dbVo = null;
        for (MaterialVO material : saveOrUpdateVOs) {
            // spc is reused for every material and emptied first.
            if (spc.length() > 0) spc.delete(0, spc.length());
            // A code seen earlier in this batch is accepted only with the same name, unit name and
            // property text, and is then recorded in repeatMaterialCode and reported after the
            // loop. Example: two rows with code M1, both "Bolt", "pcs", no property, give a
            // repeat-code error; if the second is "Nut", the call returns at once.
            dbVo = materialCode.get(material.getCode());
            if (null != dbVo) {
                if (!StringUtils.equals(material.getName() + material.getUnitName() + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : ""), dbVo.getName() + dbVo.getUnitName() + (StringUtils.isNotBlank(dbVo.getPropertyShowName()) ? dbVo.getPropertyShowName() : ""))) {
                    return CommonResponse.error("操作失败，存在编码[" + material.getCode() + "]相同，单位/规格型号不同的物料！");
                }
                repeatMaterialCode.add(material.getCode());
            }
            dbVo = materialCodeMap.get(material.getCode());
            if (null != dbVo && !StringUtils.equals(material.getName() + material.getUnitName() + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : ""), dbVo.getName() + dbVo.getUnitName() + (StringUtils.isNotBlank(dbVo.getPropertyShowName()) ? dbVo.getPropertyShowName() : ""))) {
                return CommonResponse.error("操作失败，存在编码[" + material.getCode() + "]相同，单位/规格型号不同的物料！");
            }
            // The last material per code wins in materialCode, which saveOrUpdate later uses for
            // the id comparison.
            materialCode.put(material.getCode(), material);
            if (null != material.getId()) {
                materialIds.add(material.getId());
            }
            //检验名称+单位+全部属性是否唯一
            spc.append("名称：").append(material.getName()).append("，单位：").append(material.getUnitName()).append("，属性：").append(material.getPropertyShowName());
            // The text key contains "null" when property text is missing, as StringBuilder appends
            // it; the second and later occurrences go to repeatNamePropertyUnit.
            if (!repeatNamePropertyUnitCheck.contains(spc.toString())) {
                repeatNamePropertyUnitCheck.add(spc.toString());
            } else {
                repeatNamePropertyUnit.add(spc.toString());
            }
            //判断必选的属性是否选择了
            if (CollectionUtils.isNotEmpty(material.getRelationList()) && MapUtils.isNotEmpty(requiredPropertyMap)) {
                // Runs only for materials with at least one relation; requiredIds ends up holding
                // the required property ids the material has no relation for.
                Set<Long> requiredIds = new HashSet<>(requiredPropertyMap.keySet());
                requiredIds.removeAll(material.getRelationList().stream().map(MaterialPropertyRelationVO::getPropertyId).collect(Collectors.toList()));
                if (CollectionUtils.isNotEmpty(requiredIds)) {
                    requireSpc.append("名称：").append(material.getName()).append("，单位：").append(material.getUnitName())
                            .append("属性：【");
                    for (Long propertyId : requiredIds) {
                        requireSpc.append(requiredPropertyMap.get(propertyId)).append("、");
                    }
                    // Each failing material adds an entry ending in "]、"; the final "、" is cut
                    // before the message is built.
                    requireSpc.append(requiredPropertyMap.values().stream().filter(item -> requiredIds.contains(item.getId())).map(MaterialCategoryPropertyVO::getName).collect(Collectors.joining("、"))).append("]、");
                }
            }
        }
        // Errors are reported in fixed order: repeated codes, then repeated name, unit and
        // property text, then missing required properties.
        if (repeatMaterialCode.size() > 0) {
            return CommonResponse.error("物资编码【" + StringUtils.join(repeatMaterialCode, ",") + "】重复");
        }
        if (repeatNamePropertyUnit.size() > 0) {
            return CommonResponse.error("存在重复的物资：【" + StringUtils.join(repeatNamePropertyUnit, "；") + "】");
        }
        if (requireSpc.length() > 0) {
            return CommonResponse.error("操作失败，物资【" + requireSpc.substring(0, requireSpc.length() - 1) + "】未设置必选属性！");
        }
        return null;
    }

    @PostMapping("/saveFromInvalidMaterial")
    public CommonResponse<List<MaterialVO>> saveFromInvalidMaterial(@RequestBody List<MaterialVO> saveOrUpdateVOs) {
        // Fresh collections are passed because only the checks and code generation matter here;
        // the stored-code and reference checks of saveOrUpdate do not run.
        CommonResponse checkResp = materialPreCheck(saveOrUpdateVOs, new HashMap<>(), new HashSet<>(), new HashSet<>(), new ArrayList<>());
        if (null != checkResp) return checkResp;
        List<MaterialVO> resp = service.saveFromInvalidMaterial(saveOrUpdateVOs);
        return CommonResponse.success("操作成功！", resp);
    }

    @RequestMapping(value = "/excelImportInfo", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response) {
        return service.excelImportInfo(request, response);
    }

    /**
     * Repeatedly fetches one material with no source_id and hands it to handAdd; the loop ends
     * only when no such row remains, so it relies on handAdd giving each row a source_id.
     */
    @GetMapping("/handleAdd")
    public void handleAdd() {
        boolean flag = true;
        QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
        query.isNull("source_id");
        query.last(" limit 1");
        while (flag) {
            MaterialEntity material = service.getOne(query);
            if (null != material) {
                service.handAdd(material);
            } else {
                flag = false;
            }
        }
    }
}
