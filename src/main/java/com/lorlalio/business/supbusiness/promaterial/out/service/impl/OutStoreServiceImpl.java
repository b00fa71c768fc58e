/*
 * Handles material-issue bills that an external system sends in. Saving stores a bill as unsigned
 * and registers its uploaded attachments. Withdrawing removes the bill and its attachments.
 * Queries return pages limited to the current tenant. Signing marks a bill as signed by the
 * supplier and pushes the signer details and files back to the bill's source system. Attachments
 * are tied to a bill by its id and the billType constant. The entity's systemId both guards
 * withdrawal and routes the sign push.
 */
package com.lorlalio.business.supbusiness.promaterial.out.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.promaterial.enums.CheckSupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.supbusiness.promaterial.out.mapper.OutStoreMapper;
import com.lorlalio.business.supbusiness.promaterial.out.service.IOutStoreService;
import com.lorlalio.business.supbusiness.promaterial.out.vo.OutStoreVO;
import com.lorlalio.business.supbusiness.promaterial.utils.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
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
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service("outStoreService")
public class OutStoreServiceImpl extends BaseServiceImpl<OutStoreMapper, OutStoreEntity> implements IOutStoreService {

    private Logger logger =  LoggerFactory.getLogger(getClass());

    /**
     * Attachment bill type under which every bill's files are uploaded and queried; save, withdraw
     * and sign all rely on it, so changing it orphans existing attachments.
     */
    private static final String billType = "EJCBT202203000000002";

    /**
     * Source type used to narrow which attachments are sent back when a bill is signed.
     */
    private static final String fileType = "subDutyMan";

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Override
    public boolean saveOutStore(HttpServletRequest request) {
        logger.info("进入领料出库保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        String authority =request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps uploaded file names to source types, and is passed to the upload helper below.
        Map<String ,String > mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到数据transData：{}，nameSourceTypeMapping：{}",transData,nameSourceTypeMapping);
        OutStoreVO storeVO = JSONObject.parseObject(transData, OutStoreVO.class);
        if(storeVO==null||storeVO.getId()==null){
            throw new BusinessException("领料出库信息为空！");
        }
        // A row with the same id is only logged, not rejected; saveOrUpdate below then overwrites
        // it, so re-sending a bill replaces it.
        OutStoreEntity checkEntity = super.selectById(storeVO.getId());
        if(checkEntity!=null){
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntity));
        }
        OutStoreEntity saveEntity = BeanMapper.map(storeVO, OutStoreEntity.class);
        // Every save, including a re-send, resets the bill to unsigned.
        saveEntity.setSignStatus(CheckSupplierSignStatusEnum.未签字.getCode());
        //处理附件逻辑
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, null);
        // Flattens the per-source-type id lists into one list and skips null or empty ones; for
        // example, {a:[1,2], b:[]} gives [1,2].
        List<Long> attchIdsList=new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if(CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        saveEntity.setAttachIds(attchIdsList);
        boolean flag = super.saveOrUpdate(saveEntity, false);
        logger.info("领料出库保存接口结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public boolean delOutStore(OutStoreVO vo) {
        logger.info("进入领料出库单撤回接口>>>>>>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}",JSONObject.toJSONString(vo));
        // The id and a systemId equal to the stored one are both required, so only the system that
        // sent the bill can withdraw it.
        if(vo.getId()==null){
            throw new BusinessException("领料出库单不存在");
        }
        OutStoreEntity checkEntity = super.selectById(vo.getId());
        if(checkEntity == null){
            throw new BusinessException("领料出库单不存在");
        }
        if(vo.getSystemId()==null||!vo.getSystemId().equals(checkEntity.getSystemId())){
            throw new BusinessException("系统来源不匹配");
        }

        //查询数据关联的附件
        CommonResponse<List<AttachmentVO>> fileResp  = attachmentApi.queryListBySourceId(checkEntity.getId(),billType,null, null);
        //删除附件
        if(fileResp.isSuccess()&&CollectionUtils.isNotEmpty(fileResp.getData())){
            logger.info("删除文件信息：{}",JSONObject.toJSONString(fileResp.getData()));
            String ids = fileResp.getData().stream().map(AttachmentVO::getId)
                .map(String::valueOf)
                .collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        // The row is removed through the mapper's own deleteOutStore using the caller's id, which
        // was already checked to exist.
        boolean flag = baseMapper.deleteOutStore(vo.getId());
        logger.info("领料出库单撤回成功<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    @Override
    public IPage<OutStoreVO> queryOutStoreList(QueryParam param) {
        // Adds the fuzzy-match fields to the caller's own list, so the caller's QueryParam is
        // modified.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        fuzzyFields.add("storeName");
        // Because put replaces by key, any tenantId filter from the caller is replaced with the
        // current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<OutStoreEntity> page = super.queryPage(param, false);
        // Builds a new page with the same current, size and total, holding the entities mapped to
        // VOs.
        IPage<OutStoreVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutStoreVO.class));
        return pageData;
    }

    @Override
    public OutStoreVO saveSignStatus(OutStoreVO storeVO) {
        logger.info("开始通知施工方领料出库单信息>>>>>>>>>>>>>>>>>>>");
        OutStoreEntity saveEntity = super.selectById(storeVO.getId());
        if(saveEntity == null){
            throw new BusinessException("领料出库单不存在");
        }

        // The signed state and operator fields are set only in memory here and are persisted at
        // the end.
        saveEntity.setSignStatus(CheckSupplierSignStatusEnum.已签字.getCode());
        saveEntity.setSupOperateTime(new Date());
        saveEntity.setSupOperatorName(storeVO.getSupOperatorName());
        saveEntity.setSupOperatorPhone(storeVO.getSupOperatorPhone());
        saveEntity.setSupOperatorUserCode(storeVO.getSupOperatorUserCode());

        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("billId", CommonUtils.createString(saveEntity.getId()));
        paramMap.put("supOperatorName", CommonUtils.createString(saveEntity.getSupOperatorName()));
        paramMap.put("supOperatorPhone", CommonUtils.createString(saveEntity.getSupOperatorPhone()));
        paramMap.put("supOperatorUserCode", CommonUtils.createString(saveEntity.getSupOperatorUserCode()));
        // The sign time is sent as epoch milliseconds from the Date just set.
        paramMap.put("supOperateTime", CommonUtils.createString(saveEntity.getSupOperateTime().getTime()));

        CommonResponse<List<AttachmentVO>> fileResp  = attachmentApi.queryListBySourceId(saveEntity.getId(),billType,fileType, null);
        // A failed attachment query aborts before anything is pushed or saved.
        if(!fileResp.isSuccess()){
            throw new BusinessException("查询文件信息失败！");
        }
        Map<String,Map<String, InputStream>> files = new HashMap<>();
        List<AttachmentVO> fileList = fileResp.getData();
        Map<String,String> fileSourceTypeMap = new HashMap<>();
        List<Long> fileIds = new ArrayList<>();
        for(AttachmentVO attach : fileList){
            // The map is keyed by file name, so if two files share a name, only the last one's
            // source type is kept.
            fileSourceTypeMap.put(attach.getFileName(),attach.getSourceType());
            fileIds.add(attach.getId());
        }
        paramMap.put("nameSourceTypeMapping",JSONObject.toJSONString(fileSourceTypeMap));
        // Files are downloaded only when there are attachments; otherwise an empty files map is
        // pushed.
        if(CollectionUtils.isNotEmpty(fileList)){
            Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
            fileMap.keySet().stream().forEach(fileKey -> {
                // Each downloaded stream goes into its own single-entry map, stored under the same
                // key in the outer map, which is the shape the push call takes.
                Map<String, InputStream> file = new HashMap<>(1);
                file.put(fileKey, fileMap.get(fileKey));
                files.put(fileKey, file);
            });
        }
        // Endpoint path on the receiving system that accepts the signing data.
        String url = "/ejc-promaterial-web/openapi/outStore/supSignSync";
        String systemId = saveEntity.getSystemId();
        logger.info("发送参数===url:{},paramMap:[{}],systemId:{},files:{}",url,paramMap,systemId,files);
        // The push is routed by the bill's systemId, which the save stored from the incoming data.
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataAndFilesWithThirdSystem(url,paramMap, systemId, files);
        CommonUtils.checkCommonResponse(commonResponse,logger);

        // The local save runs only after the push call and its response check have returned, so an
        // exception before this point leaves the stored bill unsigned.
        super.saveOrUpdate(saveEntity, false);
        logger.info("通知施工方领料出库单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        return BeanMapper.map(saveEntity,OutStoreVO.class);
    }
}
