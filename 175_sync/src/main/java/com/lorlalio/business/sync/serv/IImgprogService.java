/*
 * Declares the service for Imgprog records: syncing a SumGrapVO in, deleting by source id,
 * counting settled rows, selecting rows by a day value and updating settlement status. Sync and
 * delete are declared to run outside any caller's transaction.
 */
package com.lorlalio.business.sync.serv;

import com.lorlalio.business.sync.bean.Imgprog;
import com.lorlalio.business.sync.vo.SumGrapVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface IImgprogService extends IBaseService<Imgprog> {
    // 同步进度
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    CommonResponse<String> syncImg(SumGrapVO sumGrapVO);

    // 同步删除
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    CommonResponse<String> delSyncImg(Long id);

    //查询已结算的记录数
    Integer getSyncImg(Long id);
    //查询Imgprog
    List selectStatus(Integer day);
    //更新结算状态
    void update(Integer day);
}
