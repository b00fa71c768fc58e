/*
 * Service contract for DcDrwgrpInfoEntity records. Beyond IBaseService it declares upgrade and
 * annul operations that report success as a boolean, and lookups by project together with group
 * number or codes. It also adds a paged query scoped by org codes and a batch save that returns
 * BatchSubmitVO detail items.
 */
package com.lorlalio.business.dc.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dc.bean.DcDrwgrpInfoEntity;
import com.lorlalio.business.dc.vo.bpm.BatchSubmitVO;
import com.lorlalio.business.ztpc.billcode.bean.DcDrawInfoVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDcDrwgrpInfoService extends IBaseService<DcDrwgrpInfoEntity> {

    boolean upgrade(DcDrwgrpInfoEntity dcDrwgrpInfoEntity);

    boolean annul(List<DcDrwgrpInfoEntity> dcDrwgrpInfoEntities);

    List<DcDrwgrpInfoEntity> checkExist(List<DcDrwgrpInfoEntity> drwgrpList);

    /**
     * Takes the org codes separately from the generic QueryParam and returns a MyBatis-Plus IPage.
     */
    IPage<DcDrwgrpInfoEntity> queryPage(List<String> orgCodes, QueryParam param);

    List<DcDrwgrpInfoEntity> queryIdsDr(String projectId, String drwgrpNum);

    /**
     * Returns a list of BatchSubmitDetailVO items for the batch of ids, and selectDate is passed
     * as a raw String rather than a date type.
     */
    List<BatchSubmitVO.BatchSubmitDetailVO> drawingIssuanceSave(List<Long> ids,String selectDate);

    void saveDrawInfo(Long id, List<DcDrawInfoVO> dcDrawInfoVOS);

    List<DcDrwgrpInfoEntity> queryListByProjectAndCodes(Long id, List<String> drawCodeList);

    String getDrwgrpInfos(String ztProjectId, String drawGroupId);
}
