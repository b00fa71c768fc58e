/*
 * Saves and checks equipment-company purchase settlement bills, syncs them to a supplier-side
 * system and to the settle and contract pools, and answers summary and report queries. New bills
 * get a generated bill code and are refused while the contract still has a bill outside states 1
 * and 3. On every save with a contract, each detail material must belong to that contract. The
 * push, void-notice and signature write-back paths each lock the Redis key "<billTypeCode>::<id>"
 * with the PURCHASE_SETTLE marker, and releaseLock frees that lock and closes the Jedis
 * connection. checkParams combines the per-rule results of checkParamsMny into one warning, and
 * pushSettleToPool fills its pool record through convertSettleVOToSettlePoolVO.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.proequipmentcorppur.constants.PurCommonBillTypeEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.ChangeTypeEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementDetailEntity;
import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementEntity;
import com.lorlalio.business.proequipmentcorppur.settlement.mapper.PurchaseSettlementMapper;
import com.lorlalio.business.proequipmentcorppur.settlement.service.IPurchaseSettlementService;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.ContractSettlementRecordVO;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.PurConSettleReportVO;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.PurchaseSettlementVO;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.SupPurchaseSettlementDetailVO;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.SupPurchaseSettlementFeeVO;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.SupPurchaseSettlementVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @ClassName： PurchaseSettlementServiceImpl
 * @Description:  服务实现类
 */
@Service("purchaseSettlementService")
public class PurchaseSettlementServiceImpl extends BaseServiceImpl<PurchaseSettlementMapper, PurchaseSettlementEntity> implements IPurchaseSettlementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Loads contract entities by id for the material check in saveOrUpdate, the pool conversion,
     * checkParams and queryDetailRecord.
     */
    @Autowired
    private IPurchaseContractService contractService;
    /**
     * Generates the code of each new settlement from BILL_CODE and the current tenant id.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Returns the per-organization amount-control rules that checkParamsMny turns into warnings.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;


    //过程结算控制参数编码
    private static final String CHECK_PARAM_CODE_GC = "P-ogZh3516";
    //最终结算控制参数编码
    private static final String CHECK_PARAM_CODE_ZZ = "P-4PVv940155";

    /**
     * Supplies the current system code, which is stamped on the entity as systemId before a push
     * or void notice.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;
    /**
     * redis工具类,主要用于加锁
     */
    @Autowired
    private JedisPool jedisPool;

    /**
     * Finds the signature attachments that pushBillToSupCenter sends along with the bill.
     */
    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * Receives the cumulative settled amounts and performance status written by
     * updateContractPoolSettle.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;
    /**
     * Receives the settle-pool records created by pushSettleToPool and the deletions made by
     * delSettleFromPool.
     */
    @Autowired
    private ISettlePoolApi settlePoolApi;
    /**
     * Resolves org ids to org codes when a saved bill arrives without them.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Used directly for the aggregate and report queries in count and pageList; row updates
     * elsewhere go through the inherited baseMapper.
     */
    @Autowired
    private PurchaseSettlementMapper purchaseSettlementMapper;
    /**
     * 单据编码编码
     */
    private static final String BILL_CODE = "EQUIP_PURCHASE_SETTLE_CORP";
    /**
     * REDIS锁标记字符串
     */
    private final String OPERATE = "PURCHASE_SETTLE";
    /**
     * 新增或更新推送计量系统url
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/purchaseSettlement/savePurchaseSettlement";
    /**
     * 删除（作废）推送计量系统url
     */
    private final String DELPUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/purchaseSettlement/deletePurchaseSettlement";
    /**
     * 数据推送服务
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;


    /**
     * Fills missing org codes, then maps the VO to an entity, prepares new bills, checks the
     * detail materials against the contract, persists and returns the saved state as a VO.
     */
    @Override
    public CommonResponse<PurchaseSettlementVO> saveOrUpdate(PurchaseSettlementVO saveOrUpdateVO) {
        //设置父组织OrgCode
        if(StringUtils.isEmpty(saveOrUpdateVO.getParentOrgCode()) && saveOrUpdateVO.getParentOrgId() != null){
            // If the org lookup does not succeed, the code is left empty and saving carries on
            // without error.
            CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(saveOrUpdateVO.getParentOrgId());
            if(orgResponse.isSuccess()){
                OrgVO orgVO = orgResponse.getData();
                saveOrUpdateVO.setParentOrgCode(orgVO.getCode());
            }
        }
        //设置自己OrgCode
        if(StringUtils.isEmpty(saveOrUpdateVO.getOrgCode()) && saveOrUpdateVO.getOrgId() != null){
            CommonResponse<OrgVO> orgResponse = iOrgApi.getOneById(saveOrUpdateVO.getOrgId());
            if(orgResponse.isSuccess()){
                OrgVO orgVO = orgResponse.getData();
                saveOrUpdateVO.setOrgCode(orgVO.getCode());
            }
        }
        PurchaseSettlementEntity entity = BeanMapper.map(saveOrUpdateVO, PurchaseSettlementEntity.class);
        // An id of null or 0 marks a new bill; only new bills get a code, the open-bill check and
        // the default sign and push flags, so an update keeps its existing values.
        if (entity.getId() == null || entity.getId() == 0) {
            // 设置单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code generation aborts the save with a BusinessException before anything is
            // written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            //新增前先判断有没有未生效的结算单
            if(null != entity.getContractId() && queryExist(entity.getContractId())){
                throw new BusinessException("该合同下有未生效的结算单！");
            }
            // 签字状态默认未签字
            entity.setSignStatus(0);
            entity.setSignatureStatus(0);
            // Marks the bill as not yet pushed; the supplier push is a separate step.
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }

        //判断明细材料是否在合同里存在 如果不存在则不保存
        if(entity.getContractId()!=null){
            PurchaseContractEntity contractEntity = contractService.selectById(entity.getContractId());
            List<PurchaseContractDetailedEntity> contractDetailList = contractEntity.getDetailList();
            // Collects the category ids of contract lines that have a category and whose change
            // type is not 中止. For example, lines with categories 11, 12 and 13 where 13 is 中止
            // allow only 11 and 12.
            List<Long> collect = contractDetailList.stream().filter(t -> t.getDocCategoryId() != null && !ChangeTypeEnum.中止.toString().equals(t.getChangeType())).map(PurchaseContractDetailedEntity::getDocCategoryId).collect(Collectors.toList());
            for(PurchaseSettlementDetailEntity detail : entity.getPurchaseSettlementDetailList()){
                // Runs for new and existing bills alike: a detail with material type 13 in the
                // example above fails the whole save and names the material and the contract.
                if (!collect.contains(detail.getMaterialTypeId())) {
                    throw new BusinessException("材料【" + detail.getMaterialName() + "】在合同【" + entity.getContractName() + "】中不存在，请变更合同后再结算");
                }
            }
        }

        // Persists the header through the base service; the result returned below is re-mapped
        // from this entity.
        super.saveOrUpdate(entity,false);
        PurchaseSettlementVO vo = BeanMapper.map(entity, PurchaseSettlementVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
    /**
     * @param contractId 合同id
     * @return boolean
     * @Description 查询合同下还没有提交的结算单
     */
    public boolean queryExist(Long contractId) {

        // Counts every settlement of the contract whose state is outside 1 and 3 as open; an empty
        // result means a new bill may be created.
        LambdaQueryWrapper<PurchaseSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(PurchaseSettlementEntity::getContractId,contractId);
        wrapper.notIn(PurchaseSettlementEntity::getBillState , 1 , 3);
        List<PurchaseSettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)){
            return true;
        }
        return false;
    }
    /**
     * @param contractId 合同id
     * @return Map
     * @Description 该合同下已提交或审批通过的结算单中最新一条的结算日期、累计金额及结算次数
     */
    @Override
    public CommonResponse<Map> getDateMny(Long contractId) {

        // Reads submitted or approved, non-deleted settlements of the contract, newest created
        // first, and sums their amounts with null amounts skipped.
        Map<String,Object> map =new HashMap<>();
        BigDecimal currentTaxMny = BigDecimal.ZERO;
        BigDecimal currentMny = BigDecimal.ZERO;
        String sTDate = null;
        LambdaQueryWrapper<PurchaseSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByDesc(PurchaseSettlementEntity::getCreateTime);
        wrapper.in(PurchaseSettlementEntity::getBillState , 1 , 3);
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.eq(PurchaseSettlementEntity::getContractId , contractId);
        List<PurchaseSettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)){
            // The date comes from the most recently created bill, not the latest settlement date.
            // For two bills of 100 and 50 tax amount, currentTaxMny is 150, settlementNum is 2 and
            // sTDate is the newer bill's settlement date.
            sTDate = DateFormatUtil.formatDate("yyyy-MM-dd",list.get(0).getSettlementDate());
            currentTaxMny =  list.stream().filter(e -> null!= e.getSettlementTaxMny()).map(PurchaseSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO , BigDecimal::add);
            currentMny =  list.stream().filter(e -> null!= e.getSettlementMny()).map(PurchaseSettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO , BigDecimal::add);
        }
        map.put("currentTaxMny",currentTaxMny);
        map.put("currentMny",currentMny);
        map.put("sTDate",sTDate);
        // With no matching bills the amounts stay zero, sTDate stays null and settlementNum is 0.
        map.put("settlementNum",list.size());

        return  CommonResponse.success("获取金额和时间、结算次数成功！",map);
    }

    /**
     * @param vos
     * @return
     * @Description 删除接口，仅查询首条单据后返回删除成功
     */
    @Override
    public CommonResponse<String> delete(List<PurchaseSettlementVO> vos) {

        // Reads only the first VO's id and returns success; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        PurchaseSettlementEntity purchaseSettlementEntity = super.selectById(vos.get(0).getId());
        return CommonResponse.success("删除成功！");
    }


    /**
     * Sends the bill, its detail and fee lists and its signature attachments to the supplier's
     * system, returning true only when both the transport and the supplier's own reply report
     * success.
     */
    @Override
    public boolean pushBillToSupCenter(PurchaseSettlementEntity entity, String billTypeCode) {
        boolean locked = false;
        boolean syncFlag = false;
        // The connection is taken before the system-code lookup, so the early return below has to
        // close it itself because the finally block is not yet reached.
        Jedis jedis = jedisPool.getResource();
        String key = billTypeCode + "::" + entity.getId().toString();

        //获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            jedis.close();
            return false;
        }
        entity.setSystemId(ejcCloudSystemCode.getData());

        try {
            // Locks "<billTypeCode>::<id>" so a push and a void notice or write-back for the same
            // bill cannot run at once; if the lock is not obtained nothing is sent and false is
            // returned.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            //处理参数值
            SupPurchaseSettlementVO supSettlementVO = BeanMapper.map(entity, SupPurchaseSettlementVO.class);
            List<SupPurchaseSettlementDetailVO> supSettlementDetailVOS = BeanMapper.mapList(entity.getPurchaseSettlementDetailList(), SupPurchaseSettlementDetailVO.class);
            List<SupPurchaseSettlementFeeVO> supSettlementFeeVOS = BeanMapper.mapList(entity.getPurchaseSettlementFeeList(), SupPurchaseSettlementFeeVO.class);
            supSettlementVO.setPurchaseSettlementDetailList(supSettlementDetailVOS);
            supSettlementVO.setPurchaseSettlementFeeList(supSettlementFeeVOS);
            paramMap.put("transData", JSONObject.toJSONString(supSettlementVO));
            //设置附件参数
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), billTypeCode, "projectMangerSign", null);
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                // Files are downloaded only when attachments exist; otherwise an empty files map
                // still goes out with the data.
                if (CollectionUtils.isNotEmpty(fileList)) {
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    // All downloaded streams are grouped under the single part name "file", keyed
                    // by the names returned from the batch download.
                    files.put("file", file);
                }
                logger.info("向供应商-{}推送附件参数-{}", entity.getSupplierId(), JSONObject.toJSONString(files));
                logger.info("向供应商-{}推送计量单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
                // The push targets the supplier identified by supplierId at the save URL.
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // The transport response carries the supplier's own CommonResponse as a JSON
                    // string in its data, so success must be checked at both levels.
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (billPushResp.isSuccess()) {
                        syncFlag = true;
                    } else {
                        logger.error("供方id-{}处理推送订单单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), billPushResp.getMsg());
                    }
                } else {
                    logger.error("发送请求推送订单单据id-{}给供方id-{}失败, {}", entity.getId(), entity.getSupplierId(), syncReqResp.getMsg());
                }
            } else {
                logger.error("获取订单单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, so callers see only false; the lock is still
            // released in finally.
            logger.error("推送订单单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
        } finally {
            //释放redis锁
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * Resets the sign status, then tells the supplier's system to void this bill and returns the
     * supplier's reply.
     */
    @Override
    public CommonResponse<String> updatePushBill(PurchaseSettlementEntity entity, String billTypeCode) {
        boolean locked = false;

        // As in the push, the connection is closed by hand on the early return below because the
        // finally block has not been entered yet.
        Jedis jedis = jedisPool.getResource();
        String key = billTypeCode + "::" + entity.getId().toString();

        // 获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            jedis.close();
            return CommonResponse.error("推送供方异常!");
        }
        entity.setSystemId(ejcCloudSystemCode.getData());
        // The sign status is reset to 0 and written with updateById before the lock is tried, so
        // the reset is issued even when the lock or the notice later fails.
        entity.setSignStatus(0);
        baseMapper.updateById(entity);
        logger.info("修改签字信息：{}",JSONObject.toJSONString(entity));
        try {
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                // A lock miss returns an error response instead of throwing, unlike the failures
                // below.
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            Map<String, String> paramMap = new HashMap<>();
            // The void request names the bill by its id and this system's code, sent as a JSON
            // body with POST to the delete URL.
            paramMap.put("id", entity.getId().toString());
            paramMap.put("systemId", entity.getSystemId());
            logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getId(), entity.getSupplierId());

            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DELPUSH_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
            if (!syncReqResp.isSuccess()) {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), syncReqResp.getMsg());
                throw new BusinessException(syncReqResp.getMsg());
            }
            // As with the push, the supplier's reply is nested inside the transport response data
            // and is checked separately.
            CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (!supHandleResp.isSuccess()) {
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), supHandleResp.getMsg());
                throw new BusinessException(supHandleResp.getMsg());
            }
            return supHandleResp;
        } catch (Exception e) {
            logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
            // Every failure in the try, including the two BusinessExceptions above, is rethrown
            // with the generic message, so the supplier's own message reaches only the log.
            throw new BusinessException("推送供方异常!");
        } finally {
            //释放redis锁
            releaseLock(jedis, locked, key, OPERATE);
        }

    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        //获取请求中认证信息
        String authority = request.getHeader("authority");
        // Stays null on success; the error text set in the catch is never returned because the
        // exception is rethrown.
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        //获取业务单据的id
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime is sent as epoch milliseconds; a missing or non-numeric value makes
        // Long.parseLong throw before any lock is taken.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        //文件类型与Id映射
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps uploaded file names to attachment source types for the file handler below.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        // Supplier operator details are set on the loaded entity but only saved after the
        // attachments are stored under the lock.
        PurchaseSettlementEntity purchaseSettlementEntity = super.selectById(billId);
        logger.info("billId----{}", billId);
        logger.info("----" + JSONObject.toJSONString(purchaseSettlementEntity));
        purchaseSettlementEntity.setSupOperateTime(supOperateTime);
        purchaseSettlementEntity.setSupOperatorName(supOperatorName);
        purchaseSettlementEntity.setSupOperatorPhone(supOperatorPhone);
        purchaseSettlementEntity.setSupOperatorUserCode(supOperatorUserCode);


        // Uses the same "<billTypeCode>::<id>" key format as the push and void methods, built from
        // this service's own bill type code.
        String key = PurCommonBillTypeEnum.设备公司设备采购结算.getBillTypeCode() + "::" + purchaseSettlementEntity.getId().toString();
        try {
            // The connection is taken inside the try, so jedis may still be null when releaseLock
            // runs; releaseLock checks for that.
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", purchaseSettlementEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            // 文件类型与id映射map
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, PurCommonBillTypeEnum.设备公司设备采购结算.getBillTypeCode(), authority, purchaseSettlementEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // Flattens the ids of all types into one list, skipping empty groups, and sets it as
            // the bill's attachments.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }

            purchaseSettlementEntity.setAttachIds(attchIdsList);
            // Sign status 1 records that the supplier has signed; updatePushBill sets it back to
            // 0.
            purchaseSettlementEntity.setSignStatus(1);
            super.saveOrUpdate(purchaseSettlementEntity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", purchaseSettlementEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            // The exception is rethrown after logging, so callers get the failure rather than the
            // message.
            throw e;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }


    /**
     * 释放redis锁并关闭redis链接
     *
     * @param jedis
     * @param locked
     * @param key
     * @param OPERATE
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // Releases the lock only if it was acquired, then closes the connection in an inner
        // finally, so the connection is closed even when the release itself throws.
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }

    /**
     * @param vo
     * @return boolean
     * @Description 推送至结算池服务
     */
    @Override
    public boolean pushSettleToPool(PurchaseSettlementVO vo) {
        // Builds a settle-pool record from the bill and saves it in the pool; the method either
        // returns true or throws a BusinessException.
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始-----" + JSONObject.toJSONString(vo));
            //先尝试自动转换
            BeanConvertorUtil.convert(vo, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            //手动复制,该方法内会对对象判空并打印日志
            convertSettleVOToSettlePoolVO(vo, spv);
            // Links the pool record back to the bill's card page by id.
            spv.setBillCodeUrl("/ejc-proequipmentcorp-frontend/#/settlementList/settlementCard?id=" + vo.getId());
            logger.info("推送参数----" + JSONObject.toJSONString(spv));
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));
            if (res.isSuccess()) {
                flag = true;
                logger.info("结算单推送合同池成功---{}" , res.getMsg());
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}", vo.getId() , res.getMsg());
                // This throw is caught below and replaced by the generic exception message, so
                // callers never see the first text.
                throw new BusinessException("结算单弃审推送合同池失败!");
            }
        } catch (Exception e) {
            logger.error("结算单推送合同池失败！结算单id-{}" , vo.getId() , e);
            throw new BusinessException("结算单推送合同池异常!");
        }
        return flag;
    }

    /**
     * @param id 结算单单据id
     * @return boolean
     * @Description 从结算池中删除该结算单
     */
    @Override
    public boolean delSettleFromPool(Long id) {
        // Deletes from the pool by source id only, which pushSettleToPool set to the bill's id.
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        spv.setSourceId(id);
        try {
            logger.info("结算单弃审推送结算池开始,结算单id-{}", id);
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));
            if (res.isSuccess()) {
                flag = true;
                logger.info("结算单弃审推送合同池成功---{}" , res.getMsg());
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}", id , res.getMsg());
                // As in pushSettleToPool, this exception is caught and replaced, so the method
                // either returns true or throws.
                throw new BusinessException("结算单弃审推送合同池失败!");
            }
        } catch (Exception e) {
            logger.error("结算单弃审推送合同池失败！结算单id-{}" , id , e);
            throw new BusinessException("结算单弃审推送合同池异常!");
        }
        return flag;
    }

    /**
     * @param vo         SettleVO对象
     * @param spv        SettlePoolVO对象
     * @Description SettleVO对象转SettlePoolVO对象
     */
    private void convertSettleVOToSettlePoolVO(PurchaseSettlementVO vo, SettlePoolVO spv) {
        // A null argument only logs and returns, leaving spv with whatever the automatic copy put
        // in it.
        if (null == vo || null == spv) {
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换开始");
        // States 0, 1, 3 and 4 get their own names; any other state, for example 2, is named 审批中.
        // getBillState is unboxed here, so it must not be null.
        switch (vo.getBillState()) {
            case 0:
                spv.setBillStateName("自由态");
                break;
            case 1:
                spv.setBillStateName("已提交");
                break;
            case 3:
                spv.setBillStateName("审批通过");
                break;
            case 4:
                spv.setBillStateName("审批驳回");
                break;
            default:
                spv.setBillStateName("审批中");
                break;
        }
        spv.setId(vo.getId());
        // Signature type 0 marks a process settlement; any other value is treated as a final
        // settlement.
        spv.setSourceType(vo.getSignatureType() == 0 ? SettleSourceTypeEnum.设备公司设备采购过程结算.getCode() : SettleSourceTypeEnum.设备公司设备采购最终结算.getCode());
        spv.setSettlePropertyName("支出");
        // Every purchase settlement is recorded as an outgoing (支出) settlement, code 0.
        spv.setSettleProperty(0);
        spv.setSourceId(vo.getId());
        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());
        /*
        有无合同
         */

        spv.setContractFlag(0);
        // Defaults assume no contract; the block below switches the flag to 1 and fills contract
        // data when a contract id is present.
        spv.setHandleType(0);


        if (vo.getContractId() != null) {
            spv.setContractFlag(1);
            PurchaseContractEntity contractEntity = contractService.selectById(vo.getContractId());
            spv.setContractType(ContractTypeEnum.设备公司设备采购合同.getTypeCode());
            // 表示是否补充合同
            spv.setSupplementFlag(contractEntity.getSupplementFlag());
            spv.setMaiContractId(contractEntity.getMainContractId());
            spv.setMaiContractName(contractEntity.getMainContractName());
            spv.setMaiContractCode(contractEntity.getMainContractCode());
            spv.setContractCode(contractEntity.getBillCode());
            spv.setPartyaId(contractEntity.getFirstPartyId());
            spv.setPartyaName(contractEntity.getFirstPartyName());
            spv.setSignDate(contractEntity.getSignDate());
            // The prior totals are the cumulative figures minus this bill: cumulative tax amount
            // 300 with this bill at 100 gives lastTaxMny 200.
            spv.setLastTaxMny(ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny()));
            spv.setLastMny(ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny()));
            // The prior tax is the prior tax-inclusive total minus the prior net total, for
            // example 200 minus 180 gives 20.
            spv.setLastTax(ComputeUtil.safeSub(spv.getLastTaxMny(), spv.getLastMny()));
        }

        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
    }

    /**
     * Returns the absolute difference, or null when either value is null; for example 30 and 50
     * give 20.
     */
    private BigDecimal getSubStractAbs(BigDecimal minuend, BigDecimal subtrahend) {
        if (minuend == null || subtrahend == null) {
            return null;
        }
        BigDecimal subtract = minuend.subtract(subtrahend);
        if (subtract == null) {
            return null;
        }
        return subtract.abs();
    }

    /**
     * @param vo 物资结算单对象
     * @return ParamsCheckVO 校验信息对象
     * @Description 参数校验接口
     */
    @Override
    public ParamsCheckVO checkParams(PurchaseSettlementVO vo) {

        // Collects the per-rule results for the bill's contract and returns the single most severe
        // group that has entries.
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();

        if (vo.getContractId() != null){
            PurchaseContractEntity contractEntity = contractService.selectById(vo.getContractId());

            paramsCheckVOS.addAll(checkParamsMny(contractEntity,vo));
        }

        Map<String,List<ParamsCheckDsVO>> map= new HashMap<>();
        // Priority order: alert groups are returned before warn, and warn before none.
        String[] paramsArray = {"alert", "warn", "none"};
        // 如果结果不为空
        if (CollectionUtils.isNotEmpty(paramsCheckVOS)){
            // Merges the entries of rules with the same warn type into one list; without a
            // contract id nothing is collected.
            for(ParamsCheckVO checkVO:paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                if (map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType,checkDsVOS);
                } else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }
        // Walks the priorities and returns the first group with entries. For alert with no entries
        // and warn with one, alert is skipped, the type is set to none and warn is returned.
        for(String s: paramsArray){
            if (map.containsKey(s)){
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    return paramsCheckVO;
                }else{
                   paramsCheckVO.setWarnType("none");
                }
            }
        }
        // If no group has entries the result carries none or the last group's empty list; with no
        // results at all the type and data stay unset.
        return paramsCheckVO;
    }

    @Override
    public List<ParamsCheckVO> checkParamsMny(PurchaseContractEntity contractEntity, PurchaseSettlementVO vo) {
        // Indexed by each rule's control type: 0 gives none, 1 gives warn and 2 gives alert.
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        String CHECK_PARAM_CODE = "";
        // Signature type 0 reads the process-settlement control code and 1 the final-settlement
        // one.
        switch (vo.getSignatureType()) {
            case 0:
                CHECK_PARAM_CODE = CHECK_PARAM_CODE_GC;
                break;
            case 1:
                CHECK_PARAM_CODE = CHECK_PARAM_CODE_ZZ;
                break;
            default:
                break;
        }
        // 获取结算金额控制信息
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
        //获取结算单开启的控制类型
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            List<BillParamVO> data = billParamByCode.getData();
            logger.info("结算金额控制信息返回：" + JSONObject.toJSONString(data));
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    //返回校验结果对象
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    // 合同金额*roleValue%
                    BigDecimal roleValue = datum.getRoleValue();
                    //累计结算含税金额
                    BigDecimal totalSettleTaxMny = null == vo.getCurrentSettlementTaxMny() ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                    //本次结算含税金额
                    BigDecimal settleTaxMny = null == vo.getSettlementTaxMny() ? BigDecimal.ZERO : vo.getSettlementTaxMny();

                    // The limit is contract tax amount times roleValue percent, rounded half up to
                    // 2 places (mode 4). For a 1000 contract and roleValue 110 the limit is
                    // 1100.00.
                    BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(contractEntity.getContractTaxMny(), roleValue), new BigDecimal("100")).setScale(2, 4);
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    // Only a cumulative total strictly above the limit adds an entry; 1200 against
                    // 1100.00 reports an excess of 100.00, while exactly 1100.00 passes.
                    if (totalSettleTaxMny.compareTo(comMny) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());
                        paramsCheckDsVO.setWarnItem("合同超结");
                        paramsCheckDsVO.setWarnName("累计结算金额大于合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次结算金额：").append(settleTaxMny.toString()).append("元，含本次累计结算金额：").append(totalSettleTaxMny).append("元，合同金额*").append(roleValue).append("%:").append(comMny).append("元。超出金额：").append(ComputeUtil.safeSub(totalSettleTaxMny, comMny)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                    // Every rule adds a result, even without entries, so checkParams sees each
                    // configured warn type.
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
            return paramsCheckVOList;
        } else {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
    }

    @Override
    public ContractSettlementRecordVO queryDetailRecord(Long contractId) {
        // Gathers the contract amount, its submitted and approved settlements newest first, their
        // total, the settled percentage and whether a new bill may be added.
        ContractSettlementRecordVO settleRecordVO = new ContractSettlementRecordVO();
        PurchaseContractEntity contract = contractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getContractPerformanceState());

        //设置单据累计金额
        QueryWrapper<PurchaseSettlementEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        // Only approved and submitted bills count toward the settled total.
        listQuery.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQuery.orderByDesc("settlement_date");
        List<PurchaseSettlementEntity> list = super.list(listQuery);
        List<PurchaseSettlementVO> rentSettlementVOS = BeanMapper.mapList(list, PurchaseSettlementVO.class);
        settleRecordVO.setSettleList(rentSettlementVOS);
        BigDecimal contractSettleMny = BigDecimal.ZERO;
        if(CollectionUtils.isNotEmpty(list)){
            contractSettleMny = list.stream().map(PurchaseSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        settleRecordVO.setContractSettleMny(contractSettleMny);
        // A zero contract amount gives a rate of 0 instead of dividing by zero; compareTo needs
        // the contract amount to be non-null.
        if (BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0) {
            settleRecordVO.setSettleRate(BigDecimal.ZERO);
        } else {
            // Rate is settled total times 100 divided by the contract amount at 8 places, half up:
            // 250 of 1000 gives 25.00000000.
            settleRecordVO.setSettleRate(settleRecordVO.getContractSettleMny().multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(), 8, RoundingMode.HALF_UP));
        }
        // 判断是否可以新增结算
        Boolean canAddNewSettleFlag = false;
        QueryWrapper<PurchaseSettlementEntity> checkQuery = new QueryWrapper<>();
        checkQuery.eq("contract_id", contractId);
        // The same open-bill rule as queryExist: any bill outside approved and submitted states
        // blocks a new one.
        checkQuery.notIn("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        long unValidNum = super.count(checkQuery);
        if (unValidNum == 0) {
            canAddNewSettleFlag = true;
        }
        settleRecordVO.setCanAddNewSettleFlag(canAddNewSettleFlag);

        return settleRecordVO;
    }

    @Override
    public void updateContractPoolSettle(PurchaseSettlementVO vo, Boolean type) {
        // Writes the contract's cumulative settled amounts to the contract pool; bills without a
        // contract are skipped.
        if (null != vo.getContractId()) {
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + (type ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），settleEntity={}, 过程（0）/最终（1）={}, type={}", vo, vo.getSignatureType(), type);
            BigDecimal totalSettleTaxMny = BigDecimal.ZERO;
            BigDecimal totalSettleMny = BigDecimal.ZERO;
            BigDecimal totalSettleTax = BigDecimal.ZERO;
            // When type is true the bill's cumulative figures, with null as zero, are written as
            // they are.
            if (type) {
                totalSettleTaxMny = vo.getCurrentSettlementTaxMny() == null ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                totalSettleMny = vo.getCurrentSettlementMny() == null ? BigDecimal.ZERO : vo.getCurrentSettlementMny();
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
            } else {
                // When type is false this bill's amounts are taken off: cumulative 300
                // tax-inclusive with this bill at 100 leaves 200, and the tax is the tax-inclusive
                // total minus the net total.
                totalSettleTaxMny = ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny());
                totalSettleMny = ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny());
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);

            }
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            contractPoolVO.setSourceId(vo.getContractId());
            contractPoolVO.setTotalSettleTaxMny(totalSettleTaxMny);
            contractPoolVO.setTotalSettleMny(totalSettleMny);
            contractPoolVO.setTotalSettleTax(totalSettleTax);
            // Only final settlements (signature type 1) change the close date and status: true
            // closes the contract as 已封账 with today's date, false clears the date and sets 履约中.
            if (1== vo.getSignatureType()) {
                if (type) {
                    contractPoolVO.setFinishSettleDate(new Date());
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已封账.getCode());
                } else {
                    contractPoolVO.setFinishSettleDate(null);
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                }
            }
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口入参：{}", JSONObject.toJSONString(contractPoolVO));
            // The pool's reply is only logged; a failed update does not raise an error here.
            CommonResponse<ContractPoolVO> updateConPoolRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口返回结果：{}", JSONObject.toJSONString(updateConPoolRes));
        }
    }

    @Override
    public Map<String, Object> count(Map<String, Object> paramMap) {
        // Turns the mapper's aggregate row into a response where every figure is present, giving 0
        // when the row or a column is missing.
        Map<String, Object> resp = new HashMap<String, Object>();
        Map<String, Object> rs = purchaseSettlementMapper.countSettleInfo(paramMap);
        if (null == rs) {
            rs = new HashMap<String, Object>();
        }
        // Values are converted through toString so any numeric type the query returns is accepted;
        // total becomes an Integer and the amounts BigDecimal.
        resp.put("total", null == rs.get("total") ? 0 : Integer.valueOf(rs.get("total").toString()));
        resp.put("curTotalSettleMny", null == rs.get("curTotalSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", null == rs.get("curTotalSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", null == rs.get("totalSettleMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", null == rs.get("totalSettleTaxMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", null == rs.get("totalStartSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", null == rs.get("totalStartSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleTaxMny").toString()));

        return resp;
    }

    @Override
    public List<PurConSettleReportVO> pageList(Map<String, Object> paramMap) {
        // Passes the filter map straight to the mapper's report query.
        return purchaseSettlementMapper.pageList(paramMap);
    }

}
