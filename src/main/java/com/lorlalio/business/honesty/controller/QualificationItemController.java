/*
 * Exposes HTTP endpoints for creating, editing, reading, deleting, listing, exporting and enabling
 * or disabling qualification items, and passes storage work to the item service. The list and
 * lookup endpoints add the caller's tenant id from InvocationInfoProxy to the query. They can also
 * replace a single category filter with the ids returned by a like query on that category's inner
 * code, run through the category service. The lookup endpoint loads the tenant's categories once
 * into a map keyed by id. It passes that map to buildCategoryPathByInnerCode, which turns each
 * item's category inner code into a slash-separated name path shown before the item name.
 */
package com.lorlalio.business.honesty.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.honesty.bean.QualificationCategoryEntity;
import com.lorlalio.business.honesty.bean.QualificationItemEntity;
import com.lorlalio.business.honesty.service.IQualificationCategoryService;
import com.lorlalio.business.honesty.service.IQualificationItemService;
import com.lorlalio.business.honesty.vo.QualificationItemVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("qualificationItem")
public class QualificationItemController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IQualificationCategoryService categoryService;

    @Autowired
    private IBillCodeApi billCodeApi;

    private static final String BILL_CODE = "QUALIFICATION_ITEM_CODE";

    @Autowired
    private IQualificationItemService service;

    @Autowired
    private SessionManager sessionManager;



    /**
     * 保存或修改单据
     *
     */
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<QualificationItemVO> saveOrUpdate(@RequestBody QualificationItemVO saveOrUpdateVO) {
        // The whole VO is copied into an entity, and the id decides the branch: a non-null id
        // takes the partial update path, a null id takes the insert path.
        QualificationItemEntity entity = BeanMapper.map(saveOrUpdateVO, QualificationItemEntity.class);
        if (entity.getId() != null) {
            // Only name, code, remarks and the two audit columns are set, so enabled, category and
            // any other column keep their stored values; a null name, code or remarks in the
            // request is written as null.
            LambdaUpdateWrapper<QualificationItemEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(QualificationItemEntity::getId, entity.getId());
            updateWrapper.set(QualificationItemEntity::getTrawlingName, entity.getTrawlingName());
            updateWrapper.set(QualificationItemEntity::getTrawlingCode, entity.getTrawlingCode());
            updateWrapper.set(QualificationItemEntity::getRemarks, entity.getRemarks());

            updateWrapper.set(QualificationItemEntity::getUpdateTime, new Date());

            // The updater is taken from the invocation context, not from the request body.
            updateWrapper.set(QualificationItemEntity::getUpdateUserCode, InvocationInfoProxy.getUsercode());

            service.update(updateWrapper);
            // The update branch returns only a message, while the insert branch also returns the
            // mapped VO.
            return CommonResponse.success("保存或修改单据成功！");
        } else {
            // New items start with enabled set to 1, which replaces any enabled value sent in the
            // request.
            entity.setEnabled(1);
            service.saveOrUpdate(entity, false);
            // The mapping runs after the save call, so the returned VO reflects the entity as it
            // stands after saving.
            QualificationItemVO vo = BeanMapper.map(entity, QualificationItemVO.class);
            return CommonResponse.success("保存或修改单据成功！", vo);
        }
    }

    /**
     * 查询详情
     *
     */
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<QualificationItemVO> queryDetail(Long id) {
        // The lookup uses the primary key only, with no tenant condition.
        QualificationItemEntity entity = service.selectById(id);
        QualificationItemVO vo = BeanMapper.map(entity, QualificationItemVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除数据
     *
     */
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<QualificationItemVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (QualificationItemVO vo : vos) {

            }
        }
        // The ids of all posted VOs are collected into one list and removed in a single service
        // call.
        service.removeByIds(vos.stream().map(QualificationItemVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     *
     */
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<QualificationItemVO>> queryList(@RequestBody QueryParam param) {
        Map<String, Parameter> params = param.getParams();
        // Code, name and remarks are marked as fuzzy-match fields for the posted query.
        param.setFuzzyFields(Arrays.asList(new String[]{"trawlingCode", "trawlingName", "remarks"}));
        // The server puts its own tenant condition under tenantId, replacing any tenantId entry
        // the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A categoryId filter is expanded to related categories. If the value is blank, or the
        // category is not found, or the like query returns nothing, the entry stays as sent.
        // Example: if the query returns categories 5, 8 and 9, the filter becomes categoryId in
        // [5, 8, 9].
        if (params.get("categoryId") != null) {
            Object categoryId = params.get("categoryId").getValue();
            if (categoryId == null || !StringUtils.isNotBlank(categoryId.toString())) {

            } else {
                // A non-numeric categoryId makes Long.valueOf throw NumberFormatException out of
                // the handler.
                QualificationCategoryEntity categoryEntity = categoryService.selectById(Long.valueOf(categoryId.toString()));
                if (categoryEntity != null) {
                    QueryParam queryParam = new QueryParam();
                    queryParam.getParams().put("inner_code", new Parameter("like", categoryEntity.getInnerCode()));
                    List<QualificationCategoryEntity> labsubCategoryEntitys = categoryService.queryList(queryParam);
                    if (CollectionUtils.isNotEmpty(labsubCategoryEntitys)) {
                        // Categories with null ids are filtered out before the in-list is built.
                        List<Long> ids = labsubCategoryEntitys.stream().filter(s -> s.getId() != null).map(QualificationCategoryEntity::getId).collect(Collectors.toList());
                        param.getParams().put("categoryId", new Parameter("in", ids));
                    }
                }
            }
        }
        IPage<QualificationItemEntity> page = service.queryPage(param, false);
        // The current page, size and total are copied into a new Page typed for VOs, which is then
        // filled with the mapped records.
        IPage<QualificationItemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), QualificationItemVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出Excel文件
     *
     */
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        param.setFuzzyFields(Arrays.asList(new String[]{"trawlingCode", "trawlingName", "remarks"}));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and page size -1 are set on the same param before the list query runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<QualificationItemEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        // The list goes into the model under the key records, and the export writes through the
        // servlet response, which is why the handler returns void.
        ExcelExport.getInstance().export("QualificationItem-export.xlsx", beans, response);
    }

    /**
     * 查询参照列表数据
     *
     */
    @RequestMapping(value = "/refQualificationItemData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<QualificationItemVO>> refQualificationItemData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,@RequestParam(required = false) String relyCondition,
                                                                 String condition, String searchObject, String searchText) {
        // The query is built from request parameters rather than a posted body, and it adds
        // enabled = 1, so disabled items never appear in this lookup.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("enabled", new Parameter("eq", 1));

        // 查询所有分类（用于构建分类路径）
        QueryParam allCategoryqueryParam = new QueryParam();
        allCategoryqueryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // All categories of the tenant are loaded before the item query runs, and they later feed
        // the id map used to build name paths.
        List<QualificationCategoryEntity> allCategoryList = categoryService.queryList(allCategoryqueryParam);

        // 处理relyCondition参数
        if (StringUtils.isNotBlank(relyCondition)) {
            // relyCondition is read as key=value, and the text after the first '=' is parsed as
            // the category id; for example, categoryId=12 gives 12. A value with no '=' throws
            // ArrayIndexOutOfBoundsException, and a non-numeric value throws
            // NumberFormatException.
            Long categoryId = Long.parseLong(relyCondition.split("=")[1]);
            QualificationCategoryEntity categoryEntity = categoryService.selectById(categoryId);
            if (categoryEntity == null){
               // An unknown category ends the request with an error before any item query runs.
               return CommonResponse.error("当前分类不存在档案！");
            }
            String innerCode = categoryEntity.getInnerCode();

            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("inner_code", new Parameter("like", innerCode));
            List<QualificationCategoryEntity> labsubCategoryEntitys = categoryService.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(labsubCategoryEntitys)) {
                List<Long> ids = labsubCategoryEntitys.stream().filter(s -> s.getId() != null).map(QualificationCategoryEntity::getId).collect(Collectors.toList());
                // Items are limited to the category ids from the like query on the inner code; an
                // empty result leaves the items unfiltered by category.
                param.getParams().put("category_id", new Parameter("in", ids));
            }
        }

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }

        IPage<QualificationItemEntity> page = service.queryPage(param, false);
        IPage<QualificationItemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());

        // 转换数据并设置分类名称
        List<QualificationItemVO> itemVOS = BeanMapper.mapList(page.getRecords(), QualificationItemVO.class);

        // 构建分类映射缓存
        Map<Long, QualificationCategoryEntity> categoryMap = allCategoryList.stream()
                .filter(c -> c.getId() != null)
                .collect(Collectors.toMap(QualificationCategoryEntity::getId, c -> c));

        // 为每个item设置完整的分类路径
        itemVOS.forEach(aptitudeItemVO -> {
            // Each VO's categoryName becomes its category path, then a slash, then its own name;
            // for example, path A/B and name X give A/B/X. An unresolved category gives an empty
            // path, which produces "/X".
            Long categoryId = aptitudeItemVO.getCategoryId();
            String categoryName = buildCategoryPathByInnerCode(categoryId, categoryMap);
            aptitudeItemVO.setCategoryName(categoryName + "/" + aptitudeItemVO.getTrawlingName());
        });

        pageData.setRecords(itemVOS);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 根据innerCode构建完整的分类路径
     *
     * @param categoryId 当前分类ID
     * @param categoryMap 分类映射缓存
     * @return 完整的分类路径，用/分隔
     */
    private String buildCategoryPathByInnerCode(Long categoryId, Map<Long, QualificationCategoryEntity> categoryMap) {
        // Each early exit returns an empty string rather than null, so the caller's concatenation
        // never inserts the text null.
        if (categoryId == null){
            return "";
        }

        QualificationCategoryEntity currentCategory = categoryMap.get(categoryId);
        if (currentCategory == null || StringUtils.isBlank(currentCategory.getInnerCode())){
            return "";
        }

        // The pipe is escaped because split takes a regex. Each segment is looked up as a category
        // id, and the names follow the order of the segments. Example: 1|4|9, with names Root,
        // Safety and Permits, gives Root/Safety/Permits.
        String[] categoryIds = currentCategory.getInnerCode().split("\\|");
        List<String> categoryNames = new ArrayList<>();

        for (String id : categoryIds) {
            // Blank segments are skipped, and so are ids missing from the map, categories with
            // blank names and non-numeric segments, so a broken inner code shortens the path
            // instead of failing the request.
            if (StringUtils.isNotBlank(id)) {
                try {
                    Long parentId = Long.parseLong(id.trim());
                    QualificationCategoryEntity parentCategory = categoryMap.get(parentId);
                    if (parentCategory != null && StringUtils.isNotBlank(parentCategory.getCategoryName())) {
                        categoryNames.add(parentCategory.getCategoryName());
                    }
                } catch (NumberFormatException e) {
                    // 忽略解析失败的ID
                }
            }
        }

        // If no names were collected, the join returns an empty string.
        return String.join("/", categoryNames);
    }

    /**
     * 切換數據狀態
     */
    @RequestMapping(value = "/changeEnableState", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<String> changeEnableState(@RequestParam("id") Long id, @RequestParam("enabled") Integer enabled) {
        // The full entity is loaded, only enabled is changed, and the entity is saved back; the
        // integer passed in is stored as it is, with no range check.
        QualificationItemEntity entity = service.selectById(id);
        if (entity == null){
            return CommonResponse.error("单据不存在！");
        }
        entity.setEnabled(enabled);
        service.saveOrUpdate(entity, false);
        return CommonResponse.success("操作成功！");
    }

}
