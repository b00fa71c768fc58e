/*
 * Manages equipment stop bills for rental contracts: saving a bill, pushing it to the supplier's
 * collaboration center and returning a share link, and writing back the supplier's signature and
 * attachments. saveOrUpdates refuses to save while the contract has another pending acceptance,
 * start or stop bill. getBillShareLink pushes the bill only while its push flag is still "not
 * pushed", then asks the share API for the link. updateBillSupSignSyncInfo saves the signer data
 * and files while holding a Redis lock keyed by bill type and bill id, and releaseLock frees the
 * lock and closes the connection in every exit path.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStopEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentEquipmentStopMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStartService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStopService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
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
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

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

@Service("rentEquipmentStopService")
public class RentEquipmentStopServiceImpl extends BaseServiceImpl<RentEquipmentStopMapper, RentEquipmentStopEntity> implements IRentEquipmentStopService {
    @Autowired
    private RentEquipmentStopMapper rentEquipmentStopMapper;
    @Autowired
    private IRentParameterService rentParameterService;
    @Autowired
    private JedisPool jedisPool;
    /**
     * Bill type code used for the collaboration config lookup, the push, the share link and file
     * handling, and as the prefix of the lock key.
     */
    private static final String BILL_TYPE = "BT220221000000004";
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IShareCooperateApi shareCooperateApi;
    @Autowired
    private IRentAcceptanceService rentAcceptanceService;
    @Autowired
    private IRentEquipmentStartService rentEquipmentStartService;
    @Autowired
    private IProSupplierApi proSupplierApi;
    /**
     * Target path handed to pushBillToSupCenter together with the collaboration config.
     */
    private static final String PUSH_SAVE_URL = "/ejc-supbusiness-web/openapi/equipmentStop/saveStop";
    /**
     * Front-end route handed to getShareLink for the mobile card page.
     */
    private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/proEquipments/stopUse/card";
    /**
     * Lock value; the same value is passed to tryLock and releaseLock.
     */
    private final String OPERATE = "EQUIPMENT-RENT-STOP";
    private SessionManager sessionManager;

    @Override
    public RentEquipmentStopEntity selectByEquipmentStop(Long contractId) {
        // Matches stop bills of the contract whose dr and bill_state are both "0"; with no
        // ordering, the first of several matches is whichever the mapper returns first, and null
        // is returned when none match.
        QueryWrapper<RentEquipmentStopEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("contract_id", contractId);
        queryWrapper.eq("dr", "0");
        queryWrapper.eq("bill_state", "0");
        List<RentEquipmentStopEntity> list = rentEquipmentStopMapper.selectList(queryWrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            return list.get(0);
        }
        return null;
    }

    @Override
    @Transactional
    public void saveOrUpdates(RentEquipmentStopEntity entity) {
        // Type is set before the checks, so both inserts and updates store 2.
        entity.setType(2);
        // Any pending acceptance bill for the contract aborts the save with a BusinessException,
        // and the transaction rolls back.
        RentAcceptanceEntity validaAcceptanceEntity = rentAcceptanceService.selectByContractId(entity.getContractId());
        if (validaAcceptanceEntity != null) {
            throw new BusinessException("该合同存在未生效的验收单据");
        }
        RentEquipmentStartEntity vStartEntity = rentEquipmentStartService.selectByContractIdEquipmentStart(entity.getContractId());
        if (vStartEntity != null) {
            throw new BusinessException("该合同存在未生效的设备启用单据");
        }
        RentEquipmentStopEntity stopEntity = selectByEquipmentStop(entity.getContractId());
        // Editing the pending stop bill itself is allowed: a pending bill with id 10 and an entity
        // with id 10 pass, but a new entity with a null id fails, because equals(null) is false.
        if (stopEntity != null && !stopEntity.getId().equals(entity.getId())) {
            throw new BusinessException("该合同存在未生效的停用单据");
        }
        super.saveOrUpdate(entity, false);
    }

    @Override
    public CommonResponse<JSONObject> getBillShareLink(Long id) {

        RentEquipmentStopEntity entity = super.selectById(id);

        //判断供应商是否开通协同
        CommonResponse<Boolean> supplierResp = proSupplierApi.whetherSupplierCoo(entity.getSupplierId());
        if (!supplierResp.isSuccess()) {
            logger.error("根据供应商主键-{}查询失败，{}", entity.getSupplierId(),
                    supplierResp.getMsg());
            return CommonResponse.error("获取供应商信息失败！");
        }
        // Unboxing happens here, so a successful response with null data throws a
        // NullPointerException.
        Boolean flag = supplierResp.getData();
        if (!flag) {
            return CommonResponse.error("该供应商未开通协同权限，无法协同启用单。 请先到供应商库—生成协同账号再进行协同操作。");
        }

        // The push happens only while the flag still says "not pushed"; once it is marked as
        // pushed, later calls go straight to the share link.
        if (BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())) {

            CommonResponse<CooperateVO> cooperateResp =
                    shareCooperateApi.queryCooperateBybillTypeCode(BILL_TYPE);

            if (!cooperateResp.isSuccess()) {
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}",
                        BILL_TYPE, cooperateResp.getMsg());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            //将停用单转换为供方推送vo
            PushRentEquipmentStopVO supplierPushCheckVO = BeanMapper.map(entity,
                    PushRentEquipmentStopVO.class);
            // The pushed header carries the local bill id as its source id.
            supplierPushCheckVO.setSourceId(entity.getId());
            //设置单据明细信息
            List<PushRentEquipmentStopSubVO> pushRentEquipmentStopSubVOS = BeanMapper.mapList(entity.getRentEquipmentStopSubList(), PushRentEquipmentStopSubVO.class);
            // Each detail keeps the header id as sourceId, moves its own id into sourceDetailId,
            // and is then sent with a null id.
            for (PushRentEquipmentStopSubVO supplierPushCheckDetailVO : pushRentEquipmentStopSubVOS) {
                supplierPushCheckDetailVO.setSourceId(entity.getId());
                supplierPushCheckDetailVO.setSourceDetailId(supplierPushCheckDetailVO.getId());
                supplierPushCheckDetailVO.setId(null);
            }
            supplierPushCheckVO.setEquipmentStopDetailList(pushRentEquipmentStopSubVOS);
            //设置所属系统编码
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            if (!ejcCloudSystemCode.isSuccess()) {
                return CommonResponse.error("获取当前系统编码失败" + ejcCloudSystemCode.getMsg());
            }
            // The current system code from the supplier API is stamped on the payload before it is
            // serialized.
            supplierPushCheckVO.setSystemId(ejcCloudSystemCode.getData());
            String dataInfo = JSONObject.toJSONString(supplierPushCheckVO);
            boolean pushResult = rentAcceptanceService.pushBillToSupCenter(dataInfo, entity.getSupplierId(), entity.getId(),
                    BILL_TYPE, cooperateResp.getData(), PUSH_SAVE_URL);
            // If the push fails, the flag stays unchanged, so the next call tries the push again.
            if (!pushResult) {
                logger.error("单据-{}推送给供应商supplierId-{}失败！", id, entity.getSupplierId());
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // The flag is set and saved only after a successful push.
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            super.saveOrUpdate(entity, false);
        }

        return shareCooperateApi.getShareLink(id, BILL_TYPE, entity.getSupplierId().toString(),
                mobileBillShareFrontUrl, null);
    }

    /**
     * 停用单签字信息回写接口
     *
     * @param request
     * @return java.lang.String
     **/
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The authority header is passed on to FileUtil with the uploaded files.
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        //单据id
        String billId = request.getParameter("billId");
        //签字人姓名
        String supOperatorName = request.getParameter("supOperatorName");
        //签字人手机号
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        //签字人编码
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        //操作时间
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        //附件名称和附件类型
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        //附件名称、类型对应的map
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        // Signer fields are set on the loaded entity here, but they are written to the database
        // only inside the locked block.
        RentEquipmentStopEntity checkEntity = super.selectById(billId);
        checkEntity.setSupOperateTime(supOperateTime);
        checkEntity.setSupOperatorName(supOperatorName);
        checkEntity.setSupOperatorPhone(supOperatorPhone);
        checkEntity.setSupOperatorUserCode(supOperatorUserCode);
        //处理附件
        String key = BILL_TYPE + "::" + checkEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            // The lock is taken with an expiry of 600 as interpreted by RedisTool; if it fails,
            // the method returns a message, and finally closes the connection without releasing
            // anything, since locked is false.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", checkEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            // The request must be multipart; a ClassCastException here is caught below like any
            // other failure.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile(
                    (MultipartHttpServletRequest) request, mp, BILL_TYPE, authority,
                    checkEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // The id lists of all attachment types are merged into one list, skipping null or
            // empty ones.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            checkEntity.setAttachIds(attchIdsList);
            // Signature status 1 is saved together with the signer data and the attachment ids.
            checkEntity.setSignStatus(1);
            super.saveOrUpdate(checkEntity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", checkEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        // A null result means the write-back succeeded.
        return msg;
    }

    /**
     * The lock is released only if this call acquired it, and the connection is closed in finally
     * even when the release throws; the OPERATE parameter shadows the field of the same name.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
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
}
