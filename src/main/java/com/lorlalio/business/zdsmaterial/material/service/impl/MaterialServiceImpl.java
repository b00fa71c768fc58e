/*
 * Manages material master records per tenant on top of BaseServiceImpl's list and batch-save
 * helpers, with the material property relations kept beside each record. Matching treats a
 * material as the same when name, unit id and property show name agree, and checkUnitAndProperty
 * supplies those candidates to materialCheck, addNewMaterialsFromBill and saveFromInvalidMaterial,
 * which then either reuse stored rows or insert new ones. New codes come from
 * generateMaterialCodeBatchNew, which joins the category code, the unit code and one two-digit
 * option sequence per category property. When a show name arrives without relations,
 * analyMaterialRelation parses relations from it. updatePropertyAndValues and
 * updateByPropertyValueDel carry category property edits back to materials, disabling them and
 * blocking those that bills reference. Tenant id and user code are read from InvocationInfoProxy
 * on every call instead of being kept on the service.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertyEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertySubItemEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialPropertyRelationEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialSourceEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialMapper;
import com.lorlalio.business.zdsmaterial.material.service.ICommonSNService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertyService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertySubItemService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialPropertyRelationService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialSourceService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertyVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialPropertyRelationVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialSourceVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.business.pro.income.utils.DetailIndexExcelReader;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.api.IUnitApi;
import com.lorlalio.foundation.share.vo.UnitShareVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Registered under the bean name materialService; generic list, update and batch-save calls go
 * through BaseServiceImpl typed to MaterialMapper and MaterialEntity, while the separately
 * injected mapper field serves the custom count, page and status statements.
 */
@Service("materialService")
public class MaterialServiceImpl extends BaseServiceImpl<MaterialMapper, MaterialEntity> implements IMaterialService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Stores material-to-property-option links; saveOrUpdateMaterials, deleteBatch,
     * addNewMaterialsFromBill, saveExcelImport, handAdd and updatePropertyAndValues each write or
     * remove rows here alongside the material rows.
     */
    @Autowired
    private IMaterialPropertyRelationService materialPropertyRelationService;

    @Autowired
    private MaterialMapper mapper;

    @Autowired
    private IBillTypeApi billTypeApi;
    /**
     * Bill type code sent with each checkQuotes call in this class; the answer maps material id
     * strings to "true" for materials that bills reference.
     */
    private static final String BILL_TYPE_CODE = "EJCBT202311000003";

    @Autowired
    private IUserApi userApi;

    @Autowired
    private ICommonSNService commonSNService;

    /**
     * Full-width separators: analyMaterialRelation splits a show name on these into name and value
     * pairs, and updatePropertyAndValues rebuilds show names with the same two literals, so the
     * two must stay identical for a rebuilt name to parse again.
     */
    private final String propertySeperator = "；"; //全角分号
    private final String propertyNameValueSep = "："; //全角冒号

    @Autowired
    private IMaterialCategoryPropertyService propertyService;
    @Autowired
    private IMaterialCategoryPropertySubItemService propertySubItemService;

    /**
     * Parameter code read in addNewMaterialsFromBill; when its value data is "1", materials newly
     * created from a bill start as not valid instead of valid.
     */
    private final String MATERIAL_NEED_AUDIT_PARAM = "P-GS7K600001";
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private IMaterialSourceService materialSourceService;
    @Autowired
    private IMaterialCategoryService materialCategoryService;
    @Autowired
    private IUnitApi unitApi;

    /**
     * 根据分类id列表查询物资信息
     * @param categoryIds
     * @return
     */
    @Override
    public List<MaterialVO> queryListByCategoryId(List<Long> categoryIds) {
        // Returns the current tenant's unblocked, undeleted materials in the given categories;
        // when nothing matches the result is an empty list, not null.
        List<MaterialVO> resp= new ArrayList<>();
        QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
        query.in("category_id", categoryIds);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq("blocked_flag", 0);
        query.eq("dr", BaseVO.DR_UNDELETE);
        List<MaterialEntity> list = super.list(query);
        if(CollectionUtils.isNotEmpty(list)){
            resp = BeanMapper.mapList(list, MaterialVO.class);
        }
        return resp;
    }

    /**
     * Uses the same tenant, blocked and deleted filters as queryListByCategoryId but matches on
     * code; materialCodeCheck and addNewMaterialsFromBill call it to learn which codes the tenant
     * already has.
     */
    @Override
    public List<MaterialVO> getByCodes(List<String> codes) {
        List<MaterialVO> resp = new ArrayList<>();
        QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
        query.in("code", codes);
        query.eq("blocked_flag", 0);
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        List<MaterialEntity> list = super.list(query);
        if (CollectionUtils.isNotEmpty(list)) {
            resp = BeanMapper.mapList(list, MaterialVO.class);
        }
        return resp;
    }

    /**
     * Finds stored materials that duplicate the given ones: for each category, an OR branch holds
     * one clause per input row requiring the same name, the same unit id and the same show name,
     * or a NULL show name when the input's is blank. The whole OR group is ANDed with tenant and
     * blocked_flag 0, and dr and valid_flag are not filtered, so rows that are not valid or are
     * voided can come back as duplicates.
     */
    @Override
    public List<MaterialVO> checkUnitAndProperty(List<MaterialVO> saveOrUpdateVOs, boolean checkId) {
        // Grouping puts each category's row clauses under a single category_id condition;
        // groupingBy throws on a null category id, so every row needs one.
        Map<Long, List<MaterialVO>> categoryUnitIdMap = saveOrUpdateVOs.stream().collect(Collectors.groupingBy(MaterialVO::getCategoryId));
        QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq("blocked_flag", 0);
        query.and(q -> {
            for (Long categoryId: categoryUnitIdMap.keySet()) {
                q.or(qs -> qs.eq("category_id", categoryId).and(qss -> {
                    for (MaterialVO m : categoryUnitIdMap.get(categoryId)) {
                        // With checkId, a row that already has an id leaves itself out through id
                        // <> its id, so a stored material is not reported as its own duplicate;
                        // saveFromInvalidMaterial passes true, while materialCheck and
                        // addNewMaterialsFromBill pass false.
                        if (null != m.getId() && checkId) {
                            qss.or(qssi -> {
                                qssi.eq("name", m.getName()).eq("unit_id", m.getUnitId()).ne("id", m.getId());
                                // A blank input show name matches only rows whose column is NULL.
                                if (StringUtils.isBlank(m.getPropertyShowName())) {
                                    qssi.isNull("property_show_name");
                                } else {
                                    qssi.eq("property_show_name", m.getPropertyShowName());
                                }
                            });
                        } else {
                            qss.or(qssi -> {
                                qssi.eq("name", m.getName()).eq("unit_id", m.getUnitId());
                                if (StringUtils.isBlank(m.getPropertyShowName())) {
                                    qssi.isNull("property_show_name");
                                } else {
                                    qssi.eq("property_show_name", m.getPropertyShowName());
                                }
                            });
                        }
                    }
                }));
            }
        });
        // The rows come back as VOs without relation lists, and each caller builds its own
        // composite key from name, unit id and show name to find them.
        List<MaterialEntity> dbList = super.list(query);
        return BeanMapper.mapList(dbList, MaterialVO.class);
    }

    /**
     * Rows that have an id are updates, so their old relations are deleted first; rows without an
     * id get a new IdWorker id and start valid. Every relation in the lists is then inserted fresh
     * under its material's id, and the saved materials are returned as VOs.
     */
    @Override
    public List<MaterialVO> saveOrUpdateMaterials(List<MaterialVO> saveOrUpdateVOs) {
        List<Long> delRelationMaterialIds = new ArrayList<>();
        saveOrUpdateVOs.stream().forEach(item -> {
            if (null != item.getId()) {
                //更新物资id
                delRelationMaterialIds.add(item.getId());
            } else {
                // The id has to be assigned before the relation loop below, because each relation
                // copies it as its material id.
                item.setId(IdWorker.getId());
                //默认物料有效
                item.setValidFlag(ZDSMaterialCommonEnums.物资是否生效_是.getCode());
            }
            //保存关联关系
            item.getRelationList().forEach(r -> {
                r.setMaterialId(item.getId());
                // Clearing the relation id and audit fields makes each relation save as a new row,
                // and rowState is set to "add" on all of them.
                r.setId(null);
                r.setCreateUserCode(null);
                r.setCreateTime(null);
                r.setUpdateUserCode(null);
                r.setUpdateTime(null);
                r.setRowState("add");
            });
        });
        //清空历史关系数据
        if (CollectionUtils.isNotEmpty(delRelationMaterialIds)) {
            // This deletion must come before the relation batch below; otherwise an updated
            // material's reinserted relations would sit beside its old ones.
            materialPropertyRelationService.deleteByMaterialIds(delRelationMaterialIds);
        }
        // The relations to save are collected from the mapped entities rather than from the VOs.
        List<MaterialEntity> saveList = BeanMapper.mapList(saveOrUpdateVOs, MaterialEntity.class);
        List<MaterialPropertyRelationEntity> saveRelations = new ArrayList<>();
        saveList.stream().filter(s -> CollectionUtils.isNotEmpty(s.getRelationList()))
                .forEach(m -> {
                    saveRelations.addAll(m.getRelationList());
                });
        // The batch size equals the list size, so everything goes in one batch; a false result
        // throws before any relation is written.
        boolean saveSuc = super.saveOrUpdateBatch(saveList, saveList.size(), false);
        if (!saveSuc) {
            throw new BusinessException("保存物资明细失败！");
        }
        if (CollectionUtils.isNotEmpty(saveRelations)) {
            boolean saveRelationSuc = materialPropertyRelationService.saveOrUpdateBatch(saveRelations, saveList.size(), false);
            if (!saveRelationSuc) {
                throw new BusinessException("保存物资明细属性关系失败！");
            }
        }
        return BeanMapper.mapList(saveList, MaterialVO.class);
    }

    @Override
    public void deleteBatch(List<Long> ids) {
        materialPropertyRelationService.deleteByMaterialIds(ids);
        super.removeByIds(ids);
    }

    @Override
    public List<MaterialVO> queryDetailList(List<Long> ids, boolean queryRelations) {
        // Reads by id only, with no tenant, deleted or blocked filter. With queryRelations, each
        // material gets its relations and a snapshot of its unit id and show name, which
        // saveFromInvalidMaterial later compares against. The snapshot is taken whether or not
        // relations exist for the given ids.
        List<MaterialVO> resp = new ArrayList<>();
        QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
        query.in("id", ids);
        List<MaterialEntity> entities = super.list(query);
        resp= BeanMapper.mapList(entities, MaterialVO.class);
        if (queryRelations) {
            List<MaterialPropertyRelationVO> relations = materialPropertyRelationService.getAllByMaterialIds(ids);
            if (CollectionUtils.isNotEmpty(relations)) {
                Map<Long, List<MaterialPropertyRelationVO>> materialRelationMap = relations.stream().collect(Collectors.groupingBy(MaterialPropertyRelationVO::getMaterialId));
                resp.stream().forEach(m -> {
                    // A material that has no relation rows keeps whatever relation list the
                    // mapping gave it.
                    if (materialRelationMap.containsKey(m.getId())) {
                        m.setRelationList(materialRelationMap.get(m.getId()));
                    }
                });
            }
            resp.stream().forEach(m -> {
                m.setOldUnitId(m.getUnitId());
                m.setOldPropertyShowName(m.getPropertyShowName());
            });
        }
        return resp;
    }

    @Override
    public long countMaterial(Map<String, Object> params) {
        return mapper.countMaterial(params);
    }

    @Override
    public List<MaterialVO> pageList(Map<String, Object> params) {
        return mapper.pageList(params);
    }

    @Override
    public List<MaterialVO> materialCheck(List<MaterialVO> checkVos, boolean generateCode) {
        //匹配数据
        List<MaterialVO> matchVos = checkUnitAndProperty(checkVos, false);
        // The key joins name, unit id and show name, with a blank show name adding nothing, e.g.
        // name "Bolt", unit id 12 and show name "Size：M" give "Bolt12Size：M"; category is not part
        // of this key. A null unit id makes toString throw. When two stored rows share a key, the
        // merge keeps the one whose validFlag is 1 and otherwise keeps the first.
        Map<String, MaterialVO> matchMap = matchVos.parallelStream().collect(Collectors.toMap(
                item -> item.getName() + item.getUnitId().toString() + (StringUtils.isNotBlank(item.getPropertyShowName()) ? item.getPropertyShowName() : ""),
                item -> item,
                (o, n) -> {
                    if (null != o.getValidFlag() && Integer.valueOf("1").equals(o.getValidFlag())) {
                        return o;
                    }
                    if (null != n.getValidFlag() && Integer.valueOf("1").equals(n.getValidFlag())) {
                        return n;
                    }
                    return o;
                }
        ));
        List<MaterialVO> resp = new ArrayList<>();
        List<Long> idList = new ArrayList<>();
        MaterialVO matchVo = null;
        Map<String, String> nameRepeatMap = new HashMap<>();
        // Codes are assigned before the code lookup below so that candidates without a code get
        // one to check, and candidates that already had a code are given a generated one as well.
        if (generateCode) {
            generateMaterialCodeBatchNew(checkVos);
        }
        QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
        // Loads the tenant's undeleted, unblocked materials that share any candidate's code.
        query.in("code", new ArrayList<>(checkVos.stream().map(MaterialVO::getCode).collect(Collectors.toSet())));
        query.in("dr", BaseVO.DR_UNDELETE);
        query.in("blocked_flag", 0);
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        List<MaterialEntity> dbList = super.list(query);
        Map<String, List<MaterialVO>> materialCodeMap = new HashMap<>();
        List<MaterialVO> repeatVos = null;
        if (CollectionUtils.isNotEmpty(dbList)) {
            List<MaterialVO> vos = BeanMapper.mapList(dbList, MaterialVO.class);
            materialCodeMap.putAll(vos.stream().collect(Collectors.groupingBy(MaterialVO::getCode, Collectors.toList())));
        }
        for (MaterialVO material : checkVos) {
            // When several candidates hit the same stored row, that same stored object is added to
            // the result once for each of them.
            matchVo = matchMap.get(material.getName() + material.getUnitId().toString() + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : ""));
            if (null != matchVo) {
                matchVo.setMatchFlag(true);
                matchVo.setHasNewPropertyVal(0);
                resp.add(matchVo);
            } else {
                material.setMatchFlag(false);
                material.setId(IdWorker.getId());
                resp.add(material);
            }
            //检查是否存在重复编码
            repeatVos = materialCodeMap.get(material.getCode());
            if (CollectionUtils.isNotEmpty(repeatVos)) {
                for (MaterialVO repeatVo : repeatVos) {
                    if (!StringUtils.equals(material.getName() + material.getUnitName() + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : ""), repeatVo.getName() + repeatVo.getUnitName() + (StringUtils.isNotBlank(repeatVo.getPropertyShowName()) ? repeatVo.getPropertyShowName() : ""))) {
                        throw new BusinessException("操作失败，存在编码[" + material.getCode() + "]相同，单位/规格型号不同的物料！");
                    }
                }
            } else {
                materialCodeMap.put(material.getCode(), new ArrayList<>());
            }
            materialCodeMap.get(material.getCode()).add(material);
        }
        return resp;
    }

    /**
     * Compares the given materials against stored rows with the same code on name, unit name and
     * show name, throwing on the first difference; only the first stored row per code is compared,
     * and the candidates are not compared with one another.
     */
    private void materialCodeCheck(List<MaterialVO> checkVos) {
        List<String> codeList = checkVos.stream().map(MaterialVO::getCode).collect(Collectors.toList());
        List<MaterialVO> dbCodeList = getByCodes(codeList);
        if (CollectionUtils.isNotEmpty(dbCodeList)) {
            Map<String, MaterialVO> dbCodeMap = dbCodeList.stream().collect(Collectors.toMap(item -> item.getCode(), item -> item, (v1, v2) -> v1));
            MaterialVO dbVo = null;
            for (MaterialVO m : checkVos) {
                dbVo = dbCodeMap.get(m.getCode());
                if (null != dbVo && !StringUtils.equals(m.getName() + m.getUnitName() + (StringUtils.isNotBlank(m.getPropertyShowName()) ? m.getPropertyShowName() : ""), dbVo.getName() + dbVo.getUnitName() + (StringUtils.isNotBlank(dbVo.getPropertyShowName()) ? dbVo.getPropertyShowName() : ""))) {
                    throw new BusinessException("存在编码[" + m.getCode() + "]相同，单位/规格型号不同的物料！");
                }
            }
        }
    }

    /**
     * 批量物资明细编码生成.
     * 将ai识别的物料转义，转义逻辑为：物资分类编码+计量单位编码+属性对应顺序号(2位)
     * 属性顺序号使用物料属性对应的选项排序的排序值
     * 物资分类编码使用后台的分类编码
     * @param emptyCodeList
     */
    @Override
    public void generateMaterialCodeBatchNew(List<MaterialVO> emptyCodeList) {
        // Category, property and option data for the whole batch is fetched once, keyed by
        // category id, instead of once per material.
        List<Long> categoryIds = new ArrayList<>(emptyCodeList.stream().map(item -> item.getCategoryId()).collect(Collectors.toSet()));
        List<MaterialCategoryVO> categoryVOS = materialCategoryService.getAllByIds(categoryIds);
        Map<Long, MaterialCategoryVO> categoryMap = categoryVOS.stream().collect(Collectors.toMap(item -> item.getId(), Function.identity()));
        Map<Long, List<MaterialCategoryPropertyVO>> propertyMap = propertyService.getAllByCategoryIds(categoryIds, 1);
        Map<Long, List<MaterialCategoryPropertySubItemVO>> itemMap = propertySubItemService.getAllByCategoryIds(categoryIds, 1);

        // Unit codes come from the shared unit API. A failed response aborts at once, and a unit
        // id missing from the returned data aborts when the loop reaches that material.
        List<Long> unitIds = emptyCodeList.stream().map(MaterialVO::getUnitId).distinct().collect(Collectors.toList());
        CommonResponse<List<UnitShareVO>> unitResp = unitApi.getAllByIds(unitIds);
        if (!unitResp.isSuccess()) {
            logger.error("物料编码生成失败, 根据计量单位Id-{}获取计量单位信息失败:{}", JSONObject.toJSONString(unitIds), JSONObject.toJSONString(unitResp));
            throw new BusinessException("编码生成失败，获取计量单位信息失败！");
        }
        Map<Long, UnitShareVO> unitMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(unitResp.getData())) {
            unitMap.putAll(unitResp.getData().stream().collect(Collectors.toMap(BaseVO::getId, Function.identity())));
        }

        Set<Long> seqedCategory = new HashSet<>();
        List<MaterialCategoryPropertyVO> propertyList = null;
        MaterialCategoryVO category = null;
        // A single buffer serves every material and is reset at the top of each pass, together
        // with the two per-material maps.
        StringBuffer sp = new StringBuffer();
        Map<Long, MaterialPropertyRelationVO> materialPropertyMap = new HashMap<>();
        Map<Long, MaterialCategoryPropertySubItemVO> itemIdMap = new HashMap<>();
        MaterialCategoryPropertySubItemVO tmpItem = null;
        MaterialPropertyRelationVO tmpRelation = null;
        Map<String, String> materialCodeMap = new HashMap<>();
        // The code is built as category code + unit code + one two-digit segment per category
        // property, in ascending property sequence. Example: category code "A01", unit code "KG",
        // and two properties with sequences 1 and 2, where the material picked the option with
        // sequence 3 for the first and nothing for the second: "A01" + "KG" + "03" + "00" =
        // "A01KG0300".
        for (MaterialVO material : emptyCodeList) {
            sp.setLength(0);
            // 清空
            materialPropertyMap.clear();
            itemIdMap.clear();
            // A material with the same category id, name, unit id and show name as one already
            // coded earlier in this batch reuses that code, so duplicates in one call get
            // identical codes without a rebuild.
            if (materialCodeMap.containsKey(material.getCategoryId().toString() + material.getName() + (null != material.getUnitId() ? material.getUnitId().toString() : "") + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : ""))) {
                material.setCode(materialCodeMap.get(material.getCategoryId().toString() + material.getName() + (null != material.getUnitId() ? material.getUnitId().toString() : "") + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : "")));
                continue;
            }
            // The category and its property list must be present in the fetched maps; the category
            // also fills in a blank category code or category name on the material.
            category = categoryMap.get(material.getCategoryId());
            propertyList = propertyMap.get(material.getCategoryId());
            if (StringUtils.isBlank(material.getCategoryCode())) {
                material.setCategoryCode(category.getCode());
            }
            if (StringUtils.isBlank(material.getCategoryName())) {
                material.setCategoryName(category.getName());
            }
            if (!seqedCategory.contains(material.getCategoryId())) {
                // Sorting by ascending sequence makes the segment order follow property order, and
                // the sorted list is put back under the category id.
                propertyList = propertyList.stream().sorted((v1, v2) -> v1.getSequence() - v2.getSequence()).collect(Collectors.toList());
                propertyMap.put(category.getId(), propertyList);
            }
            if (CollectionUtils.isNotEmpty(material.getRelationList())) {
                // Relations are indexed by property id, and a material without relations keeps the
                // cleared map, so all of its segments become "00". This line is outside the try,
                // so two relations with the same property id throw straight to the caller.
                materialPropertyMap = material.getRelationList().stream().collect(Collectors.toMap(item -> item.getPropertyId(), Function.identity()));
            }
            sp.append(category.getCode());//物料分类编码
            if (!unitMap.containsKey(material.getUnitId())) {
                logger.error("物料编码生成失败, 根据计量单位Id-{}未计量单位信息失败", material.getUnitId());
                throw new BusinessException("编码生成失败，获取计量单位信息失败！");
            }
            sp.append(unitMap.get(material.getUnitId()).getUnitCode());//计量单位编码
            try {
                for (MaterialCategoryPropertyVO property: propertyList) {
                    //属性规则：选中的属性值取其选项的排序值，未选择或无匹配选项时给定值=00
                    if (materialPropertyMap.containsKey(property.getId())) {
                        // The property's options go into a per-material id map; itemMap needs an
                        // entry for every property the material has a relation for, or this line
                        // throws into the catch below.
                        itemIdMap.putAll(itemMap.get(property.getId()).stream().collect(Collectors.toMap(item -> item.getId(), Function.identity())));
                        tmpRelation = materialPropertyMap.get(property.getId());
                        if (null != tmpRelation && null != tmpRelation.getPropertyItemId() && itemIdMap.containsKey(tmpRelation.getPropertyItemId())) {
                            tmpItem = itemIdMap.get(tmpRelation.getPropertyItemId());
                            if (null == tmpItem) {
                                logger.error("属性：{}下未找到Id:{}的属性值", property.getId(), JSONObject.toJSONString(materialPropertyMap.get(property.getId())));
                                return;
                            }
                            //排序值不足两位时前补0
                            if (tmpItem.getSequence() < 10) {
                                sp.append("0");
                            }
                            sp.append(tmpItem.getSequence());
                        } else {
                            sp.append("00");
                        }
                    } else {
                        sp.append("00");
                    }
                }
                material.setCode(sp.toString());
                // The finished code is stored under the same composite key that the check at the
                // top of the loop uses.
                materialCodeMap.put(material.getCategoryId().toString() + material.getName() + (null != material.getUnitId() ? material.getUnitId().toString() : "") + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : ""), material.getCode());
            } catch (Exception e) {
                // Any exception while building the property segments is logged and aborts code
                // generation with a BusinessException.
                logger.error("ERR--------物料AI识别 编码生成失败：{}, itemIds:{}", JSONObject.toJSONString(material), JSONObject.toJSONString(itemIdMap.keySet()));
                logger.error("ERR--------物料AI识别 编码生成异常：", e);
                throw new BusinessException("编码生成失败！");
            }
        }
    }

    @Override
    public void updateMaterialStatusByCategory(List<Long> categoryIds, Integer blockStatus, Integer enabled, Integer beforeBlockStatus, String newCategoryName, List<Long> excludeMaterialIds) {
        // The update goes to the mapper with the current user code, and an empty exclusion list
        // becomes null before the call.
        mapper.updateMaterialStatusByCategory(categoryIds, blockStatus, enabled, beforeBlockStatus, newCategoryName,  CollectionUtils.isNotEmpty(excludeMaterialIds) ? excludeMaterialIds : null, InvocationInfoProxy.getUsercode());
    }

    @Override
    public void updateCategoryName(Long categoryId, String newCategoryName, List<Long> noIncludeMaterialIds) {
        // Handles an empty exclusion list the same way as updateMaterialStatusByCategory, passing
        // null in its place.
        mapper.updateCategoryName(categoryId, newCategoryName, CollectionUtils.isNotEmpty(noIncludeMaterialIds) ? noIncludeMaterialIds : null, InvocationInfoProxy.getUsercode());
    }

    @Override
    public List<Long> updateMaterialByProperty(List<Long> stopUsePropertyIds, String newCategoryName, Integer enabled, Integer blockFlag) {
        List<Long> materialIds = new ArrayList<>();
        List<MaterialPropertyRelationVO> relations = materialPropertyRelationService.getAllByPropertyIds(stopUsePropertyIds);
        materialIds = relations.stream().map(MaterialPropertyRelationVO::getMaterialId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(materialIds)) {
            mapper.updateMaterialEnableStatus(materialIds, newCategoryName, enabled, blockFlag, InvocationInfoProxy.getUsercode());
        }
        return materialIds;
    }

    /**
     * 接收业务单据发送的物资明细
     * @param dataList
     */
    @Override
    public List<MaterialVO> addNewMaterialsFromBill(List<MaterialVO> dataList) {
        // Each pushed row is either an existing material in the same category with the same name,
        // unit id and show name, which only gets a fresh update time and, if it is not yet valid,
        // a new source record; or a new material, saved with the validity set by the audit
        // parameter, its relations, a source record and a code. Source records for the source pids
        // involved are deleted and then rewritten.
        logger.info("待处理新增物资列表：{}", JSONObject.toJSONString(dataList, SerializerFeature.PrettyFormat));
        List<MaterialVO> resp = new ArrayList<>();
        List<MaterialVO> exsistList = checkUnitAndProperty(dataList, false);
        List<MaterialVO> saveList = new ArrayList<>();
        // Key is the category id followed by the materialCheck key, with the same preference for a
        // valid row as in materialCheck.
        Map<String, MaterialVO> exsitMap = exsistList.stream().collect(Collectors.toMap(
                item -> item.getCategoryId().toString() + item.getName() + item.getUnitId().toString() + (StringUtils.isNotBlank(item.getPropertyShowName()) ? item.getPropertyShowName() : ""),
                item -> item,
                (o, n) -> {
                    if (null != o.getValidFlag() && Integer.valueOf("1").equals(o.getValidFlag())) {
                        return o;
                    }
                    if (null != n.getValidFlag() && Integer.valueOf("1").equals(n.getValidFlag())) {
                        return n;
                    }
                    return o;
                }
                ));
        List<MaterialSourceVO> saveSourceVos = new ArrayList<>();
        // The tenant's codes already in use; a new row whose code is taken, or repeats the code of
        // an earlier new row in this call, has its code cleared and gets a generated one instead.
        List<String> codeList = new ArrayList<>(dataList.stream().map(MaterialVO::getCode).collect(Collectors.toSet()));
        Set<String> existsCode = new HashSet<>();
        if (CollectionUtils.isNotEmpty(codeList)) {
            List<MaterialVO> dbCodeList = getByCodes(codeList);
            existsCode = dbCodeList.stream().map(MaterialVO::getCode).collect(Collectors.toSet());
        }
        Integer materialValidFlag = ZDSMaterialCommonEnums.物资是否生效_是.getCode();
        // New materials default to valid. If the parameter is read successfully, value data "1"
        // makes them start not valid and any other value keeps them valid; a failed read is only
        // logged.
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(MATERIAL_NEED_AUDIT_PARAM);
        if (response.isSuccess() && response.getData() != null) {
            materialValidFlag = "1".equals(response.getData().getValueData()) ? ZDSMaterialCommonEnums.物资是否生效_否.getCode() : ZDSMaterialCommonEnums.物资是否生效_是.getCode();
        } else {
            logger.error("获取业务单据推送来的物资是否需要准入参数请求失败，失败原因：" + response.getMsg());
        }
        MaterialVO tmpMaterial = null;
        MaterialSourceVO sourceInfo = null;
        List<MaterialVO> emptyCodeList = new ArrayList<>();
        //判断物资属性值是否审核
        List<Long> validPropertyValIds = new ArrayList<>();
        List<MaterialPropertyRelationVO> saveRelationVos = new ArrayList<>();
        Set<Long> sourceIds = new HashSet<>();
        List<String> repeatItem = new ArrayList<>();
        for (MaterialVO material : dataList) {
            // Category id is part of this key, so the same name and unit in another category
            // counts as a new material here, unlike in materialCheck.
            tmpMaterial = exsitMap.get(material.getCategoryId().toString() + material.getName() + material.getUnitId().toString() + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : ""));
            if (null != tmpMaterial) {
                //若存在相同数据则更新更新时间
                tmpMaterial.setUpdateTime(new Date());
                tmpMaterial.setUpdateUserCode(InvocationInfoProxy.getUsercode());
                saveList.add(tmpMaterial);
                // A stored material that is not yet valid is set to the not-valid code and linked
                // to this row's first source record, while a valid one is only touched.
                // getSourceList must therefore hold at least one element.
                if (!ZDSMaterialCommonEnums.物资是否生效_是.getCode().equals(tmpMaterial.getValidFlag())) {
                    tmpMaterial.setValidFlag(ZDSMaterialCommonEnums.物资是否生效_否.getCode());
                    sourceInfo = material.getSourceList().get(0);
                    sourceInfo.setMaterialId(tmpMaterial.getId());
                    saveSourceVos.add(sourceInfo);
                    sourceIds.add(sourceInfo.getSourcePid());
                }
                continue;
            }
            //如果同一请求相同 只保留一条信息
            if (repeatItem.contains(material.getName() + material.getUnitId().toString() + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : ""))) {
                continue;
            }
            repeatItem.add(material.getName() + material.getUnitId().toString() + (StringUtils.isNotBlank(material.getPropertyShowName()) ? material.getPropertyShowName() : ""));
            material.setValidFlag(materialValidFlag);
            //物资明细属性关系  有变化重新生成物资明细属性关系信息
            if (StringUtils.isNotBlank(material.getPropertyShowName())) {
                if (CollectionUtils.isNotEmpty(material.getRelationList())) {
                    material.getRelationList().stream().forEach(relation -> {
                        relation.setId(IdWorker.getId());
                        relation.setMaterialId(material.getId());
                        relation.setCategoryId(material.getCategoryId());
                        if (null != relation.getHasNewPropertyVal() && 1 == relation.getHasNewPropertyVal()) {
                            validPropertyValIds.add(relation.getPropertyItemId());
                        }
                        saveRelationVos.add(relation);
                    });
                } else {
                    List<MaterialPropertyRelationEntity> relations = analyMaterialRelation(material);
                    if (CollectionUtils.isNotEmpty(relations)) {
                        relations.stream().forEach(relation -> {
                            relation.setId(IdWorker.getId());
                            relation.setMaterialId(material.getId());
                            relation.setCategoryId(material.getCategoryId());
                            validPropertyValIds.add(relation.getPropertyItemId());
                            saveRelationVos.add(BeanMapper.map(relation, MaterialPropertyRelationVO.class));
                        });
                    }
                }
            }
            //检查物料编码是否存在
            if (existsCode.contains(material.getCode())) {
                material.setCode(null);
            } else {
                existsCode.add(material.getCode());
            }
            // A row that still has a code keeps it; blank ones, including those cleared just
            // above, are sent to code generation after the loop.
            if (StringUtils.isBlank(material.getCode())) {
                emptyCodeList.add(material);
            }
            saveSourceVos.add(material.getSourceList().get(0));
            saveList.add(material);
            sourceIds.add(material.getSourceList().get(0).getSourcePid());
        }
        //清除来源单据原有的物料来源记录
        if (CollectionUtils.isNotEmpty(sourceIds)) {
            // Deletion has to run before the new source records are saved below; it covers the
            // source pids of new rows and of rows matched to not-yet-valid materials.
            materialSourceService.deleteBySourceIds(new ArrayList<>(sourceIds));
        }
        //为新增物料生成编码
        if (CollectionUtils.isNotEmpty(emptyCodeList)) {
            // Codes are generated before anything is saved, because saveList holds these same
            // objects and so picks up the codes.
            generateMaterialCodeBatchNew(emptyCodeList);
        }
        //保存物料属性值关系
        if (CollectionUtils.isNotEmpty(saveRelationVos)) {
            materialPropertyRelationService.saveOrUpdateBatch(BeanMapper.mapList(saveRelationVos, MaterialPropertyRelationEntity.class), saveRelationVos.size(), false);
        }

        if (CollectionUtils.isNotEmpty(saveSourceVos)) {
            //处理创建人信息
            Set<String> userCodes = saveSourceVos.stream().filter(item -> StringUtils.isNotBlank(item.getSourceCreateUserCode()) && StringUtils.isBlank(item.getSourceCreateUserName()))
                    .map(item -> item.getSourceCreateUserCode()).collect(Collectors.toSet());
            Map<String, String> userNameMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(userCodes)) {
                CommonResponse<List<UserVO>> userResp = userApi.queryUserByUserCodes(userCodes.toArray(new String[userCodes.size()]));
                if (userResp.isSuccess() && null != userResp.getData()) {
                    userNameMap.putAll(userResp.getData().stream().collect(Collectors.toMap(item -> item.getUserCode(), item -> item.getUserName())));
                } else {
                    logger.info("根据用户编码列表-{}获取用户信息失败", JSONObject.toJSONString(userCodes));
                }
            }

            if (!userNameMap.isEmpty()) {
                saveSourceVos.stream().filter(item -> userNameMap.containsKey(item.getSourceCreateUserCode())).forEach(item -> item.setSourceCreateUserName(userNameMap.get(item.getSourceCreateUserCode())));
            }
            materialSourceService.saveOrUpdateBatch(BeanMapper.mapList(saveSourceVos, MaterialSourceEntity.class), saveSourceVos.size(), false);
        }
        // Queued option ids are marked valid only when new materials start valid. Under the audit
        // setting they stay unchanged until the materials themselves are validated, for example
        // through materialBatchValid.
        if (CollectionUtils.isNotEmpty(validPropertyValIds) && ZDSMaterialCommonEnums.物资是否生效_是.getCode().equals(materialValidFlag)) {
            propertySubItemService.updatePropertyItemsValidFlag(validPropertyValIds, ZDSMaterialCommonEnums.分类设置属性值是否生效_是.getCode());
        }
        if (CollectionUtils.isNotEmpty(saveList)) {
            // Existing and new materials are saved in one batch, and the returned list, mapped
            // from the saved entities, includes the touched existing rows too.
            List<MaterialEntity> materials = BeanMapper.mapList(saveList, MaterialEntity.class);
            super.saveOrUpdateBatch(materials, materials.size(), false);
            resp.addAll(BeanMapper.mapList(materials, MaterialVO.class));
        }
        return resp;
    }

    /**
     * 删除接收到的业务单据推送的物资信息
     * @param sourceIds
     * @return
     */
    @Override
    public List<MaterialVO> deleteMaterialsFromBill(List<Long> sourceIds) {
        List<MaterialVO> resp = new ArrayList<>();
        // Removes only the source records of the given source ids, leaving materials and relations
        // in place; the returned list is always empty.
        materialSourceService.deleteBySourceIds(sourceIds);
        return resp;
    }

    /**
     * 批量物料批量生成
     * @param categoryCode
     * @param count
     * @return
     */
    @Override
    public List<String> generateMaterialCodeBatch(String categoryCode, int count) {
        // Returns count serial numbers for the category code from commonSNService; this path does
        // not use the structured codes built by generateMaterialCodeBatchNew.
        return commonSNService.generateSnList(categoryCode, count, null);
    }

    /**
     * 更新属性名或属性值的影响
     * 1、属性名变更：同步物资属性关系中的属性名称；
     * 2、属性值被删除：停用该物资，若物资已被单据引用则同时封存；
     * 3、属性值变更：若物资已被单据引用则停用并封存，否则同步属性值及产品代码；
     * 未封存的物资同步更新分类名称、属性展示名称及产品代码。
     * @param changedProperty
     * @param changeNameValues
     * @param delPropertyValueIds
     * @param newCategoryName
     */
    @Override
    public List<Long> updatePropertyAndValues(List<MaterialCategoryPropertyEntity> changedProperty, List<MaterialCategoryPropertySubItemEntity> changeNameValues, List<Long> delPropertyValueIds, String newCategoryName) {
        // Works on all relations of one category and keeps the materials that use a changed
        // property or a changed value. Those materials are checked for bill references, and each
        // relation is then either refreshed or marks its material to be disabled and blocked.
        // Afterwards every affected unblocked material gets its show name and product code rebuilt
        // from all of its relations. Returns the ids of the materials written.
        List<Long> updateMaterialIds = new ArrayList<>();
        List<MaterialEntity> updateList = new ArrayList<>();
        Map<Long, MaterialCategoryPropertyEntity> propertyMap = new HashMap<>();
        Map<Long, MaterialCategoryPropertySubItemEntity> propertyValueMap = new HashMap<>();
        Set<Long> materialIds = null;
        Set<Long> stopUseMaterialIds = new HashSet<>();
        Set<Long> blockedMaterialIds = new HashSet<>();
        List<Long> quoteMaterialIds = new ArrayList<>();
        List<MaterialPropertyRelationVO> relationUpdateList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(changedProperty)) {
            propertyMap.putAll(changedProperty.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity())));
        }
        if (CollectionUtils.isNotEmpty(changeNameValues)) {
            propertyValueMap.putAll(changeNameValues.parallelStream().collect(Collectors.toMap(item -> item.getId(), Function.identity())));
        }
        List<MaterialPropertyRelationVO> relations = null;
        if (MapUtils.isNotEmpty(propertyMap)) {
            // Only the first element's category is read, so all changed properties, or all changed
            // values, are treated as belonging to that one category.
            relations = materialPropertyRelationService.getAllByCategoryId(changedProperty.get(0).getCategoryId());
        } else if (MapUtils.isNotEmpty(propertyValueMap)) {
            relations = materialPropertyRelationService.getAllByCategoryId(changeNameValues.get(0).getCategoryId());
        }
        if (CollectionUtils.isNotEmpty(relations)) {
            // The category's enabled properties supply names and sequences, and relations to a
            // property missing from this map are skipped in the loop below.
            List<MaterialCategoryPropertyVO> allPropertys = propertyService.getAllByCategoryId(relations.get(0).getCategoryId(), ZDSMaterialCommonEnums.停启用_启用.getCode());
            Map<Long, MaterialCategoryPropertyVO> propertysMap = allPropertys.stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
            if (CollectionUtils.isNotEmpty(relations)) {
                // A material qualifies when any of its relations hits a changed property id or a
                // changed value id; if none does, nothing is written and an empty list is
                // returned.
                materialIds = relations.stream().filter(item -> propertyMap.containsKey(item.getPropertyId()) || propertyValueMap.containsKey(item.getPropertyItemId())).map(MaterialPropertyRelationVO::getMaterialId).collect(Collectors.toSet());
                if (materialIds.isEmpty()) {
                    return updateMaterialIds;
                }
                //判断物资是否被引用
                CommonResponse<Map<String, String>> quoteResp = billTypeApi.checkQuotes(BILL_TYPE_CODE, new ArrayList<>(materialIds));
                if (!quoteResp.isSuccess()) {
                    throw new BusinessException("查询物资引用情况失败");
                }
                Map<String, String> quoteResult = quoteResp.getData();
                logger.debug("*****查询到物资引用情况****：{}", JSONObject.toJSONString(quoteResult));
                for (String billId : quoteResult.keySet()) {
                    if ("true".equals(quoteResult.get(billId))) {
                        quoteMaterialIds.add(Long.valueOf(billId));
                    }
                }
                MaterialCategoryPropertyEntity property = null;
                MaterialCategoryPropertySubItemEntity propertyValue = null;
                for (MaterialPropertyRelationVO relation : relations) {
                    if (!propertysMap.containsKey(relation.getPropertyId())) {
                        continue;
                    }
                    relation.setPropertyName(propertysMap.get(relation.getPropertyId()).getName());
                    property = propertyMap.get(relation.getPropertyId());
                    propertyValue = propertyValueMap.get(relation.getPropertyItemId());
                    // A renamed or resequenced property refreshes the name, sequence and product
                    // code flag on the relation, which is then queued for saving.
                    if (null != property) {
                        relation.setPropertyName(property.getName());
                        relation.setPropertySequence(property.getSequence());
                        relation.setProductCodeFlag(property.getProductCodeFlag());
                        relationUpdateList.add(relation);
                    }
                    if (null != propertyValue) {
                        // 属性值被删除  需要禁用
                        if (delPropertyValueIds.contains(relation.getPropertyItemId())) {
                            stopUseMaterialIds.add(relation.getMaterialId());
                            // 属性值被删除,且被引用
                            if (quoteMaterialIds.contains(relation.getMaterialId())) {
                                blockedMaterialIds.add(relation.getMaterialId());
                            }
                        } else if (quoteMaterialIds.contains(relation.getMaterialId())){
                            // 属性值未被删除,但物资已被单据引用
                            stopUseMaterialIds.add(relation.getMaterialId());
                            blockedMaterialIds.add(relation.getMaterialId());
                        } else {
                            // 属性值未被删除且未被引用
                            relation.setProductCode(propertyValue.getProductCode());
                            relation.setPropertyValue(propertyValue.getName());
                            // This check stops a relation from being queued twice when both its
                            // property and its value changed.
                            if (!relationUpdateList.contains(relation)) {
                                relationUpdateList.add(relation);
                            }
                        }
                    }
                }
                // The show name is rebuilt per material as name：value pairs in ascending property
                // sequence, joined by "；", from every relation of the material, including the ones
                // updated above. Missing sequences are filled from the property map first.
                // Example: Colour：Red at sequence 2 and Size：M at sequence 1 give
                // "Size：M；Colour：Red".
                Map<Long, String> materialRelationMap = relations.stream().map(item -> {
                    if (null == item.getPropertySequence()) {
                        item.setPropertySequence(propertysMap.get(item.getPropertyId()).getSequence());
                    }
                    return item;
                }).sorted(Comparator.comparingInt(MaterialPropertyRelationVO::getPropertySequence)).collect(Collectors.groupingBy(MaterialPropertyRelationVO::getMaterialId, Collectors.mapping(item -> item.getPropertyName() + "：" + item.getPropertyValue(), Collectors.joining("；"))));
                // The product code joins, in the same sequence order, the product codes of
                // relations whose property has the product code flag set and whose code is not
                // blank; "S" then "R" gives "SR". A material with no such relation gets null
                // below.
                Map<Long, String> materialProductMap = relations.stream().map(item -> {
                    if (null == item.getPropertySequence()) {
                        item.setPropertySequence(propertysMap.get(item.getPropertyId()).getSequence());
                    }
                    return item;
                }).filter(item -> ZDSMaterialCommonEnums.属性分类是否启用产品代码_是.getCode().equals(item.getProductCodeFlag()) && StringUtils.isNotBlank(item.getProductCode())).sorted(Comparator.comparingInt(MaterialPropertyRelationVO::getPropertySequence)).collect(Collectors.groupingBy(MaterialPropertyRelationVO::getMaterialId, Collectors.mapping(item -> item.getProductCode(), Collectors.joining())));
                // Only materials still in the normal blocked state are loaded, so materials that
                // are already blocked are never altered here.
                QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
                query.in("id", materialIds);
                query.in("blocked_flag", ZDSMaterialCommonEnums.封存_正常.getCode());
                List<MaterialEntity> materialList = super.list(query);
                materialList.stream().filter(item -> materialRelationMap.containsKey(item.getId())).forEach(material -> {
                    if (stopUseMaterialIds.contains(material.getId())) {
                        material.setEnabled(ZDSMaterialCommonEnums.停启用_停用.getCode());
                    }
                    // A newly blocked material keeps its old category name, show name and product
                    // code. Otherwise all three are refreshed, with the product code only replaced
                    // when the material does not use a custom one.
                    if (blockedMaterialIds.contains(material.getId())) {
                        material.setBlockedFlag(ZDSMaterialCommonEnums.封存_封存.getCode());
                    } else {
                        if (StringUtils.isNotBlank(newCategoryName)) {
                            material.setCategoryName(newCategoryName);
                        }
                        material.setPropertyShowName(materialRelationMap.get(material.getId()));
                        if (ZDSMaterialCommonEnums.物料自定义产品代码_否.getCode().equals(material.getProductCodeCustomFlag())) {
                            material.setProductCode(materialProductMap.containsKey(material.getId()) ? materialProductMap.get(material.getId()) : null);
                        }
                    }
                    updateList.add(material);
                    updateMaterialIds.add(material.getId());
                });
            }
            // Relations are saved before materials, and each batch runs only when it has something
            // to save.
            if (CollectionUtils.isNotEmpty(relationUpdateList)) {
                materialPropertyRelationService.saveOrUpdateBatch(BeanMapper.mapList(relationUpdateList, MaterialPropertyRelationEntity.class), relationUpdateList.size(), false);
            }
            if (CollectionUtils.isNotEmpty(updateList)) {
                super.saveOrUpdateBatch(updateList, updateList.size(), false);
            }
        }
        return updateMaterialIds;
    }

    @Override
    public List<Long> updateByPropertyValueDel(List<Long> delPropertyValueIds) {
        // Disables each unblocked material related to a deleted value and also blocks the ones the
        // reference check reports as referenced, returning the ids changed. Unlike
        // updatePropertyAndValues, it leaves relations, show names and product codes untouched.
        List<Long> resp = new ArrayList<>();
        List<MaterialPropertyRelationVO> relations = materialPropertyRelationService.getAllByPropertyValueIds(delPropertyValueIds);
        if (CollectionUtils.isNotEmpty(relations)) {
            List<Long> materialIds = relations.stream().map(item -> item.getMaterialId()).collect(Collectors.toList());
            List<Long> quoteMaterialIds = new ArrayList<>();
            QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
            query.in("id", materialIds);
            query.in("blocked_flag", ZDSMaterialCommonEnums.封存_正常.getCode());
            List<MaterialEntity> materialList = super.list(query);
            if (CollectionUtils.isNotEmpty(materialList)) {
                //判断物资是否被引用
                CommonResponse<Map<String, String>> quoteResp = billTypeApi.checkQuotes(BILL_TYPE_CODE, new ArrayList<>(materialIds));
                if (!quoteResp.isSuccess()) {
                    throw new BusinessException("查询物资引用情况失败");
                }
                Map<String, String> quoteResult = quoteResp.getData();
                logger.debug("*****查询到物资引用情况****：{}", JSONObject.toJSONString(quoteResult));
                for (String billId : quoteResult.keySet()) {
                    if ("true".equals(quoteResult.get(billId))) {
                        quoteMaterialIds.add(Long.valueOf(billId));
                    }
                }
                for (MaterialEntity material: materialList) {
                    material.setEnabled(ZDSMaterialCommonEnums.停启用_停用.getCode());
                    if (quoteMaterialIds.contains(material.getId())) {
                        material.setBlockedFlag(ZDSMaterialCommonEnums.封存_封存.getCode());
                    }
                    resp.add(material.getId());
                }
                super.saveOrUpdateBatch(materialList, materialList.size(), false);
            }
        }
        return resp;
    }

    @Override
    public void saveExcelImport(List<MaterialVO> saveImportVos) {
        // Imported rows are stored as valid, enabled and unblocked. Relations take each row's id
        // as their material id, so rows need ids before this call and a non-null relation list.
        // Rows without a code get generated codes before anything is saved, and then relations and
        // materials are written in that order.
        List<MaterialPropertyRelationVO> relationList = new ArrayList<>();
        List<MaterialVO> emptyCodeList = new ArrayList<>();
        saveImportVos.stream().forEach(material -> {
            material.setValidFlag(ZDSMaterialCommonEnums.物资是否生效_是.getCode());
            material.setEnabled(ZDSMaterialCommonEnums.停启用_启用.getCode());
            material.setBlockedFlag(ZDSMaterialCommonEnums.封存_正常.getCode());
            relationList.addAll(material.getRelationList().stream().map(item -> {
                item.setMaterialId(material.getId());
                return item;
            }).collect(Collectors.toList()));
            if (StringUtils.isBlank(material.getCode())) {
                emptyCodeList.add(material);
            }
        });
        if (CollectionUtils.isNotEmpty(emptyCodeList)) {
            generateMaterialCodeBatchNew(emptyCodeList);
        }
        if (CollectionUtils.isNotEmpty(relationList)) {
            materialPropertyRelationService.saveOrUpdateBatch(BeanMapper.mapList(relationList, MaterialPropertyRelationEntity.class), relationList.size(), false);
        }
        super.saveOrUpdateBatch(BeanMapper.mapList(saveImportVos, MaterialEntity.class), saveImportVos.size(), false);
    }

    @Override
    public MaterialVO queryExitFlag(String name, String propertyShowName, String unitName, Long categoryId) {
        MaterialVO resp = null;
        // Exact match on tenant, name, show name, unit name and category id; dr and blocked_flag
        // are not filtered, so a deleted or blocked row can match.
        QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq("name", name);
        query.eq("property_show_name", propertyShowName);
        query.eq("unit_name", unitName);
        query.eq("category_id", categoryId);
        MaterialEntity e = super.getOne(query);
        if (null != e) {
            resp = BeanMapper.map(e, MaterialVO.class);
        }
        return resp;
    }

    /**
     * 导入物资明细重复校验查询.
     * 根据物料名称、属性、单位、分类内容校验是否完全相同
     * @param name
     * @param propertyShowName
     * @param unitName
     * @param categoryName
     * @return
     */
    @Override
    public List<MaterialVO> queryExcelFlag(String name, String propertyShowName, String unitName, String categoryName) {
        // Uses the same exact match as queryExitFlag but on category name, and returns every match
        // so callers see each duplicate; dr and blocked_flag are not filtered here either.
        List<MaterialVO> resp = new ArrayList<>();
        QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        query.eq("name", name);
        query.eq("property_show_name", propertyShowName);
        query.eq("unit_name", unitName);
        query.eq("category_name", categoryName);
        List<MaterialEntity> eList = super.list(query);
        if (CollectionUtils.isNotEmpty(eList)) {
            resp = BeanMapper.mapList(eList, MaterialVO.class);
        }
        return resp;
    }

    /**
     * 获取未生效的物料分类的分类id
     * @return
     */
    @Override
    public List<Long> getAllInvalidMaterialCategoryIds(String categoryName) {
        // Selects the distinct category ids of the tenant's not-valid materials, optionally
        // narrowed by a LIKE on category name; listObjs turns the first selected column of each
        // row into a Long through its string form.
        QueryWrapper<MaterialEntity> query = new QueryWrapper<>();
        query.select("DISTINCT(category_id) as category_id");
        query.eq("valid_flag", ZDSMaterialCommonEnums.物资是否生效_否.getCode());
        query.eq("tenant_id", InvocationInfoProxy.getTenantid());
        if (StringUtils.isNotBlank(categoryName)) {
            query.like("category_name", categoryName);
        }
        return super.listObjs(query, item -> Long.valueOf(item.toString()));
    }

    @Override
    public void delInvalidMaterial(List<Long> ids) {
        // Sets valid_flag to the voided code together with update time and user, so the rows stay
        // in the table; the rows are chosen by id alone, with no tenant condition.
        UpdateWrapper<MaterialEntity> update = new UpdateWrapper<>();
        update.in("id", ids);
        update.set("valid_flag", ZDSMaterialCommonEnums.物资是否生效_作废.getCode());
        update.set("update_time", new Date());
        update.set("update_user_code", InvocationInfoProxy.getUsercode());
        super.update(update);
    }

    /**
     * 物资批量生效
     *
     * 物料数据附加说明：关联的属性值同时生效
     * @param ids
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void materialBatchValid(List<Long> ids) {
        // Property options that the sub-item service reports as not valid for these materials are
        // validated first and the materials after; because the method is transactional with
        // rollbackFor Exception, any exception rolls back both.
        UpdateWrapper<MaterialEntity> update = new UpdateWrapper<>();
        update.in("id", ids);
        update.set("valid_flag", ZDSMaterialCommonEnums.物资是否生效_是.getCode());
        update.set("update_time", new Date());
        update.set("update_user_code", InvocationInfoProxy.getUsercode());
        List<Long> getInValidPropertyItemIds = propertySubItemService.getInValidPropertyItemIds(ids);
        if (CollectionUtils.isNotEmpty(getInValidPropertyItemIds)) {
            propertySubItemService.validPropertyItems(getInValidPropertyItemIds);
        }
        super.update(update);
    }

    /**
     * 将未生效保存至正式物料池
     *
     * 生效后，如果生效列表存在重复名称、单位的物资，则提示已存在重复物资，请勿重复添加
     * @param saveList
     * @return
     */
    @Override
    public List<MaterialVO> saveFromInvalidMaterial(List<MaterialVO> saveList) {
        // Promotes pending materials into the valid pool. If no stored duplicate of the inputs is
        // valid, the duplicates are made valid and stand in for the inputs that match them; if any
        // duplicate is valid, the call aborts and lists the valid ones. Of the remaining inputs,
        // those with unchanged unit and show name are validated in place, and changed ones are
        // saved as new materials while their old rows are voided.
        List<MaterialVO> resp = new ArrayList<>();
        // abandonIds starts with every input id and ends up holding the old rows to void.
        List<Long> abandonIds = saveList.stream().map(MaterialVO::getId).collect(Collectors.toList());
        List<MaterialVO> repeatList = checkUnitAndProperty(saveList, true);
        if (CollectionUtils.isNotEmpty(repeatList)) {
            // Taken only when none of the duplicates is valid; every duplicate is then made valid
            // and added to the result.
            if (repeatList.stream().filter(r -> ZDSMaterialCommonEnums.物资是否生效_是.getCode().equals(r.getValidFlag())).count() == 0L) {
                //生效状态为否，直接保存
                repeatList.stream().forEach(r -> r.setValidFlag(ZDSMaterialCommonEnums.物资是否生效_是.getCode()));
                saveOrUpdateBatch(BeanMapper.mapList(repeatList, MaterialEntity.class));
                resp.addAll(repeatList);
                Set<String> repeatKey = repeatList.stream().map(item -> item.getName() + item.getUnitId().toString() + (StringUtils.isNotBlank(item.getPropertyShowName()) ? item.getPropertyShowName() : ""))
                        .collect(Collectors.toSet());
                //保存其他数据
                saveList = saveList.stream().filter(r -> !repeatKey.contains(r.getName() + r.getUnitId().toString() + (StringUtils.isNotBlank(r.getPropertyShowName()) ? r.getPropertyShowName() : "")))
                        .collect(Collectors.toList());
                abandonIds.removeAll(saveList.stream().map(BaseVO::getId).collect(Collectors.toList()));
                // Emptying the list skips the duplicate error below.
                repeatList.clear();
            }
            if (CollectionUtils.isNotEmpty(repeatList)) {
                String tip = repeatList.stream().filter(r -> ZDSMaterialCommonEnums.物资是否生效_是.getCode().equals(r.getValidFlag())).map(material -> {
                    StringBuilder sp = new StringBuilder();
                    return sp.append("名称：").append(material.getName()).append(", 单位：").append(material.getUnitName()).append(", 属性：").append(material.getPropertyShowName()).toString();
                }).collect(Collectors.joining("; "));
                logger.error("未生效物资新增保存失败，存在重复物资：{}", tip);
                throw new BusinessException("物资【" + tip + "】分类下已存在，请勿重复添加");
            }
        }
        if (CollectionUtils.isNotEmpty(saveList)) {
            /**
             * 新建数据、编辑内容修改，直接新增数据
             */
            List<MaterialVO> saveData = new ArrayList<>();
            List<MaterialVO> updateData = new ArrayList<>();
            saveList.stream().forEach(item -> {
                item.setUpdateUserCode(InvocationInfoProxy.getUsercode());
                item.setUpdateTime(new Date());
                // oldUnitId and oldPropertyShowName come from queryDetailList with queryRelations,
                // so inputs must have been loaded that way, and a null oldUnitId throws here.
                // Example: unit 5 before and after with the same show name means an in-place
                // update; a unit changed from 5 to 7 means a new row with a new id, and the old
                // row is voided.
                if (item.getOldUnitId().equals(item.getUnitId()) && StringUtils.equals(item.getPropertyShowName(), item.getOldPropertyShowName())) {
                    abandonIds.remove(item.getId());
                    item.setValidFlag(ZDSMaterialCommonEnums.物资是否生效_是.getCode());
                    updateData.add(item);
                } else {
                    // The old id has to be recorded before clearInvalidData sets it to null, or
                    // the old row would never be voided.
                    if (!abandonIds.contains(item.getId())) {
                        abandonIds.add(item.getId());
                    }
                    clearInvalidData(item);
                    item.setValidFlag(ZDSMaterialCommonEnums.物资是否生效_是.getCode());
                    saveData.add(item);
                }
            });
            if (CollectionUtils.isNotEmpty(saveData)) {
                // With their ids cleared, these go to saveOrUpdateMaterials as inserts: each gets
                // a new id and new relation rows copied from its relation list, and the old row's
                // relations are not deleted.
                resp.addAll(saveOrUpdateMaterials(saveData));
            }
            if (CollectionUtils.isNotEmpty(updateData)) {
                // The base batch save writes the material rows only, so unchanged materials keep
                // their existing relations.
                super.saveOrUpdateBatch(BeanMapper.mapList(updateData, MaterialEntity.class));
                resp.addAll(updateData);
            }
            if (CollectionUtils.isNotEmpty(abandonIds)) {
                // Voiding runs last, once the replacement rows have been saved.
                delInvalidMaterial(abandonIds);
            }
        }
        return resp;
    }

    @Override
    public Long pageCount(Map<String, Object> pageParams) {
        // The parameter map goes to the mapper unchanged, both for the count and for the page
        // query below.
        return mapper.pageCount(pageParams);
    }

    @Override
    public List<MaterialVO> queryPage(Map<String, Object> pageParams) {
        return mapper.queryPage(pageParams);
    }

    private void clearInvalidData(BaseVO entity) {
        // Clearing the id and audit fields makes the object save as a new row;
        // saveFromInvalidMaterial calls this only after it has recorded the old id.
        entity.setId(null);
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setUpdateUserCode(null);
        entity.setCreateUserCode(null);
    }

    @Override
    public CommonResponse<JSONObject> excelImportInfo(HttpServletRequest request, HttpServletResponse response) {
        // Rejects the upload when any file's extension is not xls or xlsx. Otherwise the file last
        // assigned in the loop is read, and the reader's result must hold at least four entries,
        // each a list of rows passed in turn to excelImportInfoData, which writes property names
        // and options.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        MultipartFile mf = null;
        boolean isFailed = false;
        for(Map.Entry<String, MultipartFile> entry : fileMap.entrySet()){
            mf = entry.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Forward slashes, pipes, colons, question marks, asterisks, double quotes, angle
            // brackets and control characters in the name become "_" before the extension is
            // taken.
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
                isFailed = true;
                break;
            }
        }
        JSONObject res = new JSONObject();
        if (isFailed) {
            return CommonResponse.error("文件格式不合法！");
        }

        List<List<List<String>>> resList = DetailIndexExcelReader.readExcel(mf);
        excelImportInfoData(resList.get(0));
        excelImportInfoData(resList.get(1));
        excelImportInfoData(resList.get(2));
        excelImportInfoData(resList.get(3));
        return CommonResponse.success("导出成功");
    }

    @Override
    public String beforeValidCheck(List<Long> ids) {
        return null;
    }

    /**
     * Each row is read by position: column 2 is a property id, column 3 its new name, column 4 an
     * option name and column 5 that option's sequence. For example, a row with "1001", "Colour",
     * "Red", "3" in those columns renames property 1001 to Colour and adds option Red with
     * sequence 3. A non-numeric id or sequence cell throws NumberFormatException.
     */
    private void excelImportInfoData(List<List<String>> result) {
        if (result == null || result.size() <= 0) {
            return;
        }
        Map<Long, String> idMap = new HashMap<>();
        List<MaterialCategoryPropertySubItemEntity> detailList = new ArrayList<>();
        
        for (int i=0; i<result.size() ;i++) {
            List<String> dataList = result.get(i);
            Long id = Long.valueOf(dataList.get(2));
            String name = dataList.get(3);
            // When several rows share a property id, the last row's name is the one applied.
            idMap.put(id, name);

            String detailName = dataList.get(4);
            String detailSort = dataList.get(5);
            // Each row adds a new option entity with no id set here; existing options are not
            // matched or replaced.
            MaterialCategoryPropertySubItemEntity detail = new MaterialCategoryPropertySubItemEntity();
            detail.setName(detailName);
            detail.setSequence(Integer.valueOf(detailSort));
            detail.setPropertyId(id);
            detail.setEnabled(ZDSMaterialCommonEnums.停启用_启用.getCode());
            detail.setValidFlag(ZDSMaterialCommonEnums.分类设置属性值是否生效_是.getCode());
            detailList.add(detail);
        }

        QueryWrapper<MaterialCategoryPropertyEntity> query = new QueryWrapper<>();
        query.in("id", new ArrayList<>(idMap.keySet()));
        // Properties are loaded by id to learn their category, which the new options inherit; an
        // id with no stored property leaves its options with a null category id.
        List<MaterialCategoryPropertyEntity> propertyList = propertyService.list(query);
        Map<Long, Long> categoryIdMap = new HashMap<>();
        propertyList.stream().forEach(item -> {
            item.setName(idMap.get(item.getId()));
            categoryIdMap.put(item.getId(), item.getCategoryId());
        });
        propertyService.saveOrUpdateBatch(propertyList, propertyList.size(), false);
        detailList.stream().forEach(item -> item.setCategoryId(categoryIdMap.get(item.getPropertyId())));
        propertySubItemService.saveOrUpdateBatch(detailList, detailList.size(), false);
    }

    @Override
    public void handAdd(MaterialEntity material) {
        // Saves one material as it is, after trying to parse relations from its show name.
        // sourceId ends as "1" when relations were parsed and saved, and as "0" when the show name
        // is blank or parsing returned nothing.
        logger.info("处理物料：{}", JSONObject.toJSONString(material));
        material.setSourceId("0");
        if (StringUtils.isNotBlank(material.getPropertyShowName())) {
            List<MaterialPropertyRelationEntity> relations = analyMaterialRelation(BeanMapper.map(material, MaterialVO.class));
            if (CollectionUtils.isNotEmpty(relations)) {
                logger.info("保存物料关系：{}", relations.size());
                materialPropertyRelationService.saveOrUpdateBatch(relations, relations.size(), false);
                material.setSourceId("1");
            }
        }
        super.saveOrUpdate(material, false);
    }

    /**
     * 解析物资明细的属性关系.
     *
     * 若不存在属性名或属性值，返回空列表
     * @param material
     * @return
     */
    private List<MaterialPropertyRelationEntity> analyMaterialRelation(MaterialVO material) {
        // Parses a show name such as "Size：M；Colour：Red", matching properties by name and options
        // by property id plus option name. At the first pair whose property or value is unknown,
        // everything found so far is cleared and the loop stops, so the result has either every
        // pair or none. Callers pass only non-blank show names, and toMap throws if two properties
        // share a name.
        List<MaterialCategoryPropertyVO> property = propertyService.getAllByCategoryId(material.getCategoryId(), null);
        Map<String, MaterialCategoryPropertyVO> propertyNameMap = property.stream().collect(Collectors.toMap(MaterialCategoryPropertyVO::getName, Function.identity()));
        List<MaterialCategoryPropertySubItemVO> subItem = propertySubItemService.getAllByCategoryId(material.getCategoryId(), true);
        // The option key is the property id text followed by the option name, so property 7 with
        // option "Red" gives "7Red".
        Map<String, MaterialCategoryPropertySubItemVO> subItemMap = subItem.stream().collect(Collectors.toMap(item -> item.getPropertyId().toString() + item.getName(), item -> item));
        MaterialCategoryPropertyVO tmpProperty = null;
        MaterialCategoryPropertySubItemVO tmpItem = null;
        MaterialPropertyRelationEntity tmpRelation = null;
        List<MaterialPropertyRelationEntity> relations = new ArrayList<>();
        for (String attr: material.getPropertyShowName().split(propertySeperator)) {
            tmpProperty = propertyNameMap.get(attr.split(propertyNameValueSep)[0]);
            if (null == tmpProperty) {
                //若属性分类当前不存在，此关系添加失败，直接返回空列表
                relations.clear();
                break;
            }
            tmpRelation = new MaterialPropertyRelationEntity();
            tmpRelation.setPropertyId(tmpProperty.getId());
            tmpRelation.setCategoryId(material.getCategoryId());
            // The material id is copied from the VO as it stands at call time; for handAdd that is
            // the entity's id before it is saved.
            tmpRelation.setMaterialId(material.getId());
            tmpRelation.setPropertySequence(tmpProperty.getSequence());
            // Index 1 takes the text after the first colon, up to any second colon; a pair without
            // a colon makes this index throw.
            tmpItem = subItemMap.get(tmpProperty.getId().toString() + attr.split(propertyNameValueSep)[1]);
            if (null == tmpItem) {
                //若属性值当前不存在，此关系添加失败，直接返回空关系
                relations.clear();
                break;
            }
            tmpRelation.setPropertyItemId(tmpItem.getId());
            tmpRelation.setProductCode(tmpItem.getProductCode());
            tmpRelation.setProductCodeFlag(tmpProperty.getProductCodeFlag());
            tmpRelation.setPropertyValue(tmpItem.getName());
            relations.add(tmpRelation);
        }
        return relations;
    }
}
