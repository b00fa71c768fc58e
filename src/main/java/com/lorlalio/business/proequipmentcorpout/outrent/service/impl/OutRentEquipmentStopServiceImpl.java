/*
 * Manages equipment stop bills for rented-out equipment: it validates and saves a bill against its
 * contract, pushes it to the supplier side and returns a share link, and records the supplier's
 * signature when it comes back. saveOrUpdates rejects the save while the same contract has a
 * pending acceptance, start or other stop bill, or while dates are older than the latest recorded
 * ones. getBillShareLink pushes a bill at most until one push succeeds, marks it pushed, then asks
 * the share API for a link. The signature write-back with files runs under a Redis lock keyed by
 * bill type and bill id, and releaseLock closes the Jedis connection on every path.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStopEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStopSubEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentEquipmentStopMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStartService;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStopService;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStopSubService;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.SupplierSignStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.EquipmentNewDateVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.PushRentEquipmentStopSubVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.PushRentEquipmentStopVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @ClassName OutRentEquipmentStopServiceImpl
 */
@Service("outRentEquipmentStopService")
public class OutRentEquipmentStopServiceImpl extends BaseServiceImpl<OutRentEquipmentStopMapper, OutRentEquipmentStopEntity> implements IOutRentEquipmentStopService {

    /**
     * Used directly only for the filtered list query in selectByEquipmentStop; loads by id and
     * saves go through the base class.
     */
    @Autowired
    private OutRentEquipmentStopMapper outRentEquipmentStopMapper;

    @Autowired
    private IRentParameterService rentParameterService;

    @Autowired
    private JedisPool jedisPool;

    /**
     * Bill type code shared by the push call, the share-link call, the uploaded-file handling and
     * the Redis lock key.
     */
    private static final String BILL_TYPE = "BT220221000000004";
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Autowired
    private IRentAcceptanceService rentAcceptanceService;

    @Autowired
    private IOutRentEquipmentStartService outRentEquipmentStartService;

    @Autowired
    private IOutRentEquipmentStopSubService outRentEquipmentStopSubService;

    @Autowired
    private IProSupplierApi proSupplierApi;
    /**
     * Path handed to pushBillToSupCenter as the supplier-side endpoint that saves the pushed stop
     * bill.
     */
    private static final String PUSH_SAVE_URL = "/ejc-supbusiness-web/openapi/equipmentStop/saveStop";


    /**
     * Front-end route passed to getShareLink as the page the share link opens.
     */
    private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/proEquipments/stopUse/card";
    /**
     * Value written into the lock by tryLock; the same value is passed to releaseLock when the
     * lock is freed.
     */
    private final String OPERATE = "EQUIPMENT-RENT-STOP";

    private SessionManager sessionManager;

    @Override
    public OutRentEquipmentStopEntity selectByEquipmentStop(Long contractId) {
        // Returns the first stop bill of the contract whose dr and bill_state columns are both
        // "0", or null when there is none. No order is set, so with several matches the database
        // decides which row comes first.
        QueryWrapper<OutRentEquipmentStopEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract_id", contractId);
        queryWrapper.eq("dr", "0");
        queryWrapper.eq("bill_state", "0");
        List<OutRentEquipmentStopEntity> list = outRentEquipmentStopMapper.selectList(queryWrapper);
        if(CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    @Transactional
    public void saveOrUpdates(OutRentEquipmentStopEntity entity) {
        // Type is forced to 2 on every save, whatever the caller sent.
        entity.setType(2);
        // On an update whose contract has changed, the old bill's detail rows are removed by id
        // first, so lines of the previous contract are not left on the bill.
        if(null != entity.getId()){
            OutRentEquipmentStopEntity oldEntity = super.selectById(entity.getId());
            if(!entity.getContractId().equals(oldEntity.getContractId())){
                logger.info("停用单新旧合同不一致");
                outRentEquipmentStopSubService.removeByIds(oldEntity.getOutRentEquipmentStopSubList()
                        .stream().map(BaseEntity::getId).collect(Collectors.toList()));
            }
        }

        //校验是否有未生效的验收单
        RentAcceptanceEntity validaAcceptanceEntity = rentAcceptanceService.selectByContractId(entity.getContractId());
        // Any acceptance bill returned for the contract blocks the save.
        if(validaAcceptanceEntity != null){
            throw new BusinessException("该合同存在未生效的验收单据");
        }
        //如果该合同存在启用单据 ,则不能保存
        OutRentEquipmentStartEntity vStartEntity = outRentEquipmentStartService.selectByContractIdEquipmentStart(entity.getContractId());
        if(vStartEntity != null && vStartEntity.getContractId()!= entity.getContractId()){
            throw new BusinessException("该合同存在未生效的设备启用单据");
        }
        // A pending stop bill with a different id blocks the save. Re-saving that same pending
        // bill passes, but a new bill (id null) is rejected whenever one exists, because
        // equals(null) is false.
        OutRentEquipmentStopEntity stopEntity = this.selectByEquipmentStop(entity.getContractId());
        if (stopEntity != null && !stopEntity.getId().equals(entity.getId())){
            throw new BusinessException("该合同存在未生效的停用单据");
        }
        // Date check on the contract; on failure its message is thrown unchanged as the business
        // error.
        CommonResponse<String> commonResponse = rentParameterService.selectValidationNewDate(entity.getContractId(), entity.getTypeDate(), entity.getId());
        if (!commonResponse.isSuccess()) {
            throw new BusinessException(commonResponse.getMsg());
        }

        // Each detail row's date is compared in milliseconds with the latest perform date. A row
        // dated the 9th against a perform date on the 10th is rejected, and the message shows that
        // date as yyyy-MM-dd. Equal timestamps pass because the test is strictly less-than. When
        // no perform date is found, nothing is checked.
        if(CollectionUtils.isNotEmpty(entity.getOutRentEquipmentStopSubList())){
            EquipmentNewDateVO subDate = rentParameterService.selectValidationNewDateSub(entity.getContractId());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            for (OutRentEquipmentStopSubEntity stopSubEntity : entity.getOutRentEquipmentStopSubList()){
                if(subDate != null && stopSubEntity.getTypeDate().getTime() < subDate.getPerformDate().getTime()){
                    throw new BusinessException("设备清单日期不是最新日期,最新日期:"+sdf.format(subDate.getPerformDate()));
                }
            }
        }
        super.saveOrUpdate(entity,false);
    }


    @Override
    public CommonResponse<JSONObject> getBillShareLink(Long id) {
        // Supplier cooperation is checked first. If the query fails or cooperation is off, an
        // error is returned before anything is pushed.
        OutRentEquipmentStopEntity entity = super.selectById(id);
        // 根据供应商主键查询供应商是否可以进行协同操作
        CommonResponse<Boolean> supplierResp = proSupplierApi.whetherSupplierCoo(entity.getSupplierId());
        if (!supplierResp.isSuccess()){
            logger.error("根据供应商主键-{}查询失败，{}", entity.getSupplierId(), supplierResp.getMsg());
            return CommonResponse.error("获取供应商信息失败！");
        }
        Boolean flag = supplierResp.getData();
        if(!flag){
            return CommonResponse.error("该供应商未开通协同权限，无法协同启用单。 请先到供应商库—生成协同账号再进行协同操作。");
        }
        // Only a bill still flagged as not successfully pushed is pushed. Once the flag is set to
        // pushed below, later calls go straight to fetching the link.
        if(BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())){
            // 单据状态是否为未成功推送，是-若单据未推送，则调用单据推送供方接口
            CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(BILL_TYPE);
            // The cooperation configuration for this bill type is needed later by
            // pushBillToSupCenter, so a failed lookup ends the call.
            if(!cooperateResp.isSuccess()){
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", BILL_TYPE, cooperateResp.getMsg());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // The header is copied into the push object, and its source id is set to the local
            // bill id.
            PushRentEquipmentStopVO supplierPushCheckVO = BeanMapper.map(entity, PushRentEquipmentStopVO.class);
            //源单据id需要赋值
            supplierPushCheckVO.setSourceId(entity.getId());
            List<PushRentEquipmentStopSubVO> pushRentEquipmentStopSubVOS = BeanMapper.mapList(entity.getOutRentEquipmentStopSubList(), PushRentEquipmentStopSubVO.class);
            // Each detail row carries the header id as source id and its own local id as source
            // detail id. Its id is then cleared, so local ids travel only in the source fields.
            for (PushRentEquipmentStopSubVO supplierPushCheckDetailVO : pushRentEquipmentStopSubVOS) {
                //子表源头明细ID需要赋值
                supplierPushCheckDetailVO.setSourceId(entity.getId());
                supplierPushCheckDetailVO.setSourceDetailId(supplierPushCheckDetailVO.getId());
                supplierPushCheckDetailVO.setId(null);
            }
            supplierPushCheckVO.setEquipmentStopDetailList(pushRentEquipmentStopSubVOS);
            // The current system code is stamped on the pushed bill as systemId; without it the
            // method returns an error.
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            if(!ejcCloudSystemCode.isSuccess()){
                return CommonResponse.error("获取当前系统编码失败"+ejcCloudSystemCode.getMsg());
            }
            supplierPushCheckVO.setSystemId(ejcCloudSystemCode.getData());
            String dataInfo = JSONObject.toJSONString(supplierPushCheckVO);
            // A failed push returns an error and leaves the flag unchanged, so the next call tries
            // again.
            boolean pushResult = rentAcceptanceService.pushBillToSupCenter(dataInfo, entity.getSupplierId(), entity.getId(), BILL_TYPE, cooperateResp.getData(), PUSH_SAVE_URL);
            if(!pushResult){
                logger.error("单据-{}推送给供应商supplierId-{}失败！", id,  entity.getSupplierId());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // The pushed flag is saved only after a successful push.
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            super.saveOrUpdate(entity,false);
        }

        //查询共享链接
        return shareCooperateApi.getShareLink(id, BILL_TYPE, entity.getSupplierId().toString(), mobileBillShareFrontUrl, null);


    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // Builds the supplier's signature write-back from request parameters and uploaded files.
        // Operate time is read as epoch milliseconds, so a missing or non-numeric value throws
        // before any lock is taken.
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = Boolean.FALSE;


        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));

        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // JSON mapping that is handed to the file handler together with the multipart request.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        // The bill is loaded and the operator fields are set before locking; they reach the
        // database only through the save inside the try block.
        OutRentEquipmentStopEntity checkEntity = super.selectById(billId);
        checkEntity.setSupOperateTime(supOperateTime);
        checkEntity.setSupOperatorName(supOperatorName);
        checkEntity.setSupOperatorPhone(supOperatorPhone);
        checkEntity.setSupOperatorUserCode(supOperatorUserCode);

        // 单据redis锁定义
        String key = BILL_TYPE+"::" + checkEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            // The key is bill type plus bill id, so write-backs for the same bill do not overlap.
            // If locking fails the message is returned, and the finally block still runs with
            // locked false, so it only closes the connection.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", checkEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            // The request is cast to a multipart request. A non-multipart request throws here, is
            // caught below, and is reported as a failed write-back.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile(
                    (MultipartHttpServletRequest) request, mp,
                    BILL_TYPE, authority, checkEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<Long>();
            // Attachment ids from all keys of the map are merged into one list, skipping empty
            // lists.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            checkEntity.setAttachIds(attchIdsList);
            // The attachments and sign status 1 are stored in one save while the lock is held.
            checkEntity.setSignStatus(1);
            super.saveOrUpdate(checkEntity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", checkEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            return msg;
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        // Returns null on success and a message on failure, so callers tell success by a null
        // result.
        return msg;
    }

    @Override
    public String updateBillSupSignSync(Map<String, String> map) {
        String billId = map.get("billId");
        OutRentEquipmentStopEntity entity = super.selectById(Long.valueOf(billId));
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(map.get("supOperatorPhone"));
        entity.setSupOperatorName(map.get("supOperatorName"));
        entity.setSupOperatorUserCode(map.get("supOperatorUserCode"));
        entity.setSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
        super.saveOrUpdate(entity);
        logger.info("单据签字回写成功");
        return null;
    }

    /**
     * Releases the Redis lock only when this call acquired it. The connection is closed in finally
     * even if the release throws. jedis is null when getResource failed, so there is nothing to
     * close.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try{
            if(locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally{
            if (null != jedis) {
                jedis.close();
            }
        }
    }


}
