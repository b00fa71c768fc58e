/*
 * Sends a material's name and spec to an external recognition service over HTTP and maps the
 * predicted category and property values onto the conjecture record. It then classifies the
 * outcome as a mate type and saves the record. Type "3" means a failed call or an error, "0" an
 * unrecognised item, "1" a missing or unmatched property, and "2" no unmatched required property;
 * types "1" and "2" get a material code generated when no existing one is found. conjectureSingle
 * runs on an async pool, so it rebuilds the invocation context from the authority string before
 * any service call. generateItem shares a sequence counter and created values through Redis keys,
 * and similarSearch queries the same host for similar materials.
 */
package com.lorlalio.business.zdsmaterial.plan.conjecture.handler.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertySubItemEntity;
import com.lorlalio.business.zdsmaterial.material.service.ICommonSNService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertyService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertySubItemService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertyVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialPropertyRelationVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.business.zdsmaterial.plan.conjecture.bean.MaterialConjectureEntity;
import com.lorlalio.business.zdsmaterial.plan.conjecture.handler.IMaterialConjectureHandler;
import com.lorlalio.business.zdsmaterial.plan.conjecture.service.IMaterialConjectureService;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.stereotype.Component;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@SuppressWarnings("all")
@Component("cJYTHandler")
public class CJYTHandler implements IMaterialConjectureHandler {

    /**
     * Joins the recognised properties into the spec text, one "name：value" pair per property, e.g.
     * "Colour：Red；Size：M".
     */
    private final String propertySeparator = "；";
    private final String propertyNameValueSep = "：";
    private static final String BILL_TYPE_CODE = "EJCBT202311000003";

    @Autowired
    private ICommonSNService commonSNService;

    /**
     * Both paths are appended to reqHost to form the full request URL.
     */
    private final String CONJECTURE_SINGLE_MATERIAL_URL = "/extract_item_attr";

    private final String SEARCH_MATERIAL_URL = "/similar_item_search";

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Base URL of the recognition service, read from material.ai.host.
     */
    @Value("${material.ai.host:http://192.168.202.44:17041}")
    private String reqHost;

    /**
     * Result limit sent by similarSearch when the caller passes a null topLimit; the default is
     * 3000.
     */
    @Value("${material.ai.similarLimit:3000}")
    private Integer similarLimit;

    /**
     * Lowest distance a similarSearch match may have and still be kept; with the default of 0, any
     * non-negative distance passes.
     */
    @Value("${material.ai.similarThreshold:0}")
    private BigDecimal similarThreshold;

    @Autowired
    private IMaterialCategoryPropertyService propertyService;

    @Autowired
    private IMaterialConjectureService conjectureService;

    @Autowired
    private IMaterialService materialService;

    @Autowired
    private IMaterialCategoryService categoryService;

    private final String SYS_PARAM_CONFIG = "P-Fw47U70005";

    /**
     * Both values are passed as the connect and read timeouts of every HTTP post in this class.
     */
    public final static int connTimeout = 60000;
    public final static int readTimeout = 60000;

    /**
     * The full key is this prefix, then the property id, then the value name, with no separator
     * between them; it holds the JSON of the property value created for that pair.
     */
    private final String ADD_PROPERTY_ITEM_KEY_PREFIX = "AI_CONJECTURE_ADD_ITEM::";

    /**
     * The full key is this prefix plus the property id; it holds the sequence most recently given
     * to a value created for that property.
     */
    private final String PROPERTY_ITEM_MAX_SEQ_KEY_PREFIX = "AI_CONJECTURE_ITEM_MAX_SEQ::";

    @Autowired
    private IMaterialCategoryPropertySubItemService propertySubItemService;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private JedisPool jedisPool;

    /**
     * Every path that reaches the try block saves the record through
     * conjectureService.saveOrUpdate(..., false) and returns an already completed AsyncResult.
     * That result is mapped from the saved entity, so the caller sees the stored fields.
     */
    @Override
    @Async("materialConjectureTaskPool")
    public Future<MaterialConjectureVO> conjectureSingle(
            MaterialConjectureVO source, String authority) {
        // This runs first so that service calls on the pool thread carry the caller's tenant, org
        // and user; an exception here happens before the try block, so no record is saved.
        setContextInfo(authority);
        Jedis jedis = null;
        boolean saveNewPropertyItem = false;

        // toSeconds truncates, so a call that takes 1.9 s is logged as 1 second.
        long startTimeThr = System.nanoTime();
        String url = reqHost + CONJECTURE_SINGLE_MATERIAL_URL;
        JSONObject param = new JSONObject();
        Map<String, String> headers = new HashMap<>();
        String reqResult = null;
        MaterialConjectureEntity saveEntity = null;
        // Any exception in here, such as a null or malformed response, a missing category or a
        // duplicate id, lands in the catch block and saves the record as type "3".
        try {
            headers.put("Content-Type", "application/json;charset=UTF-8");
            param.put("item_name", source.getSourceMaterialName());
            param.put("item_desc", source.getSourceMaterialSpec());
            param.put("item_id", source.getId());
            // The body has the form {"item_name": name, "item_desc": spec, "item_id": id}.
            reqResult = HttpTookit.postByJson(url, param.toJSONString(), headers, connTimeout, readTimeout);

            long endTimeThr = System.nanoTime();
            long durationThr = endTimeThr - startTimeThr;
            long secondsThr = TimeUnit.NANOSECONDS.toSeconds(durationThr);
            logger.info("物料识别【长江云通】,耗时：{} 秒, 地址：{}, 参数：{}，物料识别结果：{}", secondsThr, url, JSONObject.toJSONString(param), reqResult);

            JSONObject resJson = JSONObject.parseObject(reqResult);
            List<MaterialCategoryPropertySubItemEntity> addItemList = new ArrayList<>();
            MaterialCategoryPropertySubItemEntity tmpAddItem = null;
            // Any msg other than "success" counts as a failed call: the record is saved as type
            // "3" without looking at the other fields.
            if (!"success".equals(resJson.getString("msg"))) {
                source.setMateType("3");
                source.setConjectureMateType("3");
                saveEntity = BeanMapper.map(source, MaterialConjectureEntity.class);
                this.conjectureService.saveOrUpdate(saveEntity, false);

                return new AsyncResult<>(BeanMapper.map(saveEntity, MaterialConjectureVO.class));
            }

            // The service reports an unrecognisable input through pred_class rather than msg; such
            // records are saved as type "0".
            if ("无法识别出物料".equals(resJson.getString("pred_class"))) {
                source.setMateType("0");
                source.setConjectureMateType("0");
                saveEntity = BeanMapper.map(source, MaterialConjectureEntity.class);
                this.conjectureService.saveOrUpdate(saveEntity, false);

                return new AsyncResult<>(BeanMapper.map(saveEntity, MaterialConjectureVO.class));
            }

            // The predicted class fills both the conjectured and the actual fields, and its name
            // also becomes the material name.
            source.setConjectureCategoryId(resJson.getLong("pred_class_id"));
            source.setConjectureCategoryName(resJson.getString("pred_class"));

            source.setConjectureMaterialName(resJson.getString("pred_class"));
            source.setActualCategoryId(resJson.getLong("pred_class_id"));
            source.setActualCategoryName(resJson.getString("pred_class"));
            source.setActualMaterialName(resJson.getString("pred_class"));

            // The category must exist, because its parent id is read at once; a null here throws
            // and ends as type "3".
            MaterialCategoryEntity category = this.categoryService
                    .selectById(source.getActualCategoryId());
            source.setActualSecCategoryId(category.getParentId());

            List<MaterialCategoryPropertyVO> propertyList = this.propertyService
                    .getAllPropertiesAndValue(source.getConjectureCategoryId(), null, (saveNewPropertyItem ? true : null));
            // Collectors.toMap throws on a duplicate id. Matched properties are removed from this
            // map in the loop, so after the loop it holds only the properties the service did not
            // return.
            Map<Long, MaterialCategoryPropertyVO> propertyVOMap = propertyList.parallelStream()
                    .collect(Collectors.toMap(BaseVO::getId, Function.identity()));

            // itemMap looks up known values by id when a value id comes back; propertyItemMap
            // groups the values by property so generateItem can find the highest existing
            // sequence.
            Map<Long, MaterialCategoryPropertySubItemVO> itemMap = propertyList.stream()
                    .flatMap(item -> item.getItemList().stream()).collect(Collectors.toMap(BaseVO::getId,
                            Function.identity()));
            Map<Long, List<MaterialCategoryPropertySubItemVO>> propertyItemMap = propertyList.stream()
                    .flatMap(item -> item.getItemList().stream())
                    .collect(Collectors.groupingBy(MaterialCategoryPropertySubItemVO::getPropertyId));

            // Each entry maps a property name to an array of value name, property id and value id,
            // e.g. {"Colour": ["Red", "101", "5001"]}; the raw object is kept as
            // conjectureMaterialSpecs.
            JSONObject propertyJson = resJson.getJSONObject("result");
            source.setConjectureMaterialSpecs(JSONObject.toJSONString(propertyJson));
            JSONArray propertyJsonArr = null;
            MaterialCategoryPropertyVO tmpProperty = null;
            MaterialCategoryPropertySubItemVO tmpItem = null;

            for (String propertyName : propertyJson.keySet()) {
                tmpAddItem = null;
                propertyJsonArr = propertyJson.getJSONArray(propertyName);

                tmpItem = new MaterialCategoryPropertySubItemVO();
                tmpItem.setCategoryId(category.getId());
                tmpItem.setHasNewPropertyVal(0);
                tmpItem.setPropertyName(propertyName);
                tmpItem.setName(propertyJsonArr.getString(0));
                // Without a property id, the value cannot be tied to a category property, so the
                // record becomes type "1" and tmpItem keeps a null property id.
                if (StringUtils.isBlank(propertyJsonArr.getString(1))) {
                    source.setMateType("1");
                    source.setConjectureMateType("1");
                } else {
                    // A known property passes its sequence and flags to the item and leaves
                    // propertyVOMap, so the required check after the loop skips it.
                    tmpItem.setPropertyId(Long.valueOf(propertyJsonArr.get(1).toString()));
                    if (propertyVOMap.containsKey(tmpItem.getPropertyId())) {
                        tmpProperty = propertyVOMap.get(tmpItem.getPropertyId());
                        tmpItem.setPropertySeq(propertyVOMap.get(tmpItem.getPropertyId()).getSequence());
                        tmpItem.setProductCodeFlag(propertyVOMap.get(tmpItem.getPropertyId()).getProductCodeFlag());
                        tmpItem.setRequiredFlag(propertyVOMap.get(tmpItem.getPropertyId()).getRequiredFlag());
                        tmpItem.setKeyPropertyFlag(propertyVOMap.get(tmpItem.getPropertyId()).getKeyPropertyFlag());

                        propertyVOMap.remove(tmpItem.getPropertyId());
                    }
                }
                // A value with no id is never added to the spec list; it marks the record as type
                // "1" only when the property is required, or when a new value for it cannot be
                // created.
                if (StringUtils.isBlank(propertyJsonArr.getString(2))) {
                    if (saveNewPropertyItem
                            && null != tmpItem.getPropertyId()
                            && StringUtils.isNotBlank(tmpItem.getName())) {
                        //AI物料识别，新增属性
                        if (null == jedis) {
                            // One connection is borrowed on first need, reused for later
                            // properties and returned in the finally block.
                            jedis = jedisPool.getResource();
                        }
                        tmpAddItem = generateItem(tmpItem, propertyItemMap.get(tmpItem.getPropertyId()), jedis);
                        if (null != tmpAddItem && null != tmpItem.getId()) {
                            source.getSpecList().add(tmpItem);
                        } else {
                            source.setMateType("1");
                            source.setConjectureMateType("1");
                        }
                        continue;
                    }
                    // A required flag of exactly 1 makes a value with no id mark the record as
                    // type "1".
                    if (null != tmpProperty
                            && null != tmpProperty.getRequiredFlag()
                            && Integer.valueOf(1).equals(tmpProperty.getRequiredFlag())) {
                        source.setMateType("1");
                        source.setConjectureMateType("1");
                    }
                    continue;
                }

                // The value id must match a value of the category; an unknown id marks type "1"
                // and the item is left out of the spec list.
                tmpItem.setId(Long.valueOf(propertyJsonArr.get(2).toString()));
                if (itemMap.containsKey(tmpItem.getId())) {
                    tmpItem.setSequence(itemMap.get(tmpItem.getId()).getSequence());
                    tmpItem.setProductCode(itemMap.get(tmpItem.getId()).getProductCode());

                    source.getSpecList().add(tmpItem);
                } else {
                    source.setMateType("1");
                    source.setConjectureMateType("1");
                }
            }
            // A type still blank or "4" means nothing in the loop set type "1". The record is then
            // type "1" if a required property got no answer from the service, and type "2"
            // otherwise.
            if ("4".equals(source.getMateType())
                    || StringUtils.isBlank(source.getMateType())) {
                if (propertyVOMap.values().stream()
                        .filter(item -> null != item.getRequiredFlag()
                                && Integer.valueOf(1).equals(item.getRequiredFlag()))
                        .count() > 0) {
                    source.setMateType("1");
                    source.setConjectureMateType("1");
                } else {
                    source.setMateType("2");
                    source.setConjectureMateType("2");

                    MaterialVO checkVo = new MaterialVO();
                    checkVo.setUnitId(source.getActualUnitId());
                    // The check uses the spec text the record arrived with, because the joined
                    // spec is only built further down.
                    checkVo.setPropertyShowName(source.getActualMaterialSpec());
                    checkVo.setCategoryId(source.getActualCategoryId());
                    List<MaterialVO> checkList = materialService.checkUnitAndProperty(
                            Collections.singletonList(checkVo),
                            false
                    );
                    // The first existing material's code is adopted; with no match the code stays
                    // blank and a new one is generated below.
                    if (CollectionUtils.isNotEmpty(checkList)) {
                        source.setActualMaterialCode(checkList.get(0).getCode());
                    }
                }
            }
            // Only items with a value id are joined, ascending by propertySeq with null counted as
            // 0. For example, Size (seq 2, "M") and Colour (seq 1, "Red") give
            // "Colour：Red；Size：M"; the same text becomes the actual spec.
            if (CollectionUtils.isNotEmpty(source.getSpecList())) {
                source.setConjectureMaterialSpec(
                        source.getSpecList().stream()
                                .filter(item -> null != item.getId())
                                .sorted((v1, v2) -> (null != v1.getPropertySeq() ? v1.getPropertySeq() : 0)
                                        - (null != v2.getPropertySeq() ? v2.getPropertySeq() : 0))
                                .map(item -> item.getPropertyName() + propertyNameValueSep + item.getName())
                                .collect(Collectors.joining(propertySeparator))
                );
                source.setActualMaterialSpec(source.getConjectureMaterialSpec());
            }

            // Ids are written as strings, and the value id is repeated as propertyItemId. Every
            // item needs a non-null id, category id and property id, or toString throws and the
            // record ends as type "3".
            if (CollectionUtils.isNotEmpty(source.getSpecList())) {
                JSONArray specArr = new JSONArray();
                JSONObject json = null;
                for (MaterialCategoryPropertySubItemVO s : source.getSpecList()) {
                    json = BeanMapper.map(s, JSONObject.class);
                    json.put("id", s.getId().toString());
                    json.put("propertyItemId", s.getId().toString());
                    json.put("categoryId", s.getCategoryId().toString());
                    json.put("propertyId", s.getPropertyId().toString());
                    specArr.add(json);
                }
                source.setActualMaterialSpecs(specArr.toJSONString());
            }

            // Only types "1" and "2" with no code get one generated; the code is read back from
            // tmp after the batch call.
            if (StringUtils.isBlank(source.getActualMaterialCode())
                    && ("1".equals(source.getMateType()) || "2".equals(source.getMateType()))) {
                MaterialVO tmp = generateMaterial(source);
                this.materialService.generateMaterialCodeBatchNew(Collections.singletonList(tmp));
                source.setActualMaterialCode(tmp.getCode());
            }

            if (CollectionUtils.isNotEmpty(addItemList)) {
                //保存新增的属性
                this.propertySubItemService.saveOrUpdateBatch(addItemList, addItemList.size(), false);
            }

            // The second-level category comes from the recognised category's parent; if that
            // lookup returns null, its code and name stay unset.
            if (null != source.getActualSecCategoryId()) {
                MaterialCategoryEntity secCateogry = this.categoryService
                        .selectById(source.getActualSecCategoryId());
                if (null != secCateogry) {
                    source.setActualSecCategoryCode(secCateogry.getCode());
                    source.setActualSecCategoryName(secCateogry.getName());
                }
            }

            // Persisting the fully filled record.
            saveEntity = BeanMapper.map(source, MaterialConjectureEntity.class);
            this.conjectureService.saveOrUpdate(saveEntity, false);
            return new AsyncResult<>(BeanMapper.map(saveEntity, MaterialConjectureVO.class));
        } catch (Exception e) {
            // The catch still saves the record as type "3" so the caller gets a result; if this
            // save throws, the exception leaves the method.
            logger.error("*****************物料识别异常*******CJYTHandler ERROR*************", e);
            source.setMateType("3");
            source.setConjectureMateType("3");
            saveEntity = BeanMapper.map(source, MaterialConjectureEntity.class);
            this.conjectureService.saveOrUpdate(saveEntity, false);

            return new AsyncResult<>(BeanMapper.map(saveEntity, MaterialConjectureVO.class));
        } finally {
            // Returns the borrowed connection to the pool on every path, including the early
            // returns.
            if (jedis != null) {
                jedis.close();
            }
        }
    }

    /**
     * Returns the value already cached under the property-plus-name key if another task created
     * it, so concurrent tasks share one entity. Otherwise it takes the next sequence, saves a new
     * enabled and valid value, and publishes it under that key. It returns null when the sequence
     * or the cache entry cannot be settled; an exception is logged and the mapped item is returned
     * as built so far.
     */
    private MaterialCategoryPropertySubItemEntity generateItem(
            MaterialCategoryPropertySubItemVO source,
            List<MaterialCategoryPropertySubItemVO> materialCategoryPropertySubItemVOS,
            Jedis jedis
    ) {
        MaterialCategoryPropertySubItemEntity addItem = null;

        try {
            // A cache hit is returned as is, with no database write.
            String itemStr = jedis.get(ADD_PROPERTY_ITEM_KEY_PREFIX + source.getPropertyId().toString() + source.getName());
            if (StringUtils.isNotBlank(itemStr)) {
                addItem = JSONObject.parseObject(itemStr, MaterialCategoryPropertySubItemEntity.class);
                return addItem;
            }
            addItem = BeanMapper.map(source, MaterialCategoryPropertySubItemEntity.class);
            if (null != addItem) {
                // The next sequence comes from the Redis counter if present, else from the highest
                // existing sequence for the property, or 0 when there is no list. For example, a
                // maximum of 7 gives 8. A non-null empty list makes get() throw, which the catch
                // block logs.
                String maxSeqStr = jedis.get(PROPERTY_ITEM_MAX_SEQ_KEY_PREFIX + source.getPropertyId().toString());
                Integer maxSeq = 0;
                if (StringUtils.isBlank(maxSeqStr)) {
                    if (null != materialCategoryPropertySubItemVOS) {
                        maxSeq = materialCategoryPropertySubItemVOS.stream()
                                .max(Comparator.comparingInt(MaterialCategoryPropertySubItemVO::getSequence)).get().getSequence();
                    }
                } else {
                    maxSeq = Integer.valueOf(maxSeqStr);
                }
                maxSeq = maxSeq + 1;
                // A setnx result of 1 means this call stored the counter. Otherwise another task
                // stored it first, so the stored value is read again and this item takes one past
                // it, e.g. stored 8 gives 9.
                Long setRs = jedis.setnx(PROPERTY_ITEM_MAX_SEQ_KEY_PREFIX + source.getPropertyId().toString(),
                        maxSeq.toString());
                if (!"1".equals(setRs.toString())) {
                    maxSeqStr = jedis.get(PROPERTY_ITEM_MAX_SEQ_KEY_PREFIX + source.getPropertyId().toString());
                    if (StringUtils.isBlank(maxSeqStr)) {
                        logger.error("AI物料识别，属性新增失败：{}", JSONObject.toJSONString(addItem));
                        return null;
                    }
                    maxSeq = Integer.valueOf(maxSeqStr);
                    maxSeq = maxSeq + 1;
                }
                addItem.setSequence(maxSeq);

                // Gets a new id from IdWorker and is enabled and valid before it is saved.
                addItem.setId(IdWorker.getId());
                addItem.setEnabled(1);
                addItem.setValidFlag(1);
                this.propertySubItemService.saveOrUpdate(addItem, false);
            }
            // If the key already exists, the entry another task published is read and returned in
            // place of this one. If that entry has vanished, the write is tried once more, and a
            // second failure returns null.
            Long setRs = jedis.setnx(ADD_PROPERTY_ITEM_KEY_PREFIX + addItem.getPropertyId().toString() + addItem.getName(),
                    JSONObject.toJSONString(addItem));
            if (!"1".equals(setRs.toString())) {
                itemStr = jedis.get(ADD_PROPERTY_ITEM_KEY_PREFIX + addItem.getPropertyId().toString() + addItem.getName());
                if (StringUtils.isNotBlank(itemStr)) {
                    addItem = JSONObject.parseObject(itemStr, MaterialCategoryPropertySubItemEntity.class);
                    return addItem;
                }
                setRs = jedis.setnx(ADD_PROPERTY_ITEM_KEY_PREFIX + addItem.getPropertyId().toString() + addItem.getName(),
                        JSONObject.toJSONString(addItem));
                if (!"1".equals(setRs.toString())) {
                    logger.error("物料AI识别，属性值添加失败，{}", JSONObject.toJSONString(source));
                    addItem = null;
                    return addItem;
                }
            }
        } catch (Exception e) {
            logger.error("AI识别物料，新增属性异常, {}", JSONObject.toJSONString(source));
            logger.error("AI识别物料，新增属性异常", e);
        }
        return addItem;
    }

    /**
     * Builds the material used for code generation from the record's actual fields. The relation
     * list is parsed from the JSON array built in conjectureSingle, so the key names written there
     * must match MaterialPropertyRelationVO.
     */
    private MaterialVO generateMaterial(MaterialConjectureVO source) {
        MaterialVO resp = new MaterialVO();

        resp.setName(source.getActualMaterialName());
        resp.setCategoryId(source.getActualCategoryId());
        resp.setCategoryName(source.getActualCategoryName());
        resp.setUnitId(source.getActualUnitId());
        resp.setUnitName(source.getActualUnitName());
        resp.setUnitId(source.getActualUnitId());

        resp.setRelationList(JSONObject.parseArray(
                source.getActualMaterialSpecs(),
                MaterialPropertyRelationVO.class));
        resp.setPropertyShowName(source.getActualMaterialSpec());

        return resp;
    }

    /**
     * The authority string is a list of key=value pairs split on ";", e.g.
     * "tenantid=10;orgId=20;userId=30". Unknown keys are skipped. A known key without "=" throws
     * an index error, and a non-numeric id throws NumberFormatException.
     */
    private void setContextInfo(String authority) {
        InvocationInfoProxy.setExtendAttribute("authority", authority);
        InvocationInfoProxy.setParameter("authority", authority);

        String[] authArr = authority.split(";");
        for (String item : authArr) {
            String[] authItem = item.split("=");
            switch (authItem[0]) {
                case "tenantid":
                    InvocationInfoProxy.setTenantid(Long.valueOf(authItem[1]));
                    break;
                case "orgId":
                    InvocationInfoProxy.setOrgId(Long.valueOf(authItem[1]));
                    break;
                case "userId":
                    InvocationInfoProxy.setUserid(Long.valueOf(authItem[1]));
                    break;
                case "userType":
                    InvocationInfoProxy.setUserType(authItem[1]);
                    break;
                case "userCode":
                    InvocationInfoProxy.setUsercode(authItem[1]);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes a null exactMatch, which the full overload sends as 0.
     */
    @Override
    public Map<Long, MaterialConjectureVO> similarSearch(String searchText,
                                                         Integer topLimit, String[] queryRange) {
        return this.similarSearch(searchText, topLimit, queryRange, null);
    }

    /**
     * Returns matched materials keyed by material id. Any exception is logged and the entries
     * collected so far are returned, so a failed call gives an empty map. A repeated id keeps the
     * last match.
     */
    @Override
    public Map<Long, MaterialConjectureVO> similarSearch(String searchText,
                                                         Integer topLimit, String[] queryRange, Integer exactMatch) {
        Map<Long, MaterialConjectureVO> resp = new HashMap<>();
        String url = reqHost + SEARCH_MATERIAL_URL;
        JSONObject param = new JSONObject();
        Map<String, String> headers = new HashMap<>();
        String reqResult = null;
        try {
            headers.put("Content-Type", "application/json;charset=UTF-8");
            param.put("user_query", searchText);
            param.put("query_limit",
                    null != topLimit ? topLimit : this.similarLimit);
            param.put("query_rang", queryRange);
            param.put("exact_match", null != exactMatch ? exactMatch : 0);
            reqResult = HttpTookit.postByJson(url, param.toJSONString(), headers, connTimeout, readTimeout);
            logger.info("物料AI匹配【长江云通】, 地址：{}, 参数：{}，物料识别结果：{}",
                    url, JSONObject.toJSONString(param), reqResult);
            JSONObject resultJson = JSONObject.parseObject(reqResult);
            JSONArray matchArr = resultJson.getJSONArray("result");
            MaterialConjectureVO tmpVo = null;
            // A match is kept only when its distance is at least similarThreshold; a missing
            // distance throws and ends the loop through the catch block.
            if (matchArr.size() > 0) {
                JSONObject tmpJson = null;
                for (Object obj : matchArr) {
                    tmpJson = (JSONObject) obj;
                    if (this.similarThreshold.compareTo(tmpJson.getBigDecimal("distance")) <= 0) {
                        tmpVo = new MaterialConjectureVO();
                        tmpVo.setActualMaterialId(tmpJson.getLong("id"));
                        // The coefficient is the distance times 100, truncated to 16 decimal
                        // places, e.g. 0.8734 gives 87.34.
                        tmpVo.setSimilarCoefficient(
                                ComputeUtil.safeMultiply(tmpJson.getBigDecimal("distance"), new BigDecimal("100"))
                                        .setScale(16, BigDecimal.ROUND_DOWN)
                        );
                        resp.put(tmpVo.getActualMaterialId(), tmpVo);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("物料AI匹配异常,", e);
        }
        return resp;
    }
}
