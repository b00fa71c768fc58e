/*
 * Keeps instruction-set bills: saving either checks a caller's bill code or asks the bill-code
 * service for one, pushing sends a bill to the supply chain platform, and voiding pushes the void
 * before storing it. saveOrUpdate calls checkCode for a supplied code or generates one, then
 * persists through the base service. pushBill guards each push with a Redis lock per bill id and
 * takes one of two branches by status. It reports failure as a returned message rather than an
 * exception, and pushStatus turns that message into a BusinessException so the void status is
 * saved only after a successful push. The two status methods read or overwrite the status column
 * by id.
 */
package com.lorlalio.business.zdsmaterial.sub.subvisa.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.bean.InstructionSetEntity;
import com.lorlalio.business.zdsmaterial.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdsmaterial.sub.subvisa.mapper.InstructionSetMapper;
import com.lorlalio.business.zdsmaterial.sub.subvisa.service.IInstructionSetService;
import com.lorlalio.business.zdsmaterial.sub.subvisa.vo.InstructionSetVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("instructionSetService")
public class InstructionSetServiceImpl extends BaseServiceImpl<InstructionSetMapper, InstructionSetEntity> implements IInstructionSetService {


    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule number handed to the bill-code service when a bill arrives without a code.
     */
    private static final String BILL_CODE = "INSET-CODE";  //编码规则对应的编号

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;
    // 供应链平台指令单同步地址
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/instructionSet/syncBill";

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Serves both as the prefix of the lock key and as the lock value, so the release must pass
     * the same string.
     */
    private final String OPERATE = "InstructionSetBill";


    /**
     * Works on a mapped copy of the VO, so the generated bill code and anything set by the save
     * reach the caller only through the freshly mapped VO returned at the end.
     */
    @Override
    public InstructionSetVO saveOrUpdate(InstructionSetVO saveOrUpdateVO){

        InstructionSetEntity entity = BeanMapper.map(saveOrUpdateVO, InstructionSetEntity.class);

        // A non-blank code from the caller is checked for uniqueness; a blank one is replaced by a
        // generated code, and a failed generation aborts before anything is written.
        if (StringUtils.isNotBlank(entity.getBillCode())){
            checkCode(entity);
        }else {

            //添加编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        super.saveOrUpdate(entity, false);

        InstructionSetVO vo = BeanMapper.map(entity, InstructionSetVO.class);

        return vo;
    }

    /**
     * Throws when another live row (dr = 0) has the same bill code; on update the row's own id is
     * excluded, so re-saving bill 7 with its unchanged code passes, while a new bill with no id
     * must match no live row at all.
     */
    public void  checkCode(InstructionSetEntity entity){
        QueryWrapper<InstructionSetEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("bill_code",entity.getBillCode());
        queryWrapper.eq("dr",0);
        if(entity.getId()!=null){
            queryWrapper.ne("id",entity.getId());
        }
        List<InstructionSetEntity> list = super.list(queryWrapper);
        if(CollectionUtils.isNotEmpty(list)){
            throw new BusinessException("指令单编号重复，请重新输入！");
        }

    }


    /*
    指令单推送供应链平台
     */

    @Override
    public String pushBill(InstructionSetEntity entity) {

        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // One lock per bill, e.g. id 42 gives "InstructionSetBill::42::sup"; the lock value is
        // OPERATE and 10 * 60 = 600 is passed as its expiry.
        String key  =  OPERATE + "::" + entity.getId().toString() + "::" + "sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            // Lock not obtained: releaseLock with false only closes the connection, and nulling
            // jedis keeps the finally block from closing it again.
            if (!locked) {
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                msg = "指令单推送供应链平台失败，加锁失败！";
                return msg;
            }
            CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
            // Returning here leaves locked true and jedis set, so the finally block both releases
            // the lock and closes the connection.
            if (! ejcCloudSystemCode.isSuccess()){
                logger.error("推送指令单-{}失败，获取当前系统编码失败,{}",entity.getId(),ejcCloudSystemCode.getMsg());
                msg = "推送指令单失败，获取当前系统编码失败";
                return msg;
            }
            Map<String,String> params = new HashMap<>();
            // Only a bill whose status is InstructionStatusEnum.未引用 is sent with attachments; any
            // other status, such as the void status set by pushStatus, takes the else branch and
            // is sent as data only.
            if (InstructionStatusEnum.未引用.getStatus().equals(entity.getInstructionSetStatus())){
                Map<String,Map<String,InputStream>> files = new HashMap<>();
                if (entity.getDetailList()!=null && entity.getDetailList().size()>0){
                    Map<String,String> fileSourceTypeMap = new HashMap<>();
                    for (InstructionSetDetailEntity detail : entity.getDetailList()) {
                        // Attachments are looked up per detail id; a failed lookup skips that
                        // detail rather than failing the push.
                        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(detail.getId(),null,null,null);
                        if(fileResp.isSuccess()){
                            List<AttachmentVO> fileList = fileResp.getData();
                            List<Long> fileIds = new ArrayList<>();
                            for (AttachmentVO attach : fileList) {
                                fileIds.add(attach.getId());
                                // These setters run once per attachment, so a detail with several
                                // attachments ends up carrying the path, name and id of the last
                                // one in the list, and those values are serialized into transData
                                // below.
                                detail.setAttachmentLinkUrl(attach.getFilePath());
                                detail.setAttachmentName(attach.getFileName());
                                detail.setAttachmentId(attach.getId());
                                // Keyed by file name across all details, so two files with the
                                // same name keep only the source type seen last.
                                fileSourceTypeMap.put(attach.getFileName(),attach.getSourceType());
                            }
                            if(CollectionUtils.isNotEmpty(fileList)){
                                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);

                                // Each downloaded stream is wrapped in its own single-entry map
                                // under its key; a key repeated across details replaces the
                                // earlier entry in files.
                                fileMap.keySet().stream().forEach(fileKey -> {
                                    Map<String, InputStream> file = new HashMap<>(1);
                                    file.put(fileKey,fileMap.get(fileKey));
                                    files.put(fileKey,file);
                                });
                            }
                        }
                    }
                    params.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                }
                // Serialized after the loop so the attachment fields set on the details are
                // included.
                params.put("transData", JSONObject.toJSONString(entity));
                logger.info("指令单推送供应链平台: url-{}, 指令单：{}", BILL_PUSH_PM_SERVER_URL,JSONObject.toJSONString(entity));

                CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL, params,entity.getSupplierId().toString(),files);
                logger.error("指令单推送供应链平台请求结果，{}",JSONObject.toJSONString(writeBackResp));
                if(!writeBackResp.isSuccess()){
                    // Failure paths release the lock and close the connection themselves, then
                    // null jedis and clear locked so the finally call does nothing further.
                    releaseLock(jedis,true, key, OPERATE);
                    jedis = null;
                    locked = false;
                    logger.error("指令单id-{}推送供应链平台发送请求失败，{}",entity.getId(),writeBackResp.getMsg());
                    msg = "指令单推送供应链平台失败";
                    return msg;
                }
                // The transport response carries the platform's own reply as a JSON string; it is
                // parsed as a second CommonResponse so a delivered but rejected bill is still
                // reported as a failure.
                String operateRespStr = writeBackResp.getData();
                CommonResponse<String> operateResp =  JSONObject.parseObject(operateRespStr, CommonResponse.class);
                if(!operateResp.isSuccess()) {
                    logger.error("指令单id-{}推送供应链，平台处理失败，{}",entity.getId(),operateResp.getMsg());
                    releaseLock(jedis,true, key, OPERATE);
                    jedis = null;
                    locked = false;
                    msg = "指令单推送供应链平台失败";
                    return msg;
                }
            }else{
                params.put("transData", JSONObject.toJSONString(entity));
                logger.info("指令单作废推送供应链平台: url-{}, 发货单：{}", BILL_PUSH_PM_SERVER_URL,JSONObject.toJSONString(entity));
                CommonResponse<String>  writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL, params,entity.getSupplierId().toString(),null);
                logger.info("指令单作废推送供应链平台请求结果，{}",JSONObject.toJSONString(writeBackResp));
                if(!writeBackResp.isSuccess()){
                    releaseLock(jedis,true, key, OPERATE);
                    jedis = null;
                    locked = false;
                    logger.error("指令单id-{}作废推送供应链平台发送请求失败，{}",entity.getId(),writeBackResp.getMsg());
                    msg = "指令单作废推送供应链平台失败";
                    return msg;
                }
                String operateRespStr = writeBackResp.getData();
                CommonResponse<String> operateResp =  JSONObject.parseObject(operateRespStr, CommonResponse.class);
                if(!operateResp.isSuccess()){
                    logger.error("指令单作废id-{}推送供应链，平台处理失败，{}",entity.getId(),operateResp.getMsg());
                    releaseLock(jedis,true, key, OPERATE);
                    jedis = null;
                    locked = false;
                    msg = "指令单作废推送供应链平台失败";
                    return msg;
                }
            }

        }catch (Exception e){
            logger.error("指令单id-{}推送供应链平台失败，",entity.getId(), e);
            msg = "操作失败，指令单推送供应链平台失败！" ;
        }finally {
            // Runs on every exit; after an explicit release both arguments are already cleared, so
            // nothing is released or closed twice.
            releaseLock(jedis,locked, key, OPERATE);
        }
         return msg;
    }

    /*
    作废
     */
    @Override
    public CommonResponse<InstructionSetVO> pushStatus(InstructionSetVO saveOrUpdateVO) {

        // The void status is set on the loaded entity and saved only after pushBill returns a
        // blank message, so a failed push throws and leaves the stored status unchanged.
        InstructionSetEntity entity = super.selectById(saveOrUpdateVO.getId());

        entity.setInstructionSetStatus(InstructionStatusEnum.作废.getStatus());
        String s = pushBill(entity);
        if(StringUtils.isNotBlank(s)){
            throw new BusinessException(s);
        }

        super.saveOrUpdate(entity, false);

        InstructionSetVO instructionSetVO = BeanMapper.map(entity, InstructionSetVO.class);
        return CommonResponse.success("作废成功",instructionSetVO);
    }

    /**
     * Releases the Redis lock only when locked is true, and closes a non-null connection in a
     * finally block so it is returned even if the release throws.
     */
    public void releaseLock(Jedis jedis,boolean locked, String key,String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }

    @Override
    public void changeInstructionSetStatus(Long id,Integer s) {

        // Writes only the status column of the row with the given id; a false result from update,
        // as when no row is changed, becomes a BusinessException.
        UpdateWrapper<InstructionSetEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id",id);
        updateWrapper.set("instruction_set_status",s);

        boolean update = super.update(updateWrapper);
        if (!update){
            throw new BusinessException("指令单状态修改失败");
        }

    }

    // 查询对应的指令单状态
    @Override
    public Integer queryInstructionSetStatus(Long id) {
        InstructionSetEntity instructionSetEntity = super.selectById(id);
        logger.info("查询对应的指令单---指令单id: {}, 指令单状态: {}",id,instructionSetEntity.getInstructionSetStatus());
         return instructionSetEntity.getInstructionSetStatus();
    }
}
