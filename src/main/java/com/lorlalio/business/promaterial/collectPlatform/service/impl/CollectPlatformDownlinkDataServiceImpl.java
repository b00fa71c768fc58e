/*
 * Stores centralized-procurement award records, either saved one at a time from a VO or pulled in
 * bulk from an external master-data interface. The bulk path reads the endpoint URL and
 * credentials from the parameter configuration service and posts one request per page. Each
 * returned DATAINFO item is mapped into an entity tied to an existing purchase plan detail and its
 * plan, plus a material looked up by code and a supplier looked up by name. Items already stored
 * under the same source ID, or whose detail, material or supplier cannot be found, are skipped.
 * New entities are gathered in memory and written with a single batch insert after the last page.
 */
package com.lorlalio.business.promaterial.collectPlatform.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.collectPlatform.bean.CollectPlatformDownlinkDataEntity;
import com.lorlalio.business.promaterial.collectPlatform.mapper.CollectPlatformDownlinkDataMapper;
import com.lorlalio.business.promaterial.collectPlatform.service.ICollectPlatformDownlinkDataService;
import com.lorlalio.business.promaterial.collectPlatform.vo.CollectPlatformDownlinkDataVO;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;
import com.lorlalio.business.promaterial.utils.HttpClientUtil;
import com.lorlalio.ztpcdata.util.SynDataBuilder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @功能描述: 集采中标结果 服务实现类
 */
@Service("collectPlatformDownlinkDataService")
public class CollectPlatformDownlinkDataServiceImpl extends BaseServiceImpl<CollectPlatformDownlinkDataMapper, CollectPlatformDownlinkDataEntity> implements ICollectPlatformDownlinkDataService {
    private Logger logger = LoggerFactory.getLogger(getClass());
    // 分页请求间隔（毫秒）
    private long INTERVAL_TIME = 3000L;
    // 下达接口url
    private String Platform_down_link_url_param = "P-9TJE5134";
    // 下达接口单位权限标识
    private String user_code_param = "P-VQk2r027";
    // 下达接口密码
    private String password_param = "P-947I0928";

    /**
     * Resolves the three parameter codes above into the endpoint URL, user code and password at
     * the start of each sync.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    // 请购计划明细服务
    @Autowired
    private IPurchasePlanDetailService purchasePlanDetailService;

    /**
     * Loads the parent purchase plan of a matched detail, whose purchasing organization type and
     * name are copied onto the record.
     */
    @Autowired
    private IPurchasePlanService purchasePlanService;

    /**
     * Turns the DESC4 material code into a material ID; a failed lookup skips the item.
     */
    @Autowired
    private IShareMaterialApi shareMaterialApi;

    /**
     * Looks up suppliers by the DESC14 name; a failed lookup skips the item.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Generates the record code in saveOrUpdate and the purchase code during sync.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Supplies the project name for a declared project ID during sync.
     */
    @Autowired
    private CollectPlatformDownlinkDataMapper mapper;


    /**
     * Code rule passed to the bill code service when saveOrUpdate creates a new record.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";     //单据编码规则
    // 请购计划编码生成规则
    private static final String PUR_BILL_CODE = "PUR_PLAN_CODE";

    /**
     * Creates or updates one record from a VO. Only a new record (ID null or 0) gets a generated
     * code, and a failed code call throws BusinessException so nothing is saved. Occupied and
     * surplus quantities are recomputed on every call and the reference flag is reset before
     * saving. The returned VO is mapped back from the saved entity.
     */
    @Override
    public CommonResponse<CollectPlatformDownlinkDataVO> saveOrUpdate(CollectPlatformDownlinkDataVO saveOrUpdateVO) {
        // VO转ENTITY
        CollectPlatformDownlinkDataEntity entity = BeanMapper.map(saveOrUpdateVO, CollectPlatformDownlinkDataEntity.class);
        // 单据编码校验与产生
        if (entity.getId() == null || entity.getId() == 0) {// 新增场景下
            // Builds the code request from the rule, the current tenant and the incoming VO, so
            // the rule can draw on VO fields.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());// 设置编码
        }
        // 剩余数量 = 申报数量 - 已关联请购数量
        BigDecimal nums = entity.getPurchaseNum() == null?BigDecimal.ZERO:entity.getPurchaseNum();
        // Null quantities count as zero. For example, purchaseNum 10 with occupyNums null gives
        // occupyNums 0 and surplusNums 10, while purchaseNum null with occupyNums 4 gives
        // surplusNums -4.
        BigDecimal occupyNums = entity.getOccupyNums() == null?BigDecimal.ZERO:entity.getOccupyNums();
        BigDecimal surplusNums = nums.subtract(occupyNums);
        // Writes the normalized occupied value back so that a null is stored as zero.
        entity.setOccupyNums(occupyNums);
        entity.setSurplusNums(surplusNums);
        // Every save marks the record as not referenced ("0"), including updates of existing
        // records.
        entity.setCiteFlag("0");
        // 保存或修改单据
        this.saveOrUpdate(entity, false);
        // entity转vo
        CollectPlatformDownlinkDataVO vo = BeanMapper.map(entity, CollectPlatformDownlinkDataVO.class);
        // 返回前台
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Pulls award records for the given type and query code from the master-data interface and
     * inserts the new ones. The page count starts at 1 and is replaced by TOTALPAGES from each
     * response, so the loop runs until the last reported page. An empty response or an ESB RESULT
     * of "E" on any page returns an error at once. Because the insert happens only after the loop,
     * records gathered from earlier pages are then not saved. On success it returns the number of
     * inserted records.
     */
    @Override
    public CommonResponse<String> downLinkData(String type, String queryCode) {
        // 总页数，循环分页条件用
        int totalPages = 1;
        // 获取下达接口URL
        CommonResponse<ParamRegisterSetVO> urlParam = paramConfigApi.getByCode(Platform_down_link_url_param);
        // 获取单位权限标识
        CommonResponse<ParamRegisterSetVO> userCodeParam = paramConfigApi.getByCode(user_code_param);
        // 获取密码
        CommonResponse<ParamRegisterSetVO> passWordParam = paramConfigApi.getByCode(password_param);
        String url = "";
        String userCode = "";
        String pwd = "";
        // Each lookup must return a code other than 1; if any one of them returns 1, the sync
        // stops before any request is sent.
        if(urlParam.getCode() != 1 && userCodeParam.getCode() != 1 && passWordParam.getCode() != 1){
            url = urlParam.getData().getValueData();
            userCode = userCodeParam.getData().getValueData();
            pwd = passWordParam.getData().getValueData();
        } else {
            logger.info("主数据同步-【集采中标结果】获取参数失败！");
            return CommonResponse.error("获取参数失败！");
        }

        // Collects entities across all pages for the single batch insert at the end.
        List<CollectPlatformDownlinkDataEntity> saveList = new ArrayList<>();
        // 循环调用接口，获取分页条数，请求
        for (int i = 1; i <= totalPages; i++) {
            // 生成请求报文
            String json = SynDataBuilder.getReqJson(i + "", null, type, queryCode, "", null);
            // The request JSON carries the current page number as a string, together with the type
            // and query code.
            logger.info(i + "同步【集采中标结果】查询参数为：" + json);
            try {
                // 第一次请求不间隔
                if (i > 1) {
                    // Pages after the first wait INTERVAL_TIME (3000 ms) before the request, so
                    // fetching 3 pages adds about 6 seconds of waiting.
                    Thread.sleep(INTERVAL_TIME);//每次请求间隔 INTERVAL_TIME 毫秒
                }
            } catch (InterruptedException e) {
            }
            // 调用请求接口
            String returnStr = HttpClientUtil.doPostJson(url, json, userCode, pwd);
            if(returnStr == null || "".equals(returnStr)){
                return CommonResponse.error("调用主数据接口失败！");
            }

            JSONObject returnJson = JSONObject.parseObject(returnStr);
            // 获取ESB部分
            JSONObject esb = (JSONObject) returnJson.get("ESB");
            // A missing or blank RESULT is treated as success; only "E" aborts the sync.
            if (esb.get("RESULT") != null && !"".equals(esb.get("RESULT").toString())) {
                if("E".equals(esb.get("RESULT").toString())){
                    return CommonResponse.error("调用主数据接口失败！");
                }
            }
            // 获取data部分
            JSONObject data = esb.getJSONObject("DATA");
            // 获取页部分
            JSONObject splitPage = data.getJSONObject("SPLITPAGE");
            // For example, if page 1 reports TOTALPAGES 3, the loop goes on to request pages 2 and
            // 3; a later page reporting fewer pages ends the loop sooner.
            totalPages = splitPage.getInteger("TOTALPAGES");
            // 获取数据部分
            JSONObject dataInfos = data.getJSONObject("DATAINFOS");
            JSONArray dataInfoArr = dataInfos.getJSONArray("DATAINFO");
            logger.info("获取到的数据为:" + dataInfoArr);
            // 主数据数据传递字段映射储存
            for (Object obj : dataInfoArr) {
                JSONObject dataInfo = (JSONObject) obj;
                // 主数据主键ID
                String code = dataInfo.getString("CODE");
                // 主数据自由字段3
                String desc3 = dataInfo.getString("DESC3");
                // 处理自由字段3 --  去除前缀pm_ 得到请购计划明细自有主键id
                String detailIdStr = desc3.replace("pm_","");
                // DESC3 holds the plan detail ID behind a "pm_" prefix, so "pm_1024" gives "1024";
                // an empty result skips the item.
                if(StringUtils.isEmpty(detailIdStr)){
                    logger.info(code+"--->自有主键ID为空");
                    continue;
                }
                // 根据来源ID判断是否已处理过 code 是来源ID，即主数据表的主键ID
                QueryWrapper<CollectPlatformDownlinkDataEntity> platformQuery = new QueryWrapper();
                platformQuery.eq("source_id",code);
                // Deduplicates on source_id against rows already in the table. Items collected
                // earlier in this run are not yet stored, so a CODE repeated within one run is not
                // caught here.
                long count = super.count(platformQuery);
                if(count > 0){
                    logger.info("根据自有主键ID【"+detailIdStr+"】已同步过，忽略处理！");
                    continue;
                }

                //获取请购计划明细
                PurchasePlanDetailEntity planDetailEntity = purchasePlanDetailService.getById(new Long(detailIdStr));
                PurchasePlanEntity purchasePlanEntity = null;
                // 若请购计划明细数据存在，根据请购计划明细主表id获取详情数据，用部分请购计划明细详情数据，设置参数
                if(planDetailEntity == null){
                    logger.info("根据自有主键ID【"+detailIdStr+"】未查到申报计划明细数据！");
                    continue;
                } else {
                    // Loaded only when the detail exists; its purchasing organization fields are
                    // copied onto the record further down.
                    purchasePlanEntity = purchasePlanService.selectById(planDetailEntity.getPurchasePlanId());
                }

                // -------------结束判断请购计划明细是否合法-----------------

                // 封装集采中标结果数据
                CollectPlatformDownlinkDataEntity platformEntity = new CollectPlatformDownlinkDataEntity();
                long id = IdWorker.getId();
                platformEntity.setId(id);
                // 匹配招标编码  DESC20->biddingCode
                platformEntity.setBiddingCode(dataInfo.getString("DESC20"));
                // 匹配招标方式  DESC21->biddingWay
                platformEntity.setBiddingWay(dataInfo.getString("DESC21"));
                // 匹配采购类型  DESC28->purchaseType  --- 1：集采；2：VIP保供
                platformEntity.setPurchaseType(dataInfo.getString("DESC28"));
                // 匹配需求数量  DESC11->demandNum  ---需求数量
                platformEntity.setDemandNum(new BigDecimal(dataInfo.getString("DESC11")));
                // 匹配申报数量  DESC12->purchaseNum
                platformEntity.setPurchaseNum(new BigDecimal(dataInfo.getString("DESC12")));
                // 初始设置已占用数量 = 0  occupyNums
                platformEntity.setOccupyNums(BigDecimal.ZERO);
                // 初始设置剩余数量 = 申报数量，surplusNums
                platformEntity.setSurplusNums(new BigDecimal(dataInfo.getString("DESC12")));
                // 采购单价  DESC13->purchasePrice
                platformEntity.setPurchasePrice(new BigDecimal(dataInfo.getString("DESC13")));
                // 特殊采购要求  DESC33->specialPurchaseRequire
                platformEntity.setSpecialPurchaseRequire(dataInfo.getString("DESC33"));
                // 物料编码 DESC4->materialId，materialName，materialCode
                CommonResponse<MaterialVO> materialVOResponse = shareMaterialApi.queryMaterialByCode(dataInfo.getString("DESC4"));
                // A material or supplier lookup failure drops only this item; the rest of the page
                // is still processed.
                if(!materialVOResponse.isSuccess()){
                    logger.info("报错信息：根据物料编码【"+dataInfo.getString("DESC4")+"】未查到数据！");
                    continue;
                }
                // Only the ID comes from the material service; the code and name are taken from
                // the response item (DESC4, DESC5).
                platformEntity.setMaterialId(materialVOResponse.getData().getId());
                platformEntity.setMaterialCode(dataInfo.getString("DESC4"));
                platformEntity.setMaterialName(dataInfo.getString("DESC5"));
                // 规格  DESC6->spec
                platformEntity.setSpec(dataInfo.getString("DESC6"));
                // 型号  DESC7->model
                platformEntity.setModel(dataInfo.getString("DESC7"));
                // 材质  DESC8->def1
                platformEntity.setDef1(dataInfo.getString("DESC8"));
                // 国家代码  DESC9->standardNo
                platformEntity.setStandardNo(dataInfo.getString("DESC9"));
                // 单位  DESC10->unit
                platformEntity.setUnit(dataInfo.getString("DESC10"));
                // 供应商 DESC14->supplierName,supplierId
                CommonResponse<SupplierDTO> supplierResponse  = proSupplierApi.selectByName(dataInfo.getString("DESC14"));
                if(!supplierResponse.isSuccess()){
                    logger.info("报错信息：根据供应商名称【"+dataInfo.getString("DESC14")+"】未查到数据！");
                    continue;
                }
                // Only the ID comes from the supplier service; the stored name is the one sent in
                // DESC14.
                platformEntity.setSupplierId(supplierResponse.getData().getId());
                platformEntity.setSupplierName(dataInfo.getString("DESC14"));
                // 合同号  DESC16->picNo
                platformEntity.setPicNo(dataInfo.getString("DESC16"));
                // 预计到场时间  DESC30  格式yyyy-MM-dd
                try {
                    // Expects yyyy-MM-dd; an unparsable date leaves the predicted arrival date
                    // unset, and the item is still saved.
                    platformEntity.setPredictAogDate(DateFormatUtil.parseDate("yyyy-MM-dd", dataInfo.getString("DESC30")));
                } catch (ParseException e) {
                }
                // 品牌型号说明  DESC34->brandAndModelExplain
                platformEntity.setBrandAndModelExplain(dataInfo.getString("DESC34"));
                // 所属项目 -- 设置参数  projectId, projectName
                platformEntity.setProjectId(planDetailEntity.getDeclarePlanProjectId());
                // The project comes from the plan detail's declared project, not from the response
                // item, and its name is read through the mapper.
                String projectName = mapper.getProjectName(planDetailEntity.getDeclarePlanProjectId());
                platformEntity.setProjectName(projectName);
                // New records start unreferenced, with occupied quantity 0 and surplus equal to
                // the declared quantity from DESC12.
                platformEntity.setCiteFlag("0");  // 关联标识   citeFlag 0 未关联，1 已关联
                // 备注  DESC29 -> remark
                platformEntity.setRemark(dataInfo.getString("DESC29"));
                // 申报计划id -> planId
                platformEntity.setPurchasePlanId(planDetailEntity.getPurchasePlanId()+"");
                // 申报计划明细id -> detailId
                platformEntity.setPurchasePlanDetailId(detailIdStr);
                // 集采接口字段id -> sourceId
                platformEntity.setSourceId(code);
                // 采购组织类型 -- 从请购计划表中获取采购组织
                platformEntity.setPurOrgType(purchasePlanEntity.getPurOrgType().toString());
                // 采购组织名称
                platformEntity.setPurOrgTypeName(purchasePlanEntity.getPurOrgTypeName());
                // Every synced record is stored with bill state 3.
                platformEntity.setBillState((Integer) 3);

                BillCodeParam billCodeParam = null;
                // A purchase code is generated only when the plan's purchasing organization type
                // is "0"; other records get no purchase code.
                if("0".equals(platformEntity.getPurOrgType())) {
                    // 获取请购计划编号
                    CollectPlatformDownlinkDataVO vo = BeanMapper.map(platformEntity, CollectPlatformDownlinkDataVO.class);
                    billCodeParam = BillCodeParam.build(PUR_BILL_CODE, InvocationInfoProxy.getTenantid(), vo);
                    CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                    String purchaseCode = billCode.getData();
                    StringBuilder sb = new StringBuilder(purchaseCode);
                    // Inserts a dash after the fourth character and then drops the first two
                    // characters. For example, a generated "AB123456" becomes "AB12-3456" and is
                    // stored as "12-3456". The generated code must have at least four characters.
                    sb.insert(4, "-");
                    // 设置请购计划编号(去除前2位)
                    platformEntity.setPurchaseCode(sb.substring(2, sb.length()));
                }

                // 保存对象到list
                saveList.add(platformEntity);
            }
        }
        // 批量新增数据
        this.saveBatch(saveList, saveList.size());
        // The count is the batch size, that is, the items that passed every check across all
        // pages.
        return CommonResponse.success("新增："+ saveList.size() + "条！");
    }

}
