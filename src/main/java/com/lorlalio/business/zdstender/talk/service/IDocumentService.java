/*
 * Extends the generic DocumentEntity service with several groups of operations. These cover
 * extending the offer end time and checks before actions, SMS and message sending, and login-name
 * lookup for linkers. They also cover fetching by invite and talkNum, syncing documents and sign
 * results, and pushing to a branch. The sync and push operations come in a returning form and a
 * void async form.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.business.zdstender.requirement.vo.DocNoticeParamVO;
import com.lorlalio.business.zdstender.talk.vo.CecSignResultVO;
import com.lorlalio.business.zdstender.talk.vo.CecTalkPackageVO;
import com.lorlalio.business.zdstender.talk.vo.OfferEndTimeCheckVO;
import com.lorlalio.business.zdstender.talk.vo.SupplierAddCheckVO;
import com.lorlalio.business.zdstender.talk.vo.TalkVoidedCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IDocumentService extends IBaseService<DocumentEntity> {

    CommonResponse<String> extendOfferEndTime(Long id, Date offerEndTime, Date bidEndTime, String memo);

    OfferEndTimeCheckVO checkOfferEndTime(Long documentId);

    SupplierAddCheckVO checkAddSupplier(Long documentId);

    TalkVoidedCheckVO checkTalkVoidedByInviteId(Long inviteId);

    void sendMsg(DocNoticeParamVO params);

    void sendSmsNoAuth(String phone, String templateCode, String signName, Map<String, String> params, String actionFlag);

    /**
     * List form of sendMsg, taking many parameter objects at once.
     */
    void sendMsgs(List<DocNoticeParamVO> msgParamList);

    /**
     * Maps each linker id to a login name; linkerType is passed as free text.
     */
    Map<Long, String> getLinkerLoginName(List<Long> linkerIds, String linkerType);

    DocumentEntity getByInviteIdAndTalkNum(Long inviteId, Integer talkNum, boolean includeChild);

    CommonResponse<String> syncDocument(CecTalkPackageVO param);

    /**
     * The async forms return nothing, so their outcome must be observed elsewhere. The two async
     * syncs also take a requestId that syncDocument lacks.
     */
    void asyncSyncDocument(CecTalkPackageVO param, String requestId);

    void asyncSyncSignResult(CecSignResultVO vo, String requestId);

    void pushDocumentToBranch( CecTalkPackageVO cecTalkPackageVO);

    void asyncPushDocumentToBranch(CecTalkPackageVO cecTalkPackageVO);
}
