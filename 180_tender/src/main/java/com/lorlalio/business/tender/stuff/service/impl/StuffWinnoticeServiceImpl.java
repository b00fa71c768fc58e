/*
 * Builds, shows, publishes and tracks the signing of a win notice for a material tender.
 * saveWinnotice fills a new notice from a picketage record, its invite and its document in one
 * transaction. It then links the picketage and its supplier rows to the notice, moves the invite's
 * stage and opens a workflow record. publishWinnotice marks the notice and picketage as published
 * and posts a JSON summary, with one detail per supplier row, to a configured outside endpoint
 * before returning queryDetail's view. queryDetail joins a notice with its picketage supplier rows
 * and its attachment, and changeStatus turns a status code into signFlag.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.ContractVO;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.business.tender.process.bean.ProcessEntity;
import com.lorlalio.business.tender.process.service.IProcessService;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentEntity;
import com.lorlalio.business.tender.stuff.bean.StuffInviteEntity;
import com.lorlalio.business.tender.stuff.bean.StuffPicketageEntity;
import com.lorlalio.business.tender.stuff.bean.StuffPicketageSupplierEntity;
import com.lorlalio.business.tender.stuff.bean.StuffWinnoticeEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffWinnoticeMapper;
import com.lorlalio.business.tender.stuff.service.IStuffBidDetailService;
import com.lorlalio.business.tender.stuff.service.IStuffBidSupplierService;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSellService;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentService;
import com.lorlalio.business.tender.stuff.service.IStuffDocumentSupplierService;
import com.lorlalio.business.tender.stuff.service.IStuffInviteService;
import com.lorlalio.business.tender.stuff.service.IStuffNoticeService;
import com.lorlalio.business.tender.stuff.service.IStuffPicketageService;
import com.lorlalio.business.tender.stuff.service.IStuffPicketageSupplierService;
import com.lorlalio.business.tender.stuff.service.IStuffWinnoticeService;
import com.lorlalio.business.tender.stuff.vo.StuffPicketageSupplierVO;
import com.lorlalio.business.tender.stuff.vo.StuffWinnoticeVO;
import com.lorlalio.business.tender.stuff.vo.TenderStageEnum;
import com.lorlalio.business.tender.stuff.vo.WinDetailVO;
import com.lorlalio.business.tender.stuff.vo.WinVO;
import com.lorlalio.business.tender.util.CommonUtils;
import com.lorlalio.business.tender.util.TenderTypeEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IShareSupplierApi;
import com.lorlalio.framework.cache.redis.CacheManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMethod;

@Service("stuffWinnoticeService")
public class StuffWinnoticeServiceImpl extends BaseServiceImpl<StuffWinnoticeMapper, StuffWinnoticeEntity> implements IStuffWinnoticeService {

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IStuffPicketageService stuffPicketageService;
    @Autowired
    private IStuffPicketageSupplierService stuffPicketageSupplierService;
    @Autowired
    private IStuffNoticeService stuffNoticeService;
    @Autowired
    private IStuffDocumentService stuffDocumentService;
    @Autowired
    private IStuffInviteService stuffInviteService;
    @Autowired
    private IStuffBidDetailService stuffBidDetailService;
    @Autowired
    private IStuffDocumentSellService stuffDocumentSellService;
    @Autowired
    private IStuffBidSupplierService stuffBidSupplierService;
    @Autowired
    private IStuffDocumentSupplierService stuffDocumentSupplierService;
    @Autowired
    private IProcessService processService;
    @Autowired
    private CacheManager cacheManager;
    /**
     * Target address for the JSON that publishWinnotice posts; it is sent together with appId,
     * appSecret and appHost to systemDataPushService.
     */
    @Value("${gysUrl.winSaveOrUpdateUrl}")
    private String winSaveOrUpdateUrl;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Value("${gysUrl.appId}")
    private String appId;
    @Value("${gysUrl.appSecret}")
    private String appSecret;
    @Value("${gysUrl.appHost}")
    private String appHost;
    @Autowired
    private IShareSupplierApi shareSupplierApi;
    @Autowired
    private IProSupplierApi proSupplierApi;
    /**
     * Bill type shared by the attachment lookup in queryDetail and the signed-contract fetch in
     * changeStatus, so both address the same notice files.
     */
    private static final String BILL_TYPE = "BT211228000000001";
    @Autowired
    private ISignatureCommonApi signatureCommonApi;
    @Autowired
    private IAttachmentApi attachmentApi;


    /**
     * Creates the notice for one picketage record. The picketage, its invite and its document must
     * all exist, since their getters are called without checks. Every write here (notice,
     * picketage, supplier rows, invite, workflow) runs in one transaction.
     */
    @Override
    @Transactional
    public StuffWinnoticeVO saveWinnotice(Long picketageId){
        StuffWinnoticeEntity entity=new StuffWinnoticeEntity();
        entity.setPicketageId(picketageId);
        StuffPicketageEntity stuffPicketageEntity = stuffPicketageService.selectById(picketageId);
        StuffInviteEntity inviteEntity = stuffInviteService.selectById(stuffPicketageEntity.getInviteId());
        entity.setInviteId(stuffPicketageEntity.getInviteId());
        // The title is the tender name followed by a fixed Chinese suffix, while inviteName keeps
        // the bare tender name.
        entity.setTitleName(inviteEntity.getTenderName()+"中标公告");
        entity.setInviteName(inviteEntity.getTenderName());
        entity.setLineTypeName(CommonUtils.getTypeName(0));
        entity.setTenderTypeName(TenderTypeEnum.getEnumByStateCode(inviteEntity.getTenderType()).getDescription());
        entity.setUnitId(inviteEntity.getUnitId());
        entity.setUnitName(inviteEntity.getUnitName());
        // Purchase type 0 copies org, project and parent org, and type 1 copies only the org; any
        // other value leaves these fields empty. getPurchaseType must not be null, because equals
        // is called on it.
        if (inviteEntity.getPurchaseType().equals(0)){
            entity.setOrgId(inviteEntity.getOrgId());
            entity.setOrgName(inviteEntity.getOrgName());
            entity.setProjectId(inviteEntity.getProjectId());
            entity.setProjectName(inviteEntity.getProjectName());
            entity.setProjectCode(inviteEntity.getProjectCode());
            entity.setParentOrgId(inviteEntity.getParentOrgId());
            entity.setParentOrgName(inviteEntity.getParentOrgName());
        }
        if (inviteEntity.getPurchaseType().equals(1)){
            entity.setOrgId(inviteEntity.getOrgId());
            entity.setOrgName(inviteEntity.getOrgName());
        }
        StuffDocumentEntity stuffDocumentEntity = stuffDocumentService.selectById(stuffPicketageEntity.getDocumentId());
        entity.setEmployeeId(stuffDocumentEntity.getEmployeeId());
        entity.setEmployeeName(stuffDocumentEntity.getEmployeeName());
        entity.setEmployeeMobile(stuffDocumentEntity.getEmployeeMobile());
        entity.setPurchaseType(inviteEntity.getPurchaseType());
        // Initial flags: publishFlag starts at 1 and publishWinnotice sets it to 0, while signFlag
        // starts at 0 and is later rewritten by changeStatus.
        entity.setPublishFlag(1);
        entity.setNextFlag(1);
        entity.setSignFlag(0);
        // Saving first gives the entity its id, which the picketage, supplier rows and workflow
        // record below all store.
        super.saveOrUpdate(entity,false);
        // winnoticeStatus is 1 once a notice exists and becomes 2 in publishWinnotice.
        stuffPicketageEntity.setWinnoticeStatus(1);
        stuffPicketageEntity.setWinnoticeId(entity.getId());
        stuffPicketageService.updateById(stuffPicketageEntity);
        // The supplier rows come from the loaded picketage entity, and each one gets the new
        // notice id before the batch update.
        List<StuffPicketageSupplierEntity> picketageSupplierList = stuffPicketageEntity.getPicketageSupplierList();
        for (StuffPicketageSupplierEntity stuffPicketageSupplierEntity : picketageSupplierList) {
            stuffPicketageSupplierEntity.setWinnoticeId(entity.getId());
        }
        stuffPicketageSupplierService.updateBatchById(picketageSupplierList);

        //修改标段状态
        inviteEntity.setTenderStage(TenderStageEnum.BID_ANNOUNCEMENT_STATE.getTenderTypeCode());
        // Persists the stage set just above, so the tender shows the announcement stage as soon as
        // the notice is created.
        stuffInviteService.updateById(inviteEntity);

        //工作流
        ProcessEntity processEntity=new ProcessEntity();
        // The workflow record points at the notice as its bill, at the invite as its tender, and
        // at the front-end route for notices.
        processEntity.setBillId(entity.getId());
        processEntity.setBillName(TenderStageEnum.BID_ANNOUNCEMENT_STATE.getDescription());
        processEntity.setTenderId(entity.getInviteId());
        processEntity.setType(0);
        processEntity.setFrontendUrl("stuff/winnotice");
        processService.saveOrUpdate(processEntity);

        // The returned view is mapped from the freshly saved entity only, so unlike queryDetail it
        // carries no supplier rows or attachment fields.
        StuffWinnoticeVO stuffWinnoticeVO = BeanMapper.map(entity, StuffWinnoticeVO.class);
        return stuffWinnoticeVO;
    }

    /**
     * Loads the notice and maps the supplier rows of its picketage into the view. It then asks the
     * attachment service for files under the notice id, BILL_TYPE and source type
     * "tenderWinnotice", and copies the one whose sourceId equals the notice id.
     */
    @Override
    public StuffWinnoticeVO queryDetail(Long id) {
        StuffWinnoticeEntity stuffWinnoticeEntity = super.selectById(id);
        StuffWinnoticeVO stuffWinnoticeVO = BeanMapper.map(stuffWinnoticeEntity, StuffWinnoticeVO.class);
        StuffPicketageEntity stuffPicketageEntity = stuffPicketageService.selectById(stuffWinnoticeEntity.getPicketageId());
        List<StuffPicketageSupplierEntity> picketageSupplierList = stuffPicketageEntity.getPicketageSupplierList();
        List<StuffPicketageSupplierVO> stuffPicketageSupplierList = BeanMapper.mapList(picketageSupplierList, StuffPicketageSupplierVO.class);
        stuffWinnoticeVO.setPicketageSupplierList(stuffPicketageSupplierList);
        if (stuffWinnoticeVO != null) {
            Long id1 = stuffWinnoticeVO.getId();
            CommonResponse<List<AttachmentVO>> listCommonResponse = attachmentApi.queryListBySourceId(id1,BILL_TYPE,"tenderWinnotice","");
            // If the attachment call fails or returns nothing, the view is still returned, with
            // attachId, fileName and filePath left unset.
            if (listCommonResponse.isSuccess()) {
                List<AttachmentVO> data = listCommonResponse.getData();
                if (CollectionUtils.isNotEmpty(data)) {
                    // Collectors.toMap throws IllegalStateException if two returned attachments of
                    // this source type share a sourceId.
                    Map<Long, AttachmentVO> attacMap = data.stream().filter(s -> s.getSourceType().equals("tenderWinnotice"))
                            .collect(Collectors.toMap(AttachmentVO::getSourceId, Function.identity()));
                    AttachmentVO attachmentVO = attacMap.get(stuffWinnoticeVO.getId());
                    if(attachmentVO!=null){
                        stuffWinnoticeVO.setAttachId(attachmentVO.getId());
                        stuffWinnoticeVO.setFileName(attachmentVO.getFileName());
                        stuffWinnoticeVO.setFilePath(attachmentVO.getFilePath());
                    }
                }
            }
        }
        return stuffWinnoticeVO;
    }

    /**
     * Publishes a saved notice. The notice and picketage flags are written first, then the summary
     * is pushed out, and a failed push ends the call with BusinessException.
     */
    @Override
    public StuffWinnoticeVO publishWinnotice(Long id) {
        StuffWinnoticeEntity stuffWinnoticeEntity = super.selectById(id);
        // publishFlag 0 marks the notice as published, against the 1 set at creation.
        stuffWinnoticeEntity.setPublishFlag(0);
        super.updateById(stuffWinnoticeEntity);
        StuffPicketageEntity stuffPicketageEntity = stuffPicketageService.selectById(stuffWinnoticeEntity.getPicketageId());
        stuffPicketageEntity.setWinnoticeStatus(2);
        stuffPicketageService.updateById(stuffPicketageEntity);

        StuffInviteEntity stuffInviteEntity = stuffInviteService.selectById(stuffPicketageEntity.getInviteId());

        //中标公告
        WinVO winVO = new WinVO();
        // Fixed source label sent with every pushed notice.
        winVO.setSourceType("示例建工中标公告");
        // The pushed sourceId is the invite id as text, not the notice id; the notice id goes into
        // each detail's winId instead.
        winVO.setSourceId(Long.toString(stuffWinnoticeEntity.getInviteId()));
        winVO.setBillCode(stuffInviteEntity.getBillCode());
        // Same branching as saveWinnotice: type 0 sends project data, type 1 sends org data, and
        // other types send neither. The int comparison unboxes, so a null purchase type fails
        // here.
        if (stuffInviteEntity.getPurchaseType() == 0) {
            winVO.setSourceProjectId(Long.toString(stuffInviteEntity.getProjectId()));
            winVO.setProjectName(stuffInviteEntity.getProjectName());
            winVO.setProjectCode(stuffInviteEntity.getProjectCode());
        }
        if (stuffInviteEntity.getPurchaseType() == 1) {
            winVO.setOrgName(stuffInviteEntity.getOrgName());
            winVO.setSourceOrgId(Long.toString(stuffInviteEntity.getOrgId()));
        }
        // Long.toString unboxes unitId and employeeId, so both must be set on the invite and the
        // notice.
        winVO.setSourceUnitId(Long.toString(stuffInviteEntity.getUnitId()));
        winVO.setUnitName(stuffInviteEntity.getUnitName());
        winVO.setType("MATERIAL");
        winVO.setTenderName(stuffInviteEntity.getTenderName());
        winVO.setTenderType(stuffInviteEntity.getTenderType());
        winVO.setSourceEmployeeId(Long.toString(stuffWinnoticeEntity.getEmployeeId()));
        winVO.setEmployeeName(stuffWinnoticeEntity.getEmployeeName());
        winVO.setEmployeeMobile(stuffWinnoticeEntity.getEmployeeMobile());
        winVO.setPurchaseType(stuffInviteEntity.getPurchaseType());
        winVO.setWinDate(stuffWinnoticeEntity.getWinDate());
        winVO.setStopDate(stuffWinnoticeEntity.getStopDate());
        winVO.setWinTitle(stuffWinnoticeEntity.getTitleName());
        winVO.setMemo(stuffWinnoticeEntity.getMemo());
        // The calling system's code is taken from the supplier API response data without checking
        // its success flag.
        winVO.setSystemId(proSupplierApi.getEjcCloudSystemCode().getData());
        List<StuffPicketageSupplierEntity> picketageSupplierList = stuffPicketageEntity.getPicketageSupplierList();
        ArrayList<WinDetailVO> winDetailVOS = new ArrayList<>();
        // One detail is built per picketage supplier row, carrying its name, tenderFlag and
        // tax-inclusive money. For example, three rows produce three details, each with the same
        // winId.
        for (StuffPicketageSupplierEntity stuffPicketageSupplierEntity : picketageSupplierList) {
            WinDetailVO winDetailVO = new WinDetailVO();
            winDetailVO.setWinId(stuffWinnoticeEntity.getId());
            winDetailVO.setSupplierName(stuffPicketageSupplierEntity.getSupplierName());
            winDetailVO.setTenderFlag(stuffPicketageSupplierEntity.getTenderFlag());
            // Each supplier is looked up in the shared supplier service to get its tenant id.
            // getData is read directly, so a missing supplier fails this loop.
            SupplierDTO supplierVO = shareSupplierApi.queryById(stuffPicketageSupplierEntity.getSupplierId()).getData();
            winDetailVO.setTenantId(supplierVO.getTenant());
            winDetailVO.setMoney(stuffPicketageSupplierEntity.getMoneyTax());
            winDetailVOS.add(winDetailVO);
        }
        winVO.setWinDetailList(winDetailVOS);
        // The whole summary is serialized with fastjson and logged at info level before sending.
        String stringFb = JSONObject.toJSONString(winVO);
        logger.info("中标公告发布" + stringFb);
        CommonResponse<String> stringCommonResponse = systemDataPushService.exchangeDataWithUniversal(winSaveOrUpdateUrl, RequestMethod.POST,
                stringFb, appId, appSecret, appHost);
        // A failed push raises BusinessException with the remote message appended.
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException("中标公告同步供方接口报错" + stringCommonResponse.getMsg());
        }
        // Reloads through queryDetail, so the caller sees publishFlag 0 along with the supplier
        // rows and attachment.
        return queryDetail(id);
    }

    /**
     * Saves the given entity as it comes in, then returns the fuller queryDetail view of the saved
     * id, including supplier rows and attachment.
     */
    @Override
    public StuffWinnoticeVO saveOrUpdates(StuffWinnoticeEntity entity) {
        super.saveOrUpdate(entity,false);
        return this.queryDetail(entity.getId());
    }

    /**
     * Maps a status code to signFlag: 5 to 8 give 0, 2 and 3 give 1, and 4 gives 2. Any other
     * code, such as 1, leaves signFlag as it was but still writes the entity back.
     */
    @Override
    public CommonResponse<String> changeStatus(Long billId, int status, String refCode) {
        StuffWinnoticeEntity stuffWinnoticeEntity = super.selectById(billId);
        if (status == 5||status==6||status==7||status==8) {
            stuffWinnoticeEntity.setSignFlag(0);
        }
        if (status == 2||status==3) {
            stuffWinnoticeEntity.setSignFlag(1);
        }
        if (status == 4) {
            stuffWinnoticeEntity.setSignFlag(2);
            // The signed-contract request uses the notice id as contract id, with the same
            // BILL_TYPE and "tenderWinnotice" source type that queryDetail uses to find the
            // notice's attachment.
            ContractVO cv = new ContractVO() ;
            cv.setContractId(stuffWinnoticeEntity.getId());
            cv.setContractName(stuffWinnoticeEntity.getTitleName());
            cv.setBillType(BILL_TYPE);
            cv.setSourceType("tenderWinnotice");
            ArrayList<ContractVO> cvs = new ArrayList<>();
            cvs.add(cv);
            CommonResponse<List<SignMgrPreviewVO>> signResp = signatureCommonApi.fetchSignedContract(cvs);
            // A failed fetch throws before updateById, so with status 4 the signFlag of 2 is
            // stored only when the fetch succeeds.
            if(!signResp.isSuccess()){
                throw new BusinessException("同步签章附件失败!");
            }
        }
        // Saves the new signFlag and answers with a fixed success message.
        super.updateById(stuffWinnoticeEntity);
        return CommonResponse.success("更新成功!");
    }
}
