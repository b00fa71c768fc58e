/*
 * Serves brand data over REST and keeps it in step with an external ERP service, in both
 * directions. Reads are tenant-filtered paged queries, with a category filter turned into a set of
 * brand ids or leaf category ids. syncErpBrands pulls the remote brand list page by page and
 * upserts each page by source id through handleBrandErpPage. It reports every run, failed or not,
 * as a message on a queue topic named after the active profile. pushAllToErp sends chosen brands
 * back one request at a time.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.asynchandler.QueueUtils;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandRelationService;
import com.lorlalio.business.zdsmaterial.erp.service.IBrandService;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandVO;
import com.lorlalio.business.zdsmaterial.erp.vo.SyncJobExecRecordsVO;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryService;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.google.common.base.Stopwatch;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/brand/")
public class BrandController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBrandService service;

    @Value("${erp.appId}")
    private String appId;

    @Value("${erp.secret}")
    private String secret;

    @Value("${erp.reqHost}")
    private String reqHost;

    /**
     * Kept as text and parsed with Integer.valueOf when a sync starts; that parse runs before the
     * try block, so a non-numeric value makes syncErpBrands throw instead of returning an error
     * response.
     */
    @Value("${erp.batchSize:100}")
    private String batchSize;

    @Autowired
    private QueueUtils queueUtils;

    /**
     * Resolved lazily; queryList uses it to turn a category into the ids of the brands related to
     * it.
     */
    @Autowired
    @Lazy
    private IBrandRelationService relationService;

    @Autowired
    private IMaterialCategoryService categoryService;

    /**
     * Relative path, appended to reqHost to form the full pull address.
     */
    private final String BRAND_ERP_REQ_URL = "/cefoc/yql/getBrandList";

    /**
     * Used as the suffix of the queue topic that receives sync job records.
     */
    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    @Lazy
    private IBrandRelationService brandRelationService;

    /**
     * Lookup list for the current tenant: fuzzy match on brandName, sorted by sequence ascending,
     * with entities mapped to BrandVO while the current, size and total counters are kept.
     */
    @GetMapping("refBrandData")
    public CommonResponse<IPage<BrandVO>> refDeliveryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                              String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("brandName");
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        Map<String, Parameter> params = param.getParams();
        params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getOrderMap().put("sequence", "asc");
        IPage<BrandEntity> page = service.queryPage(param, false);
        IPage<BrandVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BrandVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);

    }

    @GetMapping("syncErpBrands")
    public CommonResponse<String> syncErpBrands() {
        logger.info("*********************远航-品牌信息同步任务 开始*********************");
        // Starts at 0 because it is incremented before each request, so the first call asks for
        // page 1.
        Integer pageNum = 0;
        Integer pageSize = Integer.valueOf(batchSize);
        Map<String, Integer> param = new HashMap<>();
        String reqUrl = reqHost + BRAND_ERP_REQ_URL;
        boolean hasNext = true;
        String reqResp = null;
        try {
            Map<String, String> headers = new HashMap<>();
            // One timestamp serves as the ticket and feeds the sign, which is md5(secret +
            // md5(appId) + md5(timestamp)); headers are built once, so every page of a run reuses
            // the same ticket.
            String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
            // 构造请求头
            headers.put("appid", toMD5(appId));
            headers.put("ticket", nowStr);
            headers.put("sign", toMD5(secret + toMD5(appId) + toMD5(nowStr)));
            //构造参数
            param.put("PageSize", pageSize);
            JSONObject reqJson = null;
            JSONArray pageData = null;
            // The loop ends only when an ok response carries null or empty data; e.g. 250 remote
            // brands with page size 100 are handled as pages 1 to 3, page 4 comes back empty, and
            // the log reports 4 pages.
            while (hasNext) {

            param.put("PageNum", ++pageNum);
            // Both timeouts are 180000 ms.
            reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(param), headers, 180000, 180000);
            reqJson = JSONObject.parseObject(reqResp);
            if ("ok".equals(reqJson.getString("status"))) {
                pageData = reqJson.getJSONArray("data");
                if (null != pageData && pageData.size() > 0) {
                    logger.info("远航品牌同步，处理第{}页, {}条数据", pageNum, pageData.size());
                    // Each page is saved before the next is fetched, so a failure on a later page
                    // leaves earlier pages already stored.
                    handleBrandErpPage(pageData);
                } else {
                    hasNext = false;
                    logger.info("远航品牌同步 处理数据完成！！！总共{}页数据！", pageNum);
                }
            } else {
                logger.error("请求远航获取品牌结果返回失败：请求地址-{},参数-{},结果-{}",
                        reqUrl, JSONObject.toJSONString(param), reqResp);
                // A non-ok status is not thrown. It is logged and queued as a job record, and the
                // method returns an error without reporting completion.
                queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(
                        new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1",reqResp,null)));
                return CommonResponse.error("同步远航品牌信息失败");
            }
            }
        } catch (Exception e) {
            // Catches failures from hashing, the request, parsing and saving; reqResp then holds
            // the last response received, or null if none arrived yet.
            logger.error("获取远航品牌信息异常, 请求地址：{}, 请求参数：{}", reqUrl,
                    JSONObject.toJSONString(param, SerializerFeature.PrettyFormat));
            queueUtils.sendMq("el_sync_erp_data_job_" + profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1",reqResp,e.getMessage())));
            return CommonResponse.error("同步远航品牌信息异常");
        }

        logger.info("*********************远航-品牌信息同步任务 结束*********************");
        // The success record uses the three-argument form, carrying no response body or error
        // message.
        queueUtils.sendMq("el_sync_erp_data_job_"+profile, JSONObject.toJSONString(new SyncJobExecRecordsVO(reqUrl, JSONObject.toJSONString(param), "1")));

        return CommonResponse.success("远航品牌同步完成！");
    }

    /**
     * Builds a plain parameter map for separate count and page queries in place of the generic
     * QueryParam paging.
     */
    @PostMapping("pageBrandPool")
    public CommonResponse<IPage<BrandVO>> pageBrandPool(@RequestBody QueryParam param) {
        Map<String, Object> params = new HashMap<>();
        if (null != param.getSearchText()) {
            params.put("searchText", param.getSearchText());
        }
        if (param.getParams().containsKey("categoryId")) {
            List<Long> categoryIds = new ArrayList<>();
            // The single categoryId is widened to all leaf categories below it, using the
            // PlanConstant.INTEGER_YES flag.
            categoryIds.add(Long.valueOf(param.getParams().get("categoryId").getValue().toString()));
            List<MaterialCategoryEntity>  leafCategorys = categoryService.getAllLeafByPids(categoryIds, PlanConstant.INTEGER_YES);
            List<Long> leafCategoryIds = new ArrayList<>();
            if(CollectionUtils.isNotEmpty(leafCategorys)){
                leafCategoryIds = leafCategorys.stream().map(BaseEntity::getId).collect(Collectors.toList());
            }else{
                // Keeps categoryIds non-empty, holding -99 instead of nothing when no leaf
                // category is found.
                leafCategoryIds.add(-99L);
            }
            params.put("categoryIds", leafCategoryIds);
            // Removed so the copy loop below does not also pass the raw categoryId through.
            param.getParams().remove("categoryId");
        }
        for (String key : param.getParams().keySet()) {
            params.put(key, param.getParams().get(key).getValue());
        }
        // Row offset from a 1-based page index, e.g. page 3 of size 20 gives startLine 40; page 1
        // gives 0.
        params.put("startLine", (param.getPageIndex()-1)*param.getPageSize());
        params.put("pageSize", param.getPageSize());
        // Counting first lets an empty result skip the page query and return an empty record list
        // with total 0.
        long total = service.countBrandPool(params);
        if(total == 0){
            IPage<BrandVO> pageData = new Page<>(param.getPageIndex(), param.getPageSize(), 0L);
            pageData.setRecords(new ArrayList<>());
            return CommonResponse.success("查询列表数据成功！", pageData);
        } else {
            List<BrandVO> brandList = service.pageBrandPool(params);
            IPage<BrandVO> pageData = new Page<>(param.getPageIndex(), param.getPageSize(), total);
            pageData.setRecords(brandList);
            return CommonResponse.success("查询列表数据成功！", pageData);
        }
    }

    /**
     * Tenant-scoped paged list with fuzzy matching on brandName and label; a categoryId filter
     * becomes an id filter over related brands.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BrandVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("brandName");
        fuzzyFields.add("label");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (param.getParams().containsKey("categoryId")) {
            List<BrandRelationEntity> relations = relationService.getAllByCategoryId(Long.valueOf(param.getParams().get("categoryId").getValue().toString()));
            if (CollectionUtils.isNotEmpty(relations)) {
                param.getParams().put("id", new Parameter("in", relations.stream().map(BrandRelationEntity::getBrandId).collect(Collectors.toList())));
            } else {
                // No related brands gives an id equality filter on -999 in place of the category
                // filter.
                param.getParams().put("id", new Parameter("eq", -999L));
            }
            param.getParams().remove("categoryId");
        }
        IPage<BrandEntity> page = service.queryPage(param, false);
        IPage<BrandVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BrandVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Upserts one remote page: records are first keyed by source id, so a later record with the
     * same id replaces an earlier one. Stored rows with matching source ids get the new values and
     * keep their ids; the rest are saved as new rows.
     */
    private void handleBrandErpPage(JSONArray data){
        JSONObject tmp = null;
        BrandEntity tmpBrand = null;
        Map<String, BrandEntity> brandSourceIdMap = new HashMap<>();
        List<BrandEntity> saveList = new ArrayList<>();

        // 第一步转Map
        for(Object obj : data){
            tmp = (JSONObject) obj;
            tmpBrand = new BrandEntity();
            tmpBrand.setBrandName(tmp.getString("Title"));
            tmpBrand.setSourceId(tmp.getString("C_PS_BrandLibraryOID"));
            // Blank or missing IsEnable counts as enabled; otherwise only "true" in any case gives
            // 1, e.g. "TRUE" gives 1, while "false" or "Y" gives 0.
            tmpBrand.setEnabled(StringUtils.isNotBlank(tmp.getString("IsEnable")) ? ("true".equals(tmp.getString("IsEnable").toLowerCase()) ? 1 : 0) : 1);
            // A missing Sort_ID defaults the sequence to 1.
            tmpBrand.setSequence((null != tmp.get("Sort_ID")) ? tmp.getInteger("Sort_ID") : 1);
            tmpBrand.setMemo((null != tmp.getString("Memo")) ? tmp.getString("Memo") : null);
            brandSourceIdMap.put(tmpBrand.getSourceId(), tmpBrand);
        }

        // 第二步查库，将ID回填
        List<BrandEntity> dbListBySourceId = service.getAllBySourceIds(new ArrayList<>(brandSourceIdMap.keySet()));
        if (CollectionUtils.isNotEmpty(dbListBySourceId)) {
            for (BrandEntity dbEntity : dbListBySourceId) {
                // Takes the incoming values from the remote record that shares this stored row's
                // source id.
                tmpBrand = brandSourceIdMap.get(dbEntity.getSourceId());
                dbEntity.setBrandName(tmpBrand.getBrandName());
                dbEntity.setEnabled(tmpBrand.getEnabled());
                dbEntity.setSequence(tmpBrand.getSequence());
                dbEntity.setMemo(tmpBrand.getMemo());
                saveList.add(dbEntity);
                // Removing matched ids leaves only brands that are not stored yet, which are added
                // as inserts below.
                brandSourceIdMap.remove(dbEntity.getSourceId());
            }
        }

        // 最后剩下的直接落库
        if (!brandSourceIdMap.isEmpty()) {
            saveList.addAll(brandSourceIdMap.values());
        }
        logger.info("本次保存数据-{}条", saveList.size());
        // Batch size equals the list size, so the whole page goes as one batch.
        service.saveOrUpdateBatch(saveList, saveList.size(), false);
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 hex characters;
     * adding 0x100 to each unsigned byte forces three hex digits and dropping the first keeps a
     * zero-padded pair, e.g. 0x0a becomes 266, "10a", then "0a", and -1 becomes 511, "1ff", then
     * "ff".
     */
    public static String toMD5(String plainText) throws Exception {
        // 创建一个MessageDigest对象
        MessageDigest digest = MessageDigest.getInstance("MD5");

        // 使用MessageDigest对象计算输入字符串的哈希值
        byte[] hashBytes = digest.digest(plainText.getBytes());

        // 将字节数组转换为十六进制字符串
        StringBuilder sb = new StringBuilder();
        for (byte b : hashBytes) {
            sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }

        // 返回MD5哈希值的十六进制字符串
        return sb.toString().toLowerCase();
    }

    @PostMapping("updateBrandEnable")
    public CommonResponse<String> updateBrandEnable(@RequestBody BrandVO brand){
        // Delegates entirely to the service; the response does not reflect how many rows changed.
        service.updateRelationEnable(brand);
        return CommonResponse.success("操作成功！");
    }


    /**
     * Loads brands by the given ids, maps each to the remote field names and sends them one per
     * request with headers from ZDSInterfaceCommonUtil.
     */
    @PostMapping("pushAllToErp")
    public CommonResponse<String> pushAllToErp(@RequestBody List<Long> ids){
        logger.info("品牌信息推送ERP-------------开始----------------");
        List<BrandVO> dbList = service.getAllByIds(ids);
        List<JSONObject> pushParams = new ArrayList<>();
        JSONObject syncItem = null;
        for (BrandVO brand : dbList){
            syncItem = new JSONObject();
            // 构造参数
            syncItem.put("C_PS_BrandLibraryOID",  brand.getSourceId());
            syncItem.put("Title_ID",  brand.getId());
            syncItem.put("Title",  brand.getBrandName());
            syncItem.put("Sort_ID",  brand.getSequence());
            // Sent as a boolean, true only when enabled is 1; a null enabled stays null.
            syncItem.put("IsEnable", null != brand.getEnabled() ? (1 == brand.getEnabled()) : null);

            pushParams.add(syncItem);
        }

        Map<String, String> headers = null;
        String reqUrl = reqHost + "/cefoc/yql/updateBrand";
        boolean haxNext = true;
        List<JSONObject> batch = new ArrayList<>();
        Iterator<JSONObject> it = pushParams.iterator();
        while (it.hasNext()) {
            batch.add(it.next());
            // Drains pushParams as each item moves into the batch.
            it.remove();
            // A batch size of 1 means each brand goes in its own request; the batch is cleared
            // after each send.
            if(batch.size() == 1){
                // 推送ERP
                try {
                    Stopwatch start = Stopwatch.createStarted();
                    // Headers are fetched anew for every request instead of once per call.
                    headers = ZDSInterfaceCommonUtil.getErpHeaders();
                    String reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(batch), headers, 180000, 180000);
                    logger.info("品牌信息推送ERP：url-{}, 参数：{}，结果：{}", reqUrl, JSONObject.toJSONString(batch, SerializerFeature.PrettyFormat), reqResp);
                    start.stop();
                    JSONObject jsonObject = JSONObject.parseObject(reqResp);
                    batch.clear();
                } catch (Exception e){
                    // The first failure stops the loop: brands already sent stay sent, the rest
                    // are not sent, and the caller gets an exception instead of a response.
                    throw new BusinessException("品牌信息同步ERP异常，", e);
                }
            }
        }
        return CommonResponse.success("处理成功！");
    }



}
