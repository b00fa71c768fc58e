/*
 * Creates, edits and looks up subcontract item records, each tied to a category and a subject. The
 * save method checks the item code for duplicates, then takes one of two paths: a full insert of
 * an entity filled in from its category and the session user, or a column-by-column update by id.
 * The tree query loads items by id and may also load the categories listed in each item's
 * innerCode, depending on a system parameter. It then flattens categories and items into one list
 * of maps, where flag "1" marks a category and flag "2" marks an item.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.prosub.prosub.bean.CategoryDetailEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.bean.CategoryEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.CategoryDetailMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.ICategoryDetailService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.ICategoryService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("categoryDetailService")
public class CategoryDetailServiceImpl extends BaseServiceImpl<CategoryDetailMapper, CategoryDetailEntity> implements ICategoryDetailService {
    /**
     * The save method routes queryList, selectById, update and saveOrUpdate through this injected
     * service interface rather than calling them on this instance.
     */
    @Autowired
    private ICategoryDetailService service;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    @Autowired
    private SessionManager sessionManager;

    /**
     * Runs the custom SQL queries by id list and category id list, and the bulk update by
     * category.
     */
    @Autowired
    private CategoryDetailMapper labsubItemMapper;

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * Rule code that billCodeApi uses to generate a new item code when a record is inserted.
     */
    private static final String BILL_CODE = "LSI_CODE";

    /**
     * Parameter code read in queryWholeTreeItemsById; a value of "1" turns on the parent-category
     * lookup.
     */
    private final String PLANT_CODE = "P-su39U70181";

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ICategoryService labsubCategoryService;

    /**
     * Returns an error response, without saving, when the code check fails or code generation
     * fails. Otherwise it inserts or updates and returns a success response, with the saved VO
     * attached only on insert.
     */
    @Override
    public CommonResponse<LabsubItemVO> saveOrUpdateLabsubItem(LabsubItemVO saveorUpdateVO) {
        CategoryDetailEntity entity = BeanMapper.map(saveorUpdateVO, CategoryDetailEntity.class);
        QueryParam queryParam = new QueryParam();
        // Finds every existing row whose trawlingCode equals the requested code; the duplicate
        // checks below rely on this list.
        queryParam.getParams().put("trawlingCode", new Parameter("eq", saveorUpdateVO.getTrawlingCode()));
        List<CategoryDetailEntity> labsubItemEntities = service.queryList(queryParam);
        // On edit, a match counts as a duplicate only if the code changes. For example, if record
        // 5 has code A and the request changes it to B while B exists, the request fails. If the
        // code stays A, the row found is record 5 itself and is allowed.
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() != 0L) {
            if (StringUtils.isEmpty(saveorUpdateVO.getTrawlingCode())) {
                return CommonResponse.error("分包档案编码不能为空！");
            }
            CategoryDetailEntity labsubItemEntity = service.selectById(saveorUpdateVO.getId());
            if (!labsubItemEntity.getTrawlingCode().equals(saveorUpdateVO.getTrawlingCode())) {
                if (CollectionUtils.isNotEmpty(labsubItemEntities)) {
                    return CommonResponse.error("分包档案编码重复！");
                }
            }
        } else {
            // On insert, any existing row with the requested code rejects the request.
            if (CollectionUtils.isNotEmpty(labsubItemEntities)) {
                return CommonResponse.error("分包档案编码重复！");
            }
        }
        // An id that is null or 0 marks an insert; any other id takes the update branch.
        if (null == entity.getId() || entity.getId() == 0L) {
            // A code is requested even when the caller gave one. If the request fails, an error is
            // returned and nothing is saved.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (billCode.isSuccess()) {
                // The subject is copied from the category only when the caller gave none; if the
                // category is not found, the subject stays null.
                if (null == entity.getSubjectId()) {
                    Long categoryId = entity.getCategoryId();
                    CategoryEntity labsubCategoryEntity = labsubCategoryService.selectById(categoryId);
                    if (labsubCategoryEntity != null) {
                        entity.setSubjectId(labsubCategoryEntity.getSubjectId());
                        entity.setSubjectName(labsubCategoryEntity.getSubjectName());
                    }
                }

                // The generated code is used only when the caller's code is null; otherwise the
                // caller's code is kept.
                if (saveorUpdateVO.getTrawlingCode() == null) {
                    entity.setTrawlingCode(billCode.getData());
                }
                // New records always start enabled and owned by the current session user's
                // organization.
                entity.setEnabled(1);

                entity.setOrgId(sessionManager.getUserContext().getOrgId());
                entity.setOrgName(sessionManager.getUserContext().getOrgName());
                // The category is read again here to fill in its name, whether or not the subject
                // was copied above.
                CategoryEntity labsubCategoryEntity = labsubCategoryService.selectById(entity.getCategoryId());
                if (labsubCategoryEntity != null) {
                    entity.setCategoryName(labsubCategoryEntity.getCategoryName());
                }

            } else {
                return CommonResponse.error("分包档案编码生成失败！");
            }
        } else {
            // The update writes only the columns set below. categoryId, categoryName and enabled
            // are left unchanged, and the method returns here without reaching saveOrUpdate or
            // returning the entity.
            LambdaUpdateWrapper<CategoryDetailEntity> updateWrapper = new LambdaUpdateWrapper();
            updateWrapper.eq(BaseEntity::getId, saveorUpdateVO.getId());
            updateWrapper.set(CategoryDetailEntity::getTrawlingName, saveorUpdateVO.getTrawlingName());
            updateWrapper.set(CategoryDetailEntity::getPriceType, saveorUpdateVO.getPriceType());
            updateWrapper.set(CategoryDetailEntity::getUnitName, saveorUpdateVO.getUnitName());
            updateWrapper.set(CategoryDetailEntity::getJobContent, saveorUpdateVO.getJobContent());
            updateWrapper.set(CategoryDetailEntity::getOrgId, sessionManager.getUserContext().getOrgId());
            updateWrapper.set(CategoryDetailEntity::getOrgName, sessionManager.getUserContext().getOrgName());
            updateWrapper.set(CategoryDetailEntity::getSubjectId, saveorUpdateVO.getSubjectId());
            updateWrapper.set(CategoryDetailEntity::getTrawlingCode, saveorUpdateVO.getTrawlingCode());
            updateWrapper.set(CategoryDetailEntity::getSubjectName, saveorUpdateVO.getSubjectName());
            updateWrapper.set(CategoryDetailEntity::getRemarks, saveorUpdateVO.getRemarks());
            updateWrapper.set(BaseEntity::getUpdateTime, new Date());
            updateWrapper.set(BaseEntity::getUpdateUserCode, InvocationInfoProxy.getUsercode());
            service.update(updateWrapper);
            return CommonResponse.success("保存或修改单据成功！");
        }
        // Only the insert path reaches this point; the returned VO carries the generated code and
        // the copied category and subject fields.
        service.saveOrUpdate(entity, false);
        LabsubItemVO vo = BeanMapper.map(entity, LabsubItemVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @Override
    public List<LabsubItemVO> queryLabsubItemList(Page<LabsubItemVO> page, QueryWrapper wrapper) {
        // Paging and filtering come from the caller's Page and wrapper, which are passed straight
        // to the mapper query.
        return baseMapper.queryProsubItemList(page, wrapper);
    }

    /**
     * Returns an error response when no items are found, an innerCode is blank, or the category
     * lookup is required but returns nothing for more than one id.
     */
    @Override
    public CommonResponse<List<Map<String, Object>>> queryWholeTreeItemsById(String idStr, String type) {
        // idStr is comma separated, and duplicate ids are dropped, so "3,3,7" becomes [3, 7]. A
        // blank or non-numeric part makes Long.parseLong throw NumberFormatException.
        List<Long> idList = Arrays.stream(idStr.split(",")).map(Long::parseLong).distinct().collect(Collectors.toList());
        logger.info("LabsubItemServiceImpl***queryWholeTreeItemsById()方法***begin***param：id={}，type={}", idStr, type);
        Long tenantId = InvocationInfoProxy.getTenantid();
        List<Map<String, Object>> itemMapList = null;
        // lab 试验室委外
        if ("lab".equals(type)) {
            // Items are loaded only for type "lab"; any other type leaves the list null and ends
            // in the error below.
            itemMapList = labsubItemMapper.queryLabItemListByIds(idList, tenantId);
        }
        if (CollectionUtils.isEmpty(itemMapList)) {
            logger.error("查询不到档案数据，param：ids={}，type={}", idStr, type);
            return CommonResponse.error("查询不到档案数据");
        }

        Boolean queryCategoryFlag = false;
        // 根据系统参数配置，判断是否需要查询分类数据
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(PLANT_CODE);

        // The flag is set only when the parameter value is exactly "1". If the call fails or
        // returns no data, the flag defaults to true and the categories are queried anyway.
        if (response.isSuccess() && response.getData() != null) {
            if ("1".equals(response.getData().getValueData())) {
                queryCategoryFlag = true;
            }
        } else {
            logger.error("根据系统参数编码-{}，查询系统参数（档案来源数据是否查询父级分类）配置信息，失败原因：{}", PLANT_CODE, response.getMsg());
            queryCategoryFlag = true;
        }

        List<Map<String, Object>> categoryMapList = new ArrayList<>();
        if (queryCategoryFlag) {
            List<Long> categoryIdList = new ArrayList<>();
            for (Map<String, Object> itemMap : itemMapList) {
                String innerCode = MapUtils.getString(itemMap, "innerCode");
                if (StringUtils.isBlank(innerCode)) {
                    logger.error("查询到的innerCode为空，param：ids={}，type={}", idStr, type);
                    return CommonResponse.error("查询到的innerCode为空");
                }
                // innerCode holds category ids separated by "|", so "10|12|15" adds 10, 12 and 15.
                // A non-numeric part throws NumberFormatException.
                List<Long> categoryIds = Arrays.stream(innerCode.split("\\|")).map(Long::parseLong).collect(Collectors.toList());
                categoryIdList.addAll(categoryIds);
            }
            categoryIdList = categoryIdList.stream().distinct().collect(Collectors.toList());

            // lab 试验室委外
            if ("lab".equals(type)) {
                categoryMapList = labsubItemMapper.queryLabCategoryListByCategoryIds(categoryIdList, tenantId);
            }
            // An empty category result is an error only when more than one category id was
            // collected. With a single id, the method goes on and returns just the items.
            if (CollectionUtils.isEmpty(categoryMapList) && (categoryIdList.size() > 1)) {
                logger.error("查询不到分类数据");
                return CommonResponse.error("查询不到分类数据");
            }

            // distinct compares whole maps, so only rows whose every column matches are merged.
            categoryMapList = categoryMapList.stream().distinct().collect(Collectors.toList());
            // Category rows get flag "1" and no docId, and their id is taken from category_id so
            // they share an id space with the items' parent links.
            categoryMapList.forEach(categoryMap -> {
                categoryMap.put("flag", "1");
                categoryMap.put("docId", null);
                categoryMap.put("id", categoryMap.get("category_id"));
            });
        }
        itemMapList = itemMapList.stream().distinct().collect(Collectors.toList());
        // Each item keeps its own id as docId and takes category_id from parentId. As a result,
        // categoryId in the output points at the item's parent category.
        itemMapList.forEach(itemMap -> {
            itemMap.put("docId", Long.parseLong(itemMap.get("id").toString()));
            itemMap.put("flag", "2");
            itemMap.put("category_id", itemMap.get("parentId"));
        });

        // Categories come first and items follow, so each category appears in the list before the
        // items under it.
        ArrayList<Map<String, Object>> distinctList = new ArrayList<>();
        distinctList.addAll(categoryMapList);
        distinctList.addAll(itemMapList);

        List<Map<String, Object>> resList = new ArrayList<>();
        // Each row is copied into a fixed set of output keys. Keys missing from a row, such as
        // trawling_name on a category, come out as null, and empty maps are skipped.
        for (Map<String, Object> en : distinctList) {
            if (MapUtils.isEmpty(en)) {
                continue;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("flag", en.get("flag"));
            map.put("detailName", en.get("trawling_name"));
            map.put("unitName", en.get("unit_name"));
            map.put("detailUnit", en.get("unit_name"));
            map.put("priceType", en.get("price_type"));
            map.put("jobContent", en.get("job_content"));
            map.put("id", en.get("id"));
            map.put("detailCode", en.get("trawling_code"));
            map.put("remarks", en.get("remarks"));
            map.put("parentId", en.get("parentId"));

            map.put("categoryId", en.get("category_id"));
            map.put("docId", en.get("docId"));
            map.put("unitId", null);

            resList.add(map);
        }
        // The full result is logged pretty-printed, with null values kept so that every output key
        // is visible.
        logger.info("LabsubItemServiceImpl***queryWholeTreeItemsById()方法***end***查询档案数据成功，查询结果-{}", JSONObject.toJSONString(resList,
                SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue));
        return CommonResponse.success("查询档案数据成功", resList);
    }

    /**
     * 根据分类 id 更新档案中的分包科目信息
     *
     * @param categoryId  分类 id
     * @param subjectId   分包科目 id
     * @param subjectName 分包科目名称
     * @return 更新操作的响应结果
     */
    @Override
    public CommonResponse updateByCategoryId(Long categoryId, Long subjectId, String subjectName) {
        // The row count returned by the mapper is not checked; success is returned in every case
        // where the update does not throw.
        labsubItemMapper.updateByCategoryId(categoryId, subjectId, subjectName);
        return CommonResponse.success();
    }
}
